/*
 * Implements SessionApi by forwarding to a SessionDelegate. Stats, entries, timestamp and counts
 * are read straight from the delegate. Saves, value writes and deletions are wrapped in task
 * objects and posted, and the method returns without waiting. Each of the four string queries
 * posts a QueryTask that fills a BlockingResult, then waits with a limit and casts the result to
 * String.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class MediaSessionBridge implements SessionApi {

    public final SessionDelegate delegate;

    public MediaSessionBridge(SessionDelegate sessionDelegate) {
        this.delegate = sessionDelegate;
    }

    @Override // unnamed.SessionApi
    public final List getStatsInfo(String key, String name) {
        return this.delegate.statsList(key, name);
    }

    @Override // unnamed.SessionApi
    public final void saveState(Bundle bundle) {
        // Posting only queues the task, so the state may not be saved yet when this method
        // returns.
        this.delegate.post(new SaveStateTask(this.delegate, bundle));
    }

    @Override // unnamed.SessionApi
    public final Map getOrNull(String key, String name, boolean flag) {
        return this.delegate.getEntries(key, name, flag);
    }

    @Override // unnamed.SessionApi
    public final String getSessionState() {
        BlockingResult SyncObject = new BlockingResult();
        // The QueryTask int picks the query: 4 here, 0 for the last error, 1 for the token and 3
        // for the status text. This call and the status one also pass false.
        this.delegate.post(new QueryTask(this.delegate, SyncObject, 4, false));
        // await gets a limit of 500, and its result is converted through BlockingResult.cast with
        // String as the target type.
        return (String) BlockingResult.cast(SyncObject.await(500L), String.class);
    }

    @Override // unnamed.SessionApi
    public final String getLastError() {
        BlockingResult SyncObject = new BlockingResult();
        this.delegate.post(new QueryTask(this.delegate, SyncObject, 0));
        return (String) BlockingResult.cast(SyncObject.await(500L), String.class);
    }

    @Override // unnamed.SessionApi
    public final String getSessionToken() {
        BlockingResult SyncObject = new BlockingResult();
        this.delegate.post(new QueryTask(this.delegate, SyncObject, 1));
        // Only the token query uses a limit of 50 instead of 500.
        return (String) BlockingResult.cast(SyncObject.await(50L), String.class);
    }

    @Override // unnamed.SessionApi
    public final String getStatusText() {
        BlockingResult SyncObject = new BlockingResult();
        this.delegate.post(new QueryTask(this.delegate, SyncObject, 3, false));
        return (String) BlockingResult.cast(SyncObject.await(500L), String.class);
    }

    @Override // unnamed.SessionApi
    public final long getTimestamp() {
        return this.delegate.timestamp();
    }

    @Override // unnamed.SessionApi
    public final void putValue(String key, String name, Bundle bundle) {
        // The final argument tells AnalyticsEventTask which action to take: 0 here for put, 1 in
        // updateValue.
        this.delegate.post(new AnalyticsEventTask(this.delegate, key, name, bundle, 0));
    }

    @Override // unnamed.SessionApi
    public final void updateValue(String key, String name, Bundle bundle) {
        this.delegate.post(new AnalyticsEventTask(this.delegate, key, name, bundle, 1));
    }

    @Override // unnamed.SessionApi
    public final void removeKey(String key) {
        // DeleteTask receives 0 here and 1 in clearKey, which is the only difference between the
        // two calls.
        this.delegate.post(new DeleteTask(this.delegate, key, 0));
    }

    @Override // unnamed.SessionApi
    public final void clearKey(String key) {
        this.delegate.post(new DeleteTask(this.delegate, key, 1));
    }

    @Override // unnamed.SessionApi
    public final int countForKey(String key) {
        return this.delegate.count(key);
    }
}
