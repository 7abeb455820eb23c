/*
 * Holds PlayerFragment.buildUiState's locals across suspensions; on resumption it calls
 * buildUiState again, passing itself.
 */
package unnamed;

import java.io.Serializable;

public final class BuildUiStateContinuation extends ContinuationBase {
    public Object argument;
    public long savedLong;
    public int index;

    public Object result;
    public Serializable state;
    public int label;
    public final PlayerFragment this$0;

    public BuildUiStateContinuation(PlayerFragment this$0, ContinuationBase completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells buildUiState this is a resumption, so it reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return PlayerFragment.buildUiState(this.this$0, null, this);
    }
}
