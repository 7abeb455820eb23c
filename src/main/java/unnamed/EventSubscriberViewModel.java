/*
 * ViewModel that turns each execute callback from ConfigSync into a ConfigUpdatedEvent posted on
 * eventBus. It registers with ConfigSync in the constructor and unregisters in onCleared, so the
 * registration spans the ViewModel's lifetime.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public final class EventSubscriberViewModel extends ViewModel implements ar.zalvilin.core.domain.Task {
    public final AddedLiveData eventBus = new AddedLiveData(0);

    public EventSubscriberViewModel() {
        ar.zalvilin.core.domain.ConfigSync configSync = ar.zalvilin.core.domain.ConfigSync.INSTANCE;
        ar.zalvilin.core.domain.ConfigSync.addListener(this);
    }

    @Override
    public final void execute() {
        // The same shared INSTANCE is posted on every call, so observers receive no per-call data.
        ConfigUpdatedEvent event = ConfigUpdatedEvent.INSTANCE;
        this.eventBus.post(event);
    }

    @Override
    public final void onCleared() {
        ar.zalvilin.core.domain.ConfigSync configSync = ar.zalvilin.core.domain.ConfigSync.INSTANCE;
        ar.zalvilin.core.domain.ConfigSync.removeListener(this);
    }
}
