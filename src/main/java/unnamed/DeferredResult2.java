/*
 * Carries the suspended state of PlayerProgramsFragment.updatePrograms. The fields keep its locals
 * between suspensions. invokeSuspend stores the resumed value, marks label, then calls
 * updatePrograms again with this object so it can continue from label.
 */
package unnamed;

import java.util.List;

public final class DeferredResult2 extends ContinuationBase {

    public final PlayerProgramsFragment fragment;

    public int label;

    public Object result;

    public ProgramsViewModel.State savedState;

    public List firstList;

    public boolean savedFlag;

    public int index;

    public int count;

    public int position;

    public List secondList;

    public DeferredResult2(PlayerProgramsFragment playerProgramsFragment, ContinuationBase continuationBase) {
        super(continuationBase);
        this.fragment = playerProgramsFragment;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.fragment.updatePrograms(this);
    }
}
