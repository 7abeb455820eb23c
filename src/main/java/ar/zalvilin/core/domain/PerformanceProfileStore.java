package ar.zalvilin.core.domain;

/**
 * The two guard switches that the movie and series search reads before it uses the typed text:
 * whether the feature is enabled and whether search is allowed. They are answered by the native
 * guard library, asked through {@link RuntimeInfo}; where it is absent both stay false, and the
 * search runs with an empty text as its own branch for that does.
 */
public final class PerformanceProfileStore {
    /** Where this class's answers start among the native library's indexes (see RuntimeInfo). */
    private static final int FIRST = 180;

    private PerformanceProfileStore() {}

    public static boolean isFeatureEnabled() { return RuntimeInfo.flagOf(FIRST); }

    public static boolean isSearchAllowed() { return RuntimeInfo.flagOf(FIRST + 1); }

    /**
     * The switches the guide's play path reads (HashUtils.shouldActivateHighLoad, shouldActivateNetwork
     * and isValid, DetailTransitionCoroutine): false where the library is absent.
     */
    public static boolean isHighLoad() { return RuntimeInfo.flagOf(FIRST + 2); }

    public static boolean isNetworkActive() { return RuntimeInfo.flagOf(FIRST + 3); }

    public static boolean isValid() { return RuntimeInfo.flagOf(FIRST + 4); }
}
