package unnamed;

import androidx.lifecycle.ViewModel;

import ar.zalvilin.core.domain.ConfigSync;
import ar.zalvilin.core.domain.Task;

/**
 * The view model of SettingsRootFragment (LazyInitializer index 19): while it lives it follows ConfigSync, and each
 * change of the app's configuration is posted to state, on which the screen runs updatePremiumPreferences.
 */
public final class SettingsViewModel extends ViewModel implements Task {
    public final AddedLiveData state = new AddedLiveData(0);

    public SettingsViewModel() {
        ConfigSync.addListener(this);
    }

    @Override
    public final void execute() {
        state.postValue(Singleton.INSTANCE);
    }

    @Override
    protected final void onCleared() {
        ConfigSync.removeListener(this);
    }
}
