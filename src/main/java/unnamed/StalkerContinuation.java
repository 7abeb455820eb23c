/*
 * Holds suspended state for RemoteClient.authenticate: the cached API, parameters, portal URL,
 * MAC, serial, token and expiry. On resumption it stores the result, sets the sign bit of
 * labelState, and re-enters authenticate with this object as its continuation.
 */
package unnamed;

import ar.zalvilin.core.data.network.stalker.Stalker;

public final class StalkerContinuation extends ContinuationBase {
    public final RemoteClient this$0;
    public int labelState;

    public StalkerApi cacheEntry;
    public boolean hasResult;
    public Object result;
    public Stalker.Params params;

    public long expiresAt;
    public String portalUrl;
    public String macAddress;
    public String serial;
    public String token;

    public StalkerContinuation(RemoteClient remoteClient, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = remoteClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        // Only the continuation argument carries state here; authenticate reads its working values
        // from this object's fields.
        return this.this$0.authenticate(null, null, 0L, null, null, null, null, false, this);
    }
}
