/*
 * Holds the state of a suspended Flags.process call, keeping the owner, the saved data, temporary
 * strings, the resumed result and the label between suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingCallContinuation extends ContinuationBase {
    public ActivityHost owner;
    public ChannelGroupData savedState;
    public String tempKey;
    public String tempString;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the resumption, and passing this continuation lets
        // Flags.process restore its fields.
        this.label = this.label | Integer.MIN_VALUE;
        return Flags.process(null, null, null, null, this);
    }

    public SuspendingCallContinuation(Continuation emitter) {
        super(emitter);
    }
}
