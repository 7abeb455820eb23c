package unnamed;

import androidx.lifecycle.ViewModel;
import ar.zalvilin.core.domain.ConfigSync;

/**
 * Registers with ConfigSync on creation, and every execute posts ConfigEvent to events. Call
 * unregister to detach.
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
        events.post(ConfigEvent.INSTANCE);
    }

    @Override
    public final void unregister() {
        ConfigSync configSync = ConfigSync.INSTANCE;
        ConfigSync.removeListener(this);
    }
}
