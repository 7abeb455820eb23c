package unnamed;

/**
 * Makes a screen's view model on its first use, in the screen's own store, chosen by kind. Kind 25
 * is TvGuideSettingsFragment's TvGuideUpdateObserver, the one kind that is asked for.
 */
public final class FragmentInitializer implements ObjectProvider {
    public final int kind;
    public final Object target;

    public FragmentInitializer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object getData() {
        return new androidx.lifecycle.ViewModelProvider((TvGuideSettingsFragment) this.target).get(TvGuideUpdateObserver.class);
    }
}
