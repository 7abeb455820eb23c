/*
 * Resumable state for a suspended fetchPage call on RemoteClient, with fields holding that call's
 * saved values between suspension points. invokeSuspend stores the outcome, marks the resume in
 * suspendFlags and calls fetchPage again with itself as the continuation.
 */
package unnamed;

import ar.zalvilin.core.data.network.stalker.Stalker;

public final class StalkerFetchContinuation2 extends ContinuationBase {
    public Object result;
    public final RemoteClient client;
    public int retryCount;
    public long requestTime;
    public int totalItems;
    public StalkerApi cachedResponse;
    public int suspendFlags;
    public String token;
    public int pageIndex;
    public boolean forceRefresh;
    public Stalker.Params stalkerParams;
    public String portalUrl;
    public String channelId;
    public int pageCount;
    public String accountName;
    public String locale;
    public int itemIndex;

    public StalkerFetchContinuation2(RemoteClient request, ContinuationBase completion) {
        super(completion);
        this.client = request;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // ORs in bit 31 (-2147483648 is 0x80000000); the null, zero and false arguments below are
        // placeholders passed alongside this object.
        this.suspendFlags |= -2147483648;
        return this.client.fetchPage(null, null, 0L, null, null, null, 0, 0, false, this);
    }
}
