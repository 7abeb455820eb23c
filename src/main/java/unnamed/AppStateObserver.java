package unnamed;

public final class AppStateObserver extends u1d71u1d5a implements ar.zalvilin.core.domain.Task {
    public final AddedLiveData stateHolder = new AddedLiveData(0);

    /**
     * Registers on construction and stays registered until onAppStopped runs.
     */
    public AppStateObserver() {
        ar.zalvilin.core.domain.ConfigSync configSync = ar.zalvilin.core.domain.ConfigSync.INSTANCE;
        ar.zalvilin.core.domain.ConfigSync.addListener(this);
    }

    /**
     * Each run publishes AppState.INSTANCE to stateHolder, replacing the initial 0.
     */
    @Override
    public final void execute() {
        stateHolder.setValue(AppState.INSTANCE);
    }

    @Override
    public final void onAppStopped() {
        ar.zalvilin.core.domain.ConfigSync configSync = ar.zalvilin.core.domain.ConfigSync.INSTANCE;
        ar.zalvilin.core.domain.ConfigSync.removeListener(this);
    }
}
