/*
 * Holds suspended state for owner.execute: label, result, iterator and items survive between
 * resumptions. invokeSuspend stores the incoming result, sets the top bit of label and calls
 * execute again with this continuation.
 */
package unnamed;

import java.util.Iterator;

public final class ResumeContinuation2 extends ContinuationBase {
    public final DatabaseConfig2 owner;
    public Object result;
    public int label;
    public Iterator iterator;
    public AppDatabase items;

    public ResumeContinuation2(DatabaseConfig2 o, ContinuationBase completion) {
        super(completion);
        this.owner = o;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit is set; the lower bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
