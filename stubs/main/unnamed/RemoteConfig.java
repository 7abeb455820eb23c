package unnamed;

/**
 * Stand-in for the remote-config service (firebase-config is not served here). Nothing is
 * fetched, so nothing is ever activated: each read answers the default the app set, or none.
 */
public final class RemoteConfig {

    /** The defaults the app sets at startup. */
    public final ConfigCache defaultsCache = new ConfigCache();

    /** Reads a value: activated first, then the defaults. */
    public final ConfigParameterReader parameterHandler = new ConfigParameterReader(new ConfigCache(), defaultsCache);
}
