/*
 * Continuation state for a suspending call in SearchFragment: invokeSuspend stores the value it
 * resumes with and re-enters SearchFragment.animateUiMode, passing itself so the call can carry on
 * from the saved fields.
 */
package unnamed;

public final class SuspendingContinuation2 extends ContinuationBase {
    public Object result;

    public SearchFragmentState firstValue;

    public SearchFragmentState secondValue;

    public boolean flag;

    public int resultIndex;

    public final SearchFragment owner;

    public SuspendingContinuation2(SearchFragment owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed.
        this.resultIndex |= 0x80000000;
        return SearchFragment.animateUiMode(this.owner, null, null, false, false, this);
    }
}
