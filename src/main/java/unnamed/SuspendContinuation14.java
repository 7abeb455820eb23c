/*
 * Continuation for RemoteClient.resume: its fields keep that call's state across a suspension, and
 * invokeSuspend re-enters resume with it.
 */
package unnamed;

public final class SuspendContinuation14 extends ContinuationBase {
    public final RemoteClient coroutine;
    public BoolResultHolder result;
    public ResultHolder2 owner;
    public Object savedValue;
    public int count;
    public int label;
    public long startTime;
    public String tag;
    public int resumeState;

    public SuspendContinuation14(RemoteClient remoteClient, ContinuationBase continuationBase) {
        super(continuationBase);
        this.coroutine = remoteClient;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        // Stores the value the suspension produced, then sets the sign bit of resumeState so
        // resume can tell this re-entry from a fresh call; the other arguments go in as zero and
        // null.
        this.savedValue = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.coroutine.resume(0L, null, 0, 0, this);
    }
}
