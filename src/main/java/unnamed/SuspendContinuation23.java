/*
 * Keeps the state of a suspended ChannelQueries.loadChannelsInChunks call. Its fields hold that
 * method's locals between suspensions, and invokeSuspend stores the result and re-enters the
 * method with this object.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class SuspendContinuation23 extends ContinuationBase {
    public List L$0;
    public boolean Z$0;
    public Object result;
    public int label;
    public List L$1;
    public List L$2;
    public Iterator L$3;
    public int I$0;
    public final ChannelQueries this$0;

    public SuspendContinuation23(ChannelQueries channelQueries, ContinuationBase continuationImpl) {
        super(continuationImpl);
        this.this$0 = channelQueries;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the re-entered method that it is resuming rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadChannelsInChunks(null, this);
    }
}
