/*
 * Continuation state for a suspending call on OwnerFunction, whose fields keep values across
 * suspension. On resume it stores the result, sets the sign bit of label, and calls the owner's
 * invoke again with this object.
 */
package unnamed;

public final class SuspendContinuation28 extends ContinuationBase {
    public Object captured1;
    public Object captured2;
    public OwnerFunction delegate;
    public Object result;
    public int label;
    public SafeFileWriter context;
    public final OwnerFunction this$0;

    public SuspendContinuation28(OwnerFunction diskCacheFactory$ApplicationCome, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = diskCacheFactory$ApplicationCome;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.invoke(null, this);
    }
}
