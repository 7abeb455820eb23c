/*
 * Holds the state of a suspended call into DatabaseConfig2.runSuspend and re-enters that call when
 * resumed.
 */
package unnamed;

import java.util.Iterator;

public final class SuspendContinuation3 extends ContinuationBase {

    public Object result;
    public int label;
    public Iterator iterator;
    public AppDatabase collector;
    public final DatabaseConfig2 owner;

    public SuspendContinuation3(DatabaseConfig2 owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping its other bits, before runSuspend is called
        // again with this continuation.
        label |= Integer.MIN_VALUE;
        return this.owner.runSuspend(null, this);
    }
}
