/*
 * Resumes a suspended DatabaseMaintenance.runCleanup call: invokeSuspend stores the value
 * delivered on resume, sets the sign bit of label, then re-enters runCleanup with this object as
 * its continuation.
 */
package unnamed;

public final class ForegroundContinuation extends ContinuationBase {
    public int label;
    public AppDatabase frame;
    public TypedWrapper2 savedLocals;
    public Object result;
    public final DatabaseMaintenance owner;

    public ForegroundContinuation(DatabaseMaintenance databaseMaintenance, ContinuationBase completion) {
        super(completion);
        owner = databaseMaintenance;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runCleanup(null, this);
    }
}
