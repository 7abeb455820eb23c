/*
 * A ViewModel for one channel group that merges three flows into a single LiveData: a manual
 * refresh trigger, Room-observed options for the group's effective type, playlist and source
 * group, and data loaded for groupId from the links, groups and options tables.
 * ChannelSettingsCombiner joins the latest values and shareIn ties the result to this ViewModel.
 * The instance registers with ConfigSync while it lives, and each ConfigSync callback posts
 * DefaultHolder.INSTANCE to stateHolder.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import ar.zalvilin.core.data.database.TvPlayerDatabase;
import ar.zalvilin.core.data.database.TvPlayerDatabase.DatabaseHolder;
import ar.zalvilin.core.domain.ConfigSync;
import ar.zalvilin.core.domain.Task;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ChannelGroupRepository extends ViewModel implements Task {
    public final long groupId;
    public final MutableStateFlow refreshTrigger;
    public final LiveData mergedGroups;
    public final AddedLiveData stateHolder;

    @Override
    public final void execute() {
        this.stateHolder.post(DefaultHolder.INSTANCE);
    }

    @Override
    public final void onCleared() {
        ConfigSync configSync = ConfigSync.INSTANCE;
        // Mirrors the addListener call in the constructor so that ConfigSync keeps no reference to
        // a cleared ViewModel.
        ConfigSync.removeListener(this);
    }

    public ChannelGroupRepository(long groupId, ChannelGroupData groupData) {
        this.groupId = groupId;
        // Starts at 0; each new value emitted here runs the trigger stream again and so produces a
        // fresh combined result.
        this.refreshTrigger = StateFlowKt.MutableStateFlow(0);
        Flow triggerStream = FlowOps.mapLatest(this.refreshTrigger, new RecordingSuspendLambda(null, this, 0));
        DatabaseHolder database = TvPlayerDatabase.database;
        ChannelGroupOptionsDao dao = database.getDatabase().channelGroupOptionsDao();
        ChannelGroupType effectiveType = groupData.getEffectiveType();
        long playlistId = groupData.playlistId;
        long sourceGroupId = groupData.groupId;
        ChannelGroupOptionsQueryContinuation optionsQuery = new ChannelGroupOptionsQueryContinuation(dao, effectiveType, playlistId, sourceGroupId, null, 1);
        // Runs the options query again whenever the channel_group_options table changes.
        Flow optionsStream = AndroidScopes.collect(ChannelSortingSummary.observeTables(dao.roomDatabase, new String[]{"channel_group_options"}, optionsQuery), null);
        ChannelGroupOptionsDao linksDao = database.getDatabase().channelGroupOptionsDao();
        // The loader reads from three tables, so a change in any one of them must cause it to
        // reload.
        Flow linksStream = AndroidScopes.collect(ChannelSortingSummary.observeTables(linksDao.roomDatabase,
                new String[]{"channel_group_links", "channel_groups", "channel_group_options"},
                new ChannelGroupOptionsLoader(groupId, linksDao, null, 1)), null);
        Flow[] streams = {triggerStream, optionsStream, linksStream};
        ChannelSettingsCombiner combineLambda = new ChannelSettingsCombiner();
        CombinedFlow merge = new CombinedFlow(streams, combineLambda, 3);
        this.mergedGroups = AndroidScopes.shareIn(merge, this, 5000L);
        this.stateHolder = new AddedLiveData(0);
        ConfigSync configSync = ConfigSync.INSTANCE;
        // Registered last, after every field is set, so an execute callback cannot reach a null
        // stateHolder.
        ConfigSync.addListener(this);
    }
}
