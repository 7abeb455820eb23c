/*
 * Resumes SuspendingHost.execute: invokeSuspend stores the resumed value in result, sets the sign
 * bit of label, and calls execute again with a null first argument and this continuation,
 * returning what execute returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation extends ContinuationBase {
    public final SuspendingHost host;
    public int label;
    public Object result;

    public SuspendingContinuation(SuspendingHost suspendingHost, Continuation completion) {
        super(completion);
        this.host = suspendingHost;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.execute(null, this);
    }
}
