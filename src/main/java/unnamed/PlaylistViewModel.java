/*
 * Builds three LiveData streams for one playlist id: its playlist rows and its TV guide source
 * assignments from database query flows over the named tables, and its update status derived from
 * the WorkManager unique work for that playlist. enqueueUpdate starts that same unique work, so
 * updateStatus follows the job it schedules.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import ar.zalvilin.core.data.database.TvPlayerDatabase;
import ar.zalvilin.core.data.repositories.UpdateOnePlaylistWorker;
import ar.zalvilin.core.domain.ConfigSync;
import ar.zalvilin.core.domain.Task;


import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Exposes data and update state for one playlist. It registers with ConfigSync on
 * construction and is removed when the view model is cleared.
 */
public final class PlaylistViewModel extends ViewModel implements Task {
    public final AddedLiveData status;
    public final long playlistId;
    public final LiveData playlists;
    public final LiveData updateStatus;
    public final LiveData tvgSourceAssignments;

    public PlaylistViewModel(long playlistId) {
        this.playlistId = playlistId;
        ChannelDao channelDao = TvPlayerDatabase.instance.getDatabase().channelDao();
        this.playlists = FeatureFlags.load(FeatureFlags.asFlow(ChannelSortingSummary.queryFlow(channelDao.database, new String[]{"playlists"}, new PlaylistLoader(playlistId, TvPlayerDatabase.instance.getDatabase().programDao(), null, 0)), null), this, 5000L);
        ProgramDao programDao = TvPlayerDatabase.instance.getDatabase().programDao();
        this.tvgSourceAssignments = FeatureFlags.load(FeatureFlags.asFlow(ChannelSortingSummary.queryFlow(programDao.database, new String[]{"playlist_tvg_source_assignments"}, new PlaylistDataQuery(playlistId, null, 8)), Lists.empty), this, 5000L);
        // The same name is built in enqueueUpdate; if the two ever differ, updateStatus stops
        // tracking the queued job.
        String wname = ArrayCapacities.workName(playlistId, "update_playlist_");
        Flow workInfoFlow = WorkManager.getInstance(AppContext.get()).getWorkInfosForUniqueWorkFlow(wname);
        // distinctUntilChanged drops repeated values here and again before the LiveData, so
        // observers see only changes.
        Flow mappedFlow = FlowKt.distinctUntilChanged(new MappedFlow(workInfoFlow, 6));
        MappedFlow resultFunction = new MappedFlow(mappedFlow, 7);
        CollectingAction suspendingAction = new CollectingAction(resultFunction, null, 0);
        SuspendSwitch flowBuilder = new SuspendSwitch(5, suspendingAction);
        this.updateStatus = FeatureFlags.load(FlowKt.distinctUntilChanged(flowBuilder), this, 5000L);
        this.status = new AddedLiveData(0);
        // Registration here pairs with removal in onCleared; execute is the callback it enables.
        ConfigSync.addListener(this);
    }

    @Override
    public final void execute() {
        // ConfigSync callback; it only marks status as active.
        this.status.setValue(Defaults5.INSTANCE);
    }

    public final void enqueueUpdate() {
        long playlistId = this.playlistId;
        String wname = ArrayCapacities.workName(playlistId, "update_playlist_");
        // The worker receives the playlist id under the playlist_id input key.
        Data data = new Data.Builder().putLong("playlist_id", playlistId).build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(UpdateOnePlaylistWorker.class).setInputData(data).build();
        WorkManager instance = WorkManager.getInstance(AppContext.get());
        // REPLACE cancels any unfinished work with this name and runs the new request, so repeated
        // calls keep at most one queued or running update per playlist.
        instance.enqueueUniqueWork(wname, ExistingWorkPolicy.REPLACE, request);
    }

    @Override
    public final void onCleared() {
        ConfigSync.removeListener(this);
    }
}
