/*
 * Resumption frame for ViewUtilsKt.awaitPreDraw: on resume it stores the result, sets the sign bit
 * of label, and calls awaitPreDraw again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ConnectionStateContinuation extends ContinuationBase {
    public Object result;
    public int label;

    public ConnectionStateContinuation(final Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ViewUtilsKt.awaitPreDraw(null, this);
    }
}
