package unnamed;

import androidx.lifecycle.ViewModel;

import ar.zalvilin.core.domain.ConfigSync;
import ar.zalvilin.core.domain.Task;

/**
 * The view model of RemoteControlSettings (LazyInitializer index 10): while it lives it follows ConfigSync, and each
 * change of the app's configuration is posted to liveData, on which the screen runs updatePreferences.
 */
public final class SettingsState extends ViewModel implements Task {
    public final AddedLiveData liveData = new AddedLiveData(0);

    public SettingsState() {
        ConfigSync.addListener(this);
    }

    @Override
    public final void execute() {
        liveData.postValue(Singleton.INSTANCE);
    }

    @Override
    protected final void onCleared() {
        ConfigSync.removeListener(this);
    }
}
