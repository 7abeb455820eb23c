package unnamed;

import androidx.preference.PreferenceScreen;

/**
 * The screen that SwitchingViewModelFactory serves: its arguments (ViewModelInstance, a playlist
 * id, under "args") and its TimedLoader (that playlist, SwitchingProvider 19). No file opens it or
 * shows its preferences, so its screen is empty.
 */
public final class ViewModelSource extends BasePreferenceFragment {
    public final LazyValue args;
    public final LazyValue viewModel;

    public ViewModelSource() {
        this.args = LazyFactory.create(3, new SwitchingViewModelFactory(this, 0));
        this.viewModel = LazyFactory.create(3, new SwitchingViewModelFactory(this, 1));
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        PreferenceScreen screen = this.preferenceManager.createPreferenceScreen(requireContext());
        setPreferenceScreen(screen);
    }
}
