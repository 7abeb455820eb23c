/*
 * Continuation for ChangeTracker.syncTables: on resume it stores the incoming value, sets the top
 * bit of label while keeping its other bits, and calls syncTables again with itself.
 */
package unnamed;

public final class SuspendResultContinuation2 extends ContinuationBase {
    public final ChangeTracker owner;

    public Object result;
    public int label;

    public SuspendResultContinuation2(ChangeTracker owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return owner.syncTables(null, this);
    }
}
