package unnamed;

import androidx.lifecycle.ViewModel;
import ar.zalvilin.core.domain.ConfigSync;
import ar.zalvilin.core.domain.Task;

/**
 * The view model of the parental-controls screen: registers with ConfigSync on creation, so that
 * each sync posts one event to added and the screen updates its preferences; unregisters when it is
 * cleared.
 */
public final class ParentalControlsViewModel extends ViewModel implements Task {

    public final AddedLiveData added = new AddedLiveData(0);

    public ParentalControlsViewModel() {
        ConfigSync.addListener(this);
    }

    @Override
    public final void execute() {
        added.postValue(Defaults5.INSTANCE);
    }

    @Override
    protected final void onCleared() {
        ConfigSync.removeListener(this);
    }
}
