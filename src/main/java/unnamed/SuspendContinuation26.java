/*
 * Holds the suspended state of DataChannel.dispatch: the resume result, spilled locals and the
 * step label.
 */
package unnamed;

public final class SuspendContinuation26 extends ContinuationBase {
    public Object result;
    public Object spilledValue;
    public DataChannel spilledChannel;
    public ChannelState state;
    public int label;
    public final DataChannel owner;

    public SuspendContinuation26(DataChannel owner, ContinuationBase base) {
        super(base);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Sign bit marks the continuation as resumed
        this.label |= 0x80000000;
        // Re-enters dispatch with this object, which resumes from the saved label.
        return DataChannel.dispatch(this.owner, null, this);
    }
}
