/*
 * Holds the state of a suspended DataChannel call. invokeSuspend stores the resumed value, sets
 * the sign bit of stateBits, and re-enters DataChannel.resumeSuspended with its owner and this
 * object.
 */
package unnamed;

public final class SuspendResume extends ContinuationBase {
    public final DataChannel owner;
    public DataChannel receiver;
    public kotlinx.coroutines.sync.Mutex result;
    public Object value;
    public int stateBits;

    public SuspendResume(DataChannel dataChannel, ContinuationBase continuation) {
        super(continuation);
        this.owner = dataChannel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return DataChannel.resumeSuspended(this.owner, this);
    }
}
