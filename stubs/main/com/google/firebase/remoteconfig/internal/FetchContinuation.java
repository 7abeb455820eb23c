package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;

import java.util.Map;

import unnamed.ConfigFetcher;

/**
 * Stand-in for the remote-config service's fetch step (firebase-config is not served here; not
 * the app's own unnamed.FetchContinuation), chained on the load of the fetched store. Values
 * fetched before are answered as they are; else the server would be asked, with the headers and
 * the minimum interval. There is no server here, so with nothing fetched before the fetch fails
 * and the activate step after it never runs.
 */
public final class FetchContinuation implements Continuation<Object, Task<Object>> {

    public final ConfigFetcher fetcher;
    public final long minimumIntervalSeconds;
    public final Map<String, String> headers;

    public FetchContinuation(ConfigFetcher fetcher, long minimumIntervalSeconds, Map<String, String> headers) {
        this.fetcher = fetcher;
        this.minimumIntervalSeconds = minimumIntervalSeconds;
        this.headers = headers;
    }

    @Override
    public Task<Object> then(Task<Object> cached) {
        if (cached.isSuccessful() && cached.getResult() != null) {
            return Tasks.forResult(cached.getResult());
        }
        return Tasks.forException(new FirebaseRemoteConfigClientException("no remote config server", null));
    }
}
