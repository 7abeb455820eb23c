package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceScreen;

/**
 * The screen whose view model SwitchingProvider 15 makes (TimedLoader, from the id of its
 * arguments under "args"). No file opens it or shows its preferences, so its screen is empty;
 * the model is made by that case, in the screen's store.
 */
public final class SortingFragment extends BasePreferenceFragment {
    public final LazyValue args;
    public final LazyValue viewModel;

    public SortingFragment() {
        this.args = LazyFactory.create(3, () -> FeatureFlags.resolve(this));
        this.viewModel = LazyFactory.create(3,
                () -> new ViewModelProvider(this, new SwitchingProvider(15, this)).get(TimedLoader.class));
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        PreferenceScreen screen = this.preferenceManager.createPreferenceScreen(requireContext());
        setPreferenceScreen(screen);
    }
}
