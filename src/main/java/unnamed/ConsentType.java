package unnamed;

/**
 * The kinds of data-use consent that ConsentTypeGroup gathers: storage for ads, storage for
 * analytics, and user data for ads.
 */
public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA
}
