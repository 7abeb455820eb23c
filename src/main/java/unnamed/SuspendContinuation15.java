/*
 * Holds the resume state of a suspended DatabaseConfig2.execute call: label, the last result and
 * two saved values.
 */
package unnamed;

public final class SuspendContinuation15 extends ContinuationBase {
    public int label;
    public Object result;
    public Object savedFirst;
    public Object savedSecond;
    public final DatabaseConfig2 outer;

    public SuspendContinuation15(DatabaseConfig2 outer, ContinuationBase completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this as a resumed call before execute is re-entered with this
        // continuation.
        this.label |= 0x80000000;
        return outer.execute(null, this);
    }
}
