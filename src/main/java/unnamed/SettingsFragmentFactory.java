package unnamed;

/**
 * Sliding container whose content is a fresh settings host (MainSettingsFragment, which opens the
 * root settings screen first) per call.
 */
public final class SettingsFragmentFactory extends SlidingFragment {
    @Override
    public final ActivityHost createContentFragment() {
        return new MainSettingsFragment();
    }
}
