package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the remote-config service (firebase-config is not served here). Nothing is
 * fetched, so nothing is ever activated: each read answers the default the app set, or none.
 */
public final class RemoteConfig {

    /** The defaults the app sets at startup. */
    public final ConfigCache defaultsCache = new ConfigCache();

    /** Reads a value: activated first, then the defaults. */
    public final ConfigParameterReader parameterHandler = new ConfigParameterReader(new ConfigCache(), defaultsCache);

    /** Where the service's steps run (the activate step, the fetch). */
    public final Executor executor = Executors.newCachedThreadPool();

    /** The fetch handler; with no server here its fetched store stays empty. */
    public final ConfigFetcher fetcher = new ConfigFetcher(AppContext.getContext(), executor);

    /** A boolean value: activated first, then the defaults; false when neither reads as one. */
    public boolean getBoolean(String key) {
        String activated = ConfigParameterReader.getCachedString(parameterHandler.activatedCache, key);
        if (activated != null) {
            if (ConfigParameterReader.TRUE_PATTERN.matcher(activated).matches()) {
                return true;
            }
            if (ConfigParameterReader.FALSE_PATTERN.matcher(activated).matches()) {
                return false;
            }
        }
        String fallback = ConfigParameterReader.getCachedString(defaultsCache, key);
        return fallback != null && ConfigParameterReader.TRUE_PATTERN.matcher(fallback).matches();
    }
}
