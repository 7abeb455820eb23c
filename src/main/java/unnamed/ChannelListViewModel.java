package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import ar.zalvilin.core.data.database.TvPlayerDatabase;
import ar.zalvilin.core.domain.ConfigSync;
import ar.zalvilin.core.domain.Task;
import kotlinx.coroutines.flow.Flow;

/**
 * Registers itself with ConfigSync when built. Only onPlaylistRefresh removes it, so until that
 * runs every config change posts a RefreshEvent.
 */
public final class ChannelListViewModel extends ViewModel implements Task {
    public final ChannelGroupData currentGroup;
    public final MutableValueFlow selectedPlaylistId;
    public final LiveData uiState;
    public final AddedLiveData eventQueue;

    public ChannelListViewModel(final ChannelGroupData group) {
        currentGroup = group;
        selectedPlaylistId = ValueFlows.importJobs(0);
        PlaylistRepository instance = PlaylistRepository.INSTANCE;
        Flow observePlaylist = PlaylistRepository.observePlaylist(group.playlistId);
        int channelKind = ChannelKind.DEFAULT;
        long groupId = group.groupId;
        ProgramRepository programRepository = TvPlayerDatabase.Companion.getInstance().programRepository();
        // The channel query is tied to the three tables named here. A query that reads another
        // table must add that table to this list.
        Flow filterChannels = AndroidScopes.cacheByUrl(ChannelSortingSummary.createFlow(programRepository.database, new String[]{"channel_groups", "playlists", "channel_group_options"}, new ChannelGroupLoader(groupId, programRepository, null, 1)), null);
        // The first two flows watch the playlist and the group's channels. The third follows
        // selectedPlaylistId, which starts at 0.
        Flow[] array = {observePlaylist, filterChannels, CoroutineSupport.collectIn(selectedPlaylistId, new LoadStateLambda(null, this, 2))};
        Backoff backoff = new Backoff(4, null, 1);
        uiState = AndroidScopes.stateIn(new CombinedFlow(array, backoff, 3), this, 5000L);
        eventQueue = new AddedLiveData(0);
        ConfigSync configSync = ConfigSync.INSTANCE;
        ConfigSync.addListener(this);
    }

    @Override
    public final void onConfigChanged() {
        eventQueue.post(RefreshEvent.INSTANCE);
    }

    @Override
    public final void onPlaylistRefresh() {
        ConfigSync configSync = ConfigSync.INSTANCE;
        ConfigSync.removeListener(this);
    }
}
