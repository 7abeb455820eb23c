/*
 * Coroutine continuation that, when resumed, stores the result, sets the sign bit of label and
 * re-enters CoroutineOwner.runSuspend with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation4 extends ContinuationBase {

    public final CoroutineOwner this$0;

    public Object result;

    public int label;

    public ResumeContinuation4(final CoroutineOwner _this, final Continuation continuation) {
        super(continuation);
        this.this$0 = _this;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runSuspend(null, this);
    }
}
