/*
 * Keeps a suspended call's state for SuspendFunction.invokeSuspend. On resume it stores the
 * result, sets the top bit of flags without touching the other bits, and calls the static
 * invokeSuspend with the saved function and this frame.
 */
package unnamed;

public final class ValueContinuation extends ContinuationBase {
    public Object result;
    public int flags;
    public final SuspendFunction function;

    public ValueContinuation(SuspendFunction suspendFunction, ContinuationBase continuationBase) {
        super(continuationBase);
        this.function = suspendFunction;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return SuspendFunction.invokeSuspend(this.function, this);
    }
}
