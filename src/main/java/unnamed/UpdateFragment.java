package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceScreen;

/**
 * The screen whose view model SwitchingProvider 24 makes (UpdateViewModel, from the id of its
 * arguments under "args"). No file opens it or shows its preferences, so its screen is empty;
 * the model is made by that case, in the screen's store.
 */
public final class UpdateFragment extends BasePreferenceFragment {
    public final LazyValue navArgs;
    public final LazyValue viewModel;

    public UpdateFragment() {
        this.navArgs = LazyFactory.create(3, () -> FeatureFlags.resolve(this));
        this.viewModel = LazyFactory.create(3,
                () -> new ViewModelProvider(this, new SwitchingProvider(24, this)).get(UpdateViewModel.class));
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        PreferenceScreen screen = this.preferenceManager.createPreferenceScreen(requireContext());
        setPreferenceScreen(screen);
    }
}
