/*
 * Continuation for AsyncLoader.load that keeps the resumed result and a label.
 */
package unnamed;

public final class SuspendCallContinuation3 extends ContinuationBase {
    public Object result;
    public int label;
    public final AsyncLoader owner;

    public SuspendCallContinuation3(AsyncLoader owner, CoroutineContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering load with this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
