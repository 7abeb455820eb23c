/*
 * Resumption state for a SuspendFunction: invokeSuspend records the result, sets the sign bit of
 * flags, and re-enters owner.invoke with a null first argument and itself.
 */
package unnamed;

public final class SuspendContinuation
extends ContinuationBase {
    public Object result;
    public int flags;
    public final SuspendFunction owner;

    public SuspendContinuation(SuspendFunction owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
