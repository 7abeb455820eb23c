package unnamed;

import androidx.lifecycle.ViewModel;
import ar.zalvilin.core.domain.ConfigSync;

/**
 * Registers with ConfigSync on creation, and every execute posts ConfigUpdatedEvent to events. It
 * detaches when the view model is cleared.
 */
public final class EventSubscriber extends ViewModel implements ar.zalvilin.core.domain.Task {
    public final AddedLiveData events;

    public EventSubscriber() {
        AddedLiveData liveData = new AddedLiveData(0);
        events = liveData;
        ConfigSync configSync = ConfigSync.INSTANCE;
        ConfigSync.addListener(this);
    }

    @Override
    public final void execute() {
        events.post(ConfigUpdatedEvent.INSTANCE);
    }

    @Override
    public final void onCleared() {
        ConfigSync configSync = ConfigSync.INSTANCE;
        ConfigSync.removeListener(this);
    }
}
