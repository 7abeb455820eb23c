/*
 * Continuation state for a suspending call to ResultKt.awaitResult; invokeSuspend stores the
 * resumed value, marks the label and re-enters awaitResult with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation5
    extends ContinuationBase {

    public ResultHolder2 resultHolder;
    public Object result;
    public int label;

    public ResumeContinuation5(Continuation emitter) {
        super(emitter);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags to awaitResult that it is being resumed and not called fresh.
        this.label |= Integer.MIN_VALUE;
        return ResultKt.awaitResult(null, null, this);
    }
}
