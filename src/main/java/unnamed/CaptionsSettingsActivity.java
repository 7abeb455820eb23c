/*
 * Hosts a HomeActivity as its content in TV mode with a non-phone layout. On destroy, it nulls
 * PreferencesFactory's static host, offsets, timestamps and items, so none of them outlive this
 * screen.
 */
package unnamed;

public final class CaptionsSettingsActivity extends SlidingFragment {
    @Override
    public ActivityHost createContentFragment() {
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
        PreferencesFactory.currentHost = null;
        PreferencesFactory.startOffset = null;
        PreferencesFactory.endOffset = null;
        PreferencesFactory.deadlineMillis = null;
        PreferencesFactory.currentItems = null;
        PreferencesFactory.lastSeenMillis = null;
    }
}
