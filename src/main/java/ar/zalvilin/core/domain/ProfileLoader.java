package ar.zalvilin.core.domain;

/**
 * The loader of the signed-in profile; its load runs as a block on the background dispatcher
 * (MultiStateCoroutine case 20), so only its one instance is read.
 */
public final class ProfileLoader {
    public static final ProfileLoader INSTANCE = new ProfileLoader();

    private ProfileLoader() {
    }

    /**
     * The profile of the account the back end signed in: its name (the account field, written when
     * the back end answers) as the title. Null while no account is kept, so the main screen shows
     * none.
     */
    public ProfileInfo load() {
        String account = (String) AppPreferences.tiviMateAccount.getValue(AppPreferences.$$delegatedProperties[12], AppPreferences.settings);
        if (account == null || account.isEmpty()) {
            return null;
        }
        return new ProfileInfo(account, null, null);
    }
}
