package unnamed;

/**
 * Sliding container whose content is a fresh SettingsPreferences per call.
 */
public final class SettingsFragmentFactory extends SlidingFragment {
    @Override
    public final ActivityHost createContentFragment() {
        return new SettingsPreferences();
    }
}
