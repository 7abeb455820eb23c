/*
 * Holds the state of a suspended RemoteClient request in public fields. On resumption it stores
 * the result, marks itself resumed and calls RemoteClient.resume again.
 */
package unnamed;

import ar.zalvilin.core.data.network.stalker.Stalker;

public final class StalkerRequestContinuation extends ContinuationBase {

    public Object result;
    public int resultFlags;
    public final RemoteClient owner;

    public long startTime;
    public String url;
    public Stalker.Params params;
    public boolean ready;
    public StalkerApi handler;

    public StalkerRequestContinuation(RemoteClient owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Store the result, flag the continuation as resumed and re-enter the suspending call.
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        // Only the continuation carries data into resume; the other arguments are null, zero and
        // false.
        return owner.resume(null, null, 0L, null, false, this);
    }
}
