/*
 * Continuation state for a suspended getChannelSubtitle call on ChannelQueries: on resume it
 * stores the incoming result and re-enters that method with itself.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final ChannelQueries owner;

    public ResumableContinuation(ChannelQueries channelQueries, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = channelQueries;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getChannelSubtitle(0L, this);
    }
}
