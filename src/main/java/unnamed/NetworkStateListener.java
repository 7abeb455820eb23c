package unnamed;

import androidx.lifecycle.ViewModel;
import ar.zalvilin.core.domain.ConfigSync;
import ar.zalvilin.core.domain.Task;

/**
 * Registers with ConfigSync on creation and unregisters when the view model is cleared.
 */
public final class NetworkStateListener extends ViewModel implements Task {

    public final AddedLiveData eventBuffer = new AddedLiveData(0);

    public NetworkStateListener() {
        ConfigSync.addListener(this);
    }

    @Override
    public final void execute() {
        // Each callback appends one event for observers of eventBuffer.
        eventBuffer.post(Defaults5.INSTANCE);
    }

    @Override
    public final void onCleared() {
        ConfigSync.removeListener(this);
    }
}
