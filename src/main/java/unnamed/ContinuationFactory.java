/*
 * A SlidingFragment whose content fragment is a new SettingsFragment4 on each call.
 */
package unnamed;

public final class ContinuationFactory extends SlidingFragment {
    @Override
    public final ActivityHost createContentFragment() {
        return new SettingsFragment4();
    }
}
