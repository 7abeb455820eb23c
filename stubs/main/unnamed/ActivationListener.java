package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for the remote-config service's activate step (firebase-config is not served here),
 * chained after a successful fetch: fetched values not yet active become the active ones, which
 * the service's reads then answer first. The task tells whether anything was activated. Nothing
 * is fetched here, so nothing is ever activated.
 */
public final class ActivationListener implements SuccessContinuation<Object, Object> {

    public final RemoteConfig settings;

    public ActivationListener(RemoteConfig settings) {
        this.settings = settings;
    }

    @Override
    public Task<Object> then(Object unused) {
        ConfigSnapshot fetched = settings.fetcher.fetchedCache.getSnapshot();
        ConfigCache activated = settings.parameterHandler.activatedCache;
        if (fetched == null || fetched == activated.getSnapshot()) {
            return Tasks.forResult(false);
        }
        activated.put(fetched);
        return Tasks.forResult(true);
    }
}
