/*
 * Holds the suspension state for DatabaseSchemaDelegate.onValidateSchema. Its fields keep local
 * values across a suspension. invokeSuspend stores the result, sets the sign bit of stateBits, and
 * re-enters onValidateSchema with this object.
 */
package unnamed;

public final class ContinuationWrapper3 extends ContinuationBase {
    public Object result;
    public final DatabaseSchemaDelegate this$0;
    public int stateBits;
    public AppDatabase database;
    public ValueStream stream;
    public TableInfoRecord tableInfo;

    public ContinuationWrapper3(DatabaseSchemaDelegate databaseSchemaDelegate, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = databaseSchemaDelegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.this$0.onValidateSchema(null, this);
    }
}
