/*
 * Resumption state for DatabaseMaintenance.optimizeDatabase; invokeSuspend stores the result, sets
 * the sign bit of label and calls the method again with this object as its continuation and a null
 * first argument.
 */
package unnamed;

public final class ContinuationWrapper2 extends ContinuationBase {
    public AppDatabase L$0;
    public Object result;
    public int label;
    public final DatabaseMaintenance this$0;

    public ContinuationWrapper2(DatabaseMaintenance databaseMaintenance, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = databaseMaintenance;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object invokeSuspend) {
        this.result = invokeSuspend;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.optimizeDatabase(null, this);
    }
}
