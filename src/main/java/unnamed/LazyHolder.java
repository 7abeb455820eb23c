package unnamed;

/**
 * The programme panel that the guide opens over a channel (DetailTransitionCoroutine): a sliding
 * panel whose arguments ("args") are the programme's ParcelableRange. Its content is a settings
 * panel that opens the programme's recordings menu (RecordingsSettingsFragment2), which reads the
 * arguments through its panel's parent as lazyValue (reading from those two callers; no file shows
 * more of it).
 */
public final class LazyHolder extends SlidingFragment {
    public final LazyValue lazyValue;

    public LazyHolder() {
        this.lazyValue = LazyFactory.create(3, () -> FeatureFlags.get(this));
    }

    @Override
    public final ActivityHost createContentFragment() {
        return new Content();
    }

    /** The panel's content; its first screen is the recordings menu of the programme. */
    public static final class Content extends SettingsFragmentBase {
        @Override
        public final void openHome() {
            navigateTo(new RecordingsSettingsFragment2());
        }
    }
}
