/*
 * Continuation for RemoteClient.loadParams that keeps the suspended call's locals in its fields
 * between resumptions. On resume it records the result, sets the sign bit of label to mark a
 * re-entry, and calls loadParams again with null and zero arguments, passing itself as the
 * continuation.
 */
package unnamed;

import ar.zalvilin.core.data.network.stalker.Stalker;

public final class StalkerParamsContinuation2
extends ContinuationBase {
    public String name;
    public StalkerApi settings;
    public long timestamp;
    public int page;
    public final RemoteClient owner;
    public Object result;
    public boolean flag;
    public int label;
    public String url;
    public Stalker.Params params;

    public StalkerParamsContinuation2(RemoteClient remoteClient, ContinuationBase completion) {
        super(completion);
        this.owner = remoteClient;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadParams(null, null, 0L, null, null, 0, false, this);
    }
}
