/*
 * Continuation for DelayUtils.await that stores the resumed result and a ValueSource between
 * suspensions.
 */
package unnamed;

public final class SuspendContinuation25 extends ContinuationBase {
    public ValueSource outer;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters await with null arguments so that it continues from the state kept in this
        // object.
        return DelayUtils.await(null, null, this);
    }

    public SuspendContinuation25(CompletionHandle completionHandle) {
        super(completionHandle);
    }
}
