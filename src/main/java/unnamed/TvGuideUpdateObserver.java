package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import ar.zalvilin.core.domain.ConfigSync;
import ar.zalvilin.core.domain.Task;

/**
 * The view model of TvGuideSettingsFragment (FragmentInitializer kind 25). updateWorkRequest
 * follows the guide's work under its unique name "update_tv_guide_work" (observeWorkByTag reads
 * the workname table), where both the update and the clear request run, so the screen can tell by
 * their tags which one runs. updateTrigger gets one event for each ConfigSync change, on which the
 * screen updates its summaries, as the other settings view models do.
 */
public final class TvGuideUpdateObserver extends ViewModel implements Task {
    public final LiveData updateWorkRequest = PlaybackSettings.INSTANCE.observeWorkByTag("update_tv_guide_work");
    public final AddedLiveData updateTrigger = new AddedLiveData(0);

    public TvGuideUpdateObserver() {
        ConfigSync.addListener(this);
    }

    @Override
    public final void execute() {
        updateTrigger.postValue(SettingsArg.INSTANCE);
    }

    @Override
    protected final void onCleared() {
        ConfigSync.removeListener(this);
    }
}
