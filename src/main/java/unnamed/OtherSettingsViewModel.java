package unnamed;

import androidx.lifecycle.ViewModel;
import ar.zalvilin.core.domain.ConfigSync;
import ar.zalvilin.core.domain.Task;

/**
 * The view model of the other-settings screen: registers with ConfigSync on creation, so that each
 * sync posts one event to addedItems and the screen shows its rows for the new premium state;
 * unregisters when cleared.
 */
public final class OtherSettingsViewModel extends ViewModel implements Task {

    public final AddedLiveData addedItems = new AddedLiveData(0);

    public OtherSettingsViewModel() {
        ConfigSync.addListener(this);
    }

    @Override
    public final void execute() {
        addedItems.postValue(Defaults5.INSTANCE);
    }

    @Override
    protected final void onCleared() {
        ConfigSync.removeListener(this);
    }
}
