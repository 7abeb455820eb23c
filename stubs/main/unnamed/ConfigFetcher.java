package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stand-in for the remote-config service's fetch handler (firebase-config is not served here):
 * the service's settings store (the startup reads the minimum fetch interval from it), the headers
 * sent with every fetch (none are added here), the store of fetched values and the executor the
 * fetch step runs on. There is no server here (see the fetch step, FetchContinuation), so the
 * fetched store stays empty.
 */
public final class ConfigFetcher {

    public final Metadata metadata;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final ConfigCache fetchedCache = new ConfigCache();
    public final Executor executor;

    public ConfigFetcher(Context context, Executor executor) {
        this.metadata = new Metadata(context.getSharedPreferences("remote_config_settings", Context.MODE_PRIVATE));
        this.executor = executor;
    }

    /** The service's settings, kept in the app's preferences. */
    public static final class Metadata {
        public final SharedPreferences prefs;

        Metadata(SharedPreferences prefs) {
            this.prefs = prefs;
        }
    }
}
