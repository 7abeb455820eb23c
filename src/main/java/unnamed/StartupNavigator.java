/*
 * Its home action goes straight to a new CaptionsPreferenceFragment.
 */
package unnamed;

public final class StartupNavigator extends SettingsFragmentBase {
    @Override
    public final void openHome() {
        navigate(new CaptionsPreferenceFragment());
    }
}
