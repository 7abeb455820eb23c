package unnamed;

public final class ContinuationFactory extends SlidingFragment {
    @Override
    public final ActivityHost createHost() {
        return new SettingsFragment4();
    }
}
