package unnamed;

public final class CaptionsSettingsActivity extends SlidingFragment {
    @Override
    public SlidingSidebarHost createContentFragment() {
        return new HomeActivity();
    }

    @Override
    public boolean isTvMode() {
        return true;
    }

    @Override
    public boolean isPhoneLayout() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Static caches are dropped with the activity so they hold none of its context or screen
        // afterwards.
        PreferencesFactory.cachedPrefs = null;
        PreferencesFactory.cachedScreen = null;
        PreferencesFactory.cachedEditor = null;
        PreferencesFactory.cachedContext = null;
        PreferencesFactory.cachedValues = null;
        PreferencesFactory.cachedStore = null;
    }
}
