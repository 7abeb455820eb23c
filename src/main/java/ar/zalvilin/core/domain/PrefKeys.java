package ar.zalvilin.core.domain;

/**
 * The keys under which {@link PreferenceStore} keeps the back-end's answers: ConfigSync writes
 * them and PreferenceStore reads them, so both name them here.
 */
public final class PrefKeys {
    /** The account name (token) that the back-end last confirmed. */
    public static final String userIdKey = "user_id";

    /** The check code of that name (FeatureFlags.computeVersionCode). */
    public static final String versionCodeKey = "version_code";

    /** When the app last asked the back-end for its settings, in epoch milliseconds. */
    public static final String lastSyncKey = "last_sync";

    private PrefKeys() {
    }
}
