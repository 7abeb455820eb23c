/*
 * Builds the live state for one channel group's channel list by combining three flows into
 * uiState: the group's playlist, the group's channels re-queried from the database when the
 * channel_groups, playlists or channel_group_options tables change, and a flow switched by
 * selectedPlaylistId. Alongside that, eventQueue carries refresh signals sent by execute while the
 * ConfigSync registration is active.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import ar.zalvilin.core.data.database.TvPlayerDatabase;
import ar.zalvilin.core.domain.ConfigSync;
import ar.zalvilin.core.domain.Task;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Registers itself with ConfigSync when built. Only onCleared removes it, so until that runs
 * every config change posts a refresh event.
 */
public final class ChannelListViewModel extends ViewModel implements Task {
    public final ChannelGroupData currentGroup;
    public final MutableStateFlow selectedPlaylistId;
    public final LiveData uiState;
    public final AddedLiveData eventQueue;

    public ChannelListViewModel(final ChannelGroupData group) {
        currentGroup = group;
        // Starts at 0; the third combined flow is derived from this value, so assigning a new
        // playlist id changes what uiState carries.
        selectedPlaylistId = StateFlowKt.MutableStateFlow(0);
        PlaylistRepository instance = PlaylistRepository.INSTANCE;
        Flow observePlaylist = PlaylistRepository.observePlaylist(group.playlistId);
        long groupId = group.groupId;
        ChannelDao programRepository = TvPlayerDatabase.Companion.getInstance().channelGroupDao();
        // The three table names tie the group query to those tables, so changes to any of them can
        // produce a new channel list.
        Flow filterChannels = AndroidScopes.collect(ChannelSortingSummary.createFlow(programRepository.database, new String[]{"channel_groups", "playlists", "channel_group_options"}, new ChannelGroupLoader(groupId, programRepository, null, 1)), null);
        Flow[] array = {observePlaylist, filterChannels, FlowOps.flatMapLatest(selectedPlaylistId, new LoadStateLambda(null, this, 2))};
        Backoff backoff = new Backoff(4, null, 1);
        uiState = AndroidScopes.stateIn(new CombinedFlow(array, backoff, 3), this, 5000L);
        eventQueue = new AddedLiveData(0);
        ConfigSync configSync = ConfigSync.INSTANCE;
        // Registration comes last, after eventQueue and uiState are assigned, so a callback
        // through execute never finds eventQueue null.
        ConfigSync.addListener(this);
    }

    @Override
    public final void execute() {
        // Each call posts the same DefaultHolder.INSTANCE value, so observers get a payload-free
        // signal.
        eventQueue.post(DefaultHolder.INSTANCE);
    }

    @Override
    public final void onCleared() {
        ConfigSync configSync = ConfigSync.INSTANCE;
        ConfigSync.removeListener(this);
    }
}
