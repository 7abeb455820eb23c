/*
 * Resumption state for RemoteClient.loadData, with slots for Stalker params, a StalkerApi, a
 * boolean and a long; invokeSuspend stores the result, sets the sign bit of label and calls
 * loadData again with null, zero and false arguments and this object.
 */
package unnamed;

import ar.zalvilin.core.data.network.stalker.Stalker;

public final class LoadDataContinuation extends ContinuationBase {
    public Object result;
    public Stalker.Params L$0;
    public StalkerApi L$1;
    public boolean Z$0;
    public long J$0;
    public int label;
    public final RemoteClient this$0;

    public LoadDataContinuation(RemoteClient remoteClient, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = remoteClient;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object invokeSuspend) {
        this.result = invokeSuspend;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadData(null, null, 0L, false, this);
    }
}
