/*
 * Resumable state for a suspended loadPage call on RemoteClient: invokeSuspend stores the outcome,
 * ORs bit 31 into suspendFlags and calls loadPage again with placeholder zero and null arguments
 * plus itself.
 */
package unnamed;

import ar.zalvilin.core.data.network.stalker.Stalker;

public final class StalkerLoadContinuation extends ContinuationBase {
    public Object result;
    public final RemoteClient client;
    public long requestTime;
    public String token;
    public StalkerApi cachedResponse;
    public int suspendFlags;
    public Stalker.Params stalkerParams;

    public StalkerLoadContinuation(RemoteClient request, ContinuationBase completion) {
        super(completion);
        this.client = request;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.suspendFlags |= -2147483648;
        return this.client.loadPage(0L, null, null, null, this);
    }
}
