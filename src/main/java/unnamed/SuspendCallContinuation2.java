/*
 * Resumption state for PlaybackRepository.loadPlayback: invokeSuspend stores the result, sets the
 * top bit of label and calls loadPlayback again with this object and a null argument.
 */
package unnamed;

public final class SuspendCallContinuation2 extends ContinuationBase {
    public Object result;

    public final PlaybackRepository owner;
    public int label;

    public SuspendCallContinuation2(PlaybackRepository owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PlaybackRepository.loadPlayback(this.owner, null, this);
    }
}
