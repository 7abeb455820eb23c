/*
 * Exposes three streams to the playlists and category settings screens. Category rows come from
 * database queries watching the movie_categories, series_categories and playlists tables, run on a
 * background dispatcher and combined with the repository's deletingFlow. Playlist rows come from
 * WorkManager's state for the unique work "update_playlists". A shared AddedLiveData is set by
 * execute, which is the Task callback this instance registers with ConfigSync on construction and
 * unregisters in onCleared.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.work.WorkManager;
import ar.zalvilin.core.data.database.TvPlayerDatabase;
import ar.zalvilin.core.domain.ConfigSync;
import ar.zalvilin.core.domain.Task;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CategorySyncViewModel extends ViewModel implements Task {

    public final LiveData categoriesFlow;

    public final LiveData playlistsFlow;

    public final AddedLiveData state;

    /** The same ConfigSync updates under the name the playlists settings observe them by. */
    public final AddedLiveData changesFlow;

    public CategorySyncViewModel() {
        PlaylistRepository repository = PlaylistRepository.INSTANCE;
        Flow categoriesSource = FeatureFlags.flowOn(ChannelSortingSummary.createFlow(TvPlayerDatabase.Companion.getInstance()
                .categoryDao().database, new String[]{"movie_categories", "series_categories", "playlists"},
                new SuspendBlock(2, null, 23)), DispatcherHolder.background);
        MutableStateFlow deletingFlow = PlaylistRepository.deletingFlow;
        ChannelSource channelSource = new ChannelSource(3, null, 0);
        // The combined flow is shared with this ViewModel as scope, so collection lives no longer
        // than the ViewModel.
        this.categoriesFlow = FeatureFlags.shareIn(new CombinedFlow(categoriesSource, deletingFlow, channelSource, 0), this, 5000L);
        Flow workInfos = WorkManager.getInstance(AppContext.getContext())
                .getWorkInfosForUniqueWorkFlow("update_playlists");
        // Work infos are mapped and deduplicated twice, so repeated identical WorkManager
        // emissions don't reach observers.
        Flow distinctWorkInfos = FlowKt.distinctUntilChanged(new MappedFlow(workInfos, 5));
        MappedFlow mappedWorkInfos = new MappedFlow(distinctWorkInfos, 8);
        CollectingAction collectingAction = new CollectingAction(mappedWorkInfos, null, 0);
        SuspendSwitch suspendSwitch = new SuspendSwitch(5, collectingAction);
        this.playlistsFlow = FeatureFlags.shareIn(FlowKt.distinctUntilChanged(suspendSwitch), this, 5000L);
        this.state = new AddedLiveData(0);
        // Both fields hold the same object, so setting one is seen through the other.
        this.changesFlow = this.state;
        // Registration must be paired with onCleared; otherwise ConfigSync keeps a reference to a
        // cleared ViewModel and keeps updating its state.
        ConfigSync.INSTANCE.addListener(this);
    }

    @Override
    public final void execute() {
        // Each callback sets the same Defaults5 instance again.
        this.state.setValue(Defaults5.INSTANCE);
    }

    @Override
    public final void onCleared() {
        ConfigSync.INSTANCE.removeListener(this);
    }
}
