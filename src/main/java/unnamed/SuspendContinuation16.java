/*
 * Continuation for a suspending call that holds the state-machine label and saved values. On
 * resumption it stores the result and re-enters the delegate with itself.
 */
package unnamed;

public final class SuspendContinuation16 extends ContinuationBase {
    public int label;
    public Object result;
    public CallContext state;
    public Object value;

    public SuspendContinuation16(SuspendLambdaBase delegate, ContinuationBase completion) {
        super(completion);
        this.delegate = delegate;
    }

    public final SuspendLambdaBase delegate;

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before re-entry so the delegate can read the resumed value from this object.
        this.value = result;
        // Sign bit flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return delegate.invoke(null, this);
    }

}
