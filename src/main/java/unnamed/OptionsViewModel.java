package unnamed;

import androidx.lifecycle.ViewModel;
import ar.zalvilin.core.domain.ConfigSync;
import ar.zalvilin.core.domain.Task;

/**
 * The view model of the unlock screen's first page (PlaybackOptionsFragment): registers with
 * ConfigSync on creation, so that each change of the premium state posts one event to added and
 * the page rebuilds its options; unregisters when it is cleared. Written from its one caller, as
 * ParentalControlsViewModel does the same for its screen.
 */
public final class OptionsViewModel extends ViewModel implements Task {

    public final AddedLiveData added = new AddedLiveData(0);

    public OptionsViewModel() {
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
