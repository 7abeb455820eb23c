package unnamed;

public final class AppStateObserver extends androidx.lifecycle.ViewModel implements ar.zalvilin.core.domain.Task {
    public final AddedLiveData stateHolder = new AddedLiveData(0);

    /**
     * Registers on construction and stays registered until the view model is cleared.
     */
    public AppStateObserver() {
        ar.zalvilin.core.domain.ConfigSync configSync = ar.zalvilin.core.domain.ConfigSync.INSTANCE;
        ar.zalvilin.core.domain.ConfigSync.addListener(this);
    }

    /**
     * Each run publishes the stateless marker (DefaultHolder.INSTANCE, as ChannelGroupRepository
     * posts it) to stateHolder, replacing the initial 0.
     */
    @Override
    public final void execute() {
        stateHolder.setValue(DefaultHolder.INSTANCE);
    }

    @Override
    public final void onCleared() {
        ar.zalvilin.core.domain.ConfigSync configSync = ar.zalvilin.core.domain.ConfigSync.INSTANCE;
        ar.zalvilin.core.domain.ConfigSync.removeListener(this);
    }
}
