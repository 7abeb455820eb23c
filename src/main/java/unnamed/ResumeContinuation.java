/*
 * Resumption state for RecordingsFragment.updateCountText: invokeSuspend stores the delivered
 * result, sets the sign bit of flags to mark a resume, and calls updateCountText again with this
 * continuation.
 */
package unnamed;

public final class ResumeContinuation
extends ContinuationBase {
    public Object result;
    public int flags;
    public final RecordingsFragment owner;

    public ResumeContinuation(RecordingsFragment owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        Object object = RecordingsFragment.updateCountText(this.owner, null, this);
        return object;
    }
}
