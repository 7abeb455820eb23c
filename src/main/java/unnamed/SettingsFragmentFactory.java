package unnamed;

/**
 * Sliding container whose content is a fresh settings host (MainSettingsFragment, which opens the
 * root settings screen first) per call.
 */
public final class SettingsFragmentFactory extends SlidingFragment {
    @Override
    public final ActivityHost createContentFragment() {
        MainSettingsFragment settings = new MainSettingsFragment();
        // A panel opened at a page (argument "page") hands it on to the settings host.
        settings.setArguments(getArguments());
        return settings;
    }
}
