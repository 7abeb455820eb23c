package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import ar.zalvilin.core.data.database.TvPlayerDatabase;
import kotlinx.coroutines.flow.Flow;

/**
 * The options of one channel list (ChannelGroupData) for the screens that change them, such as
 * the external-player choice (ExternalPlayerSettingsFragment) and the channel sorting
 * (ChannelSettingsFragment3). isImporting is the list's channel_group_options row, read again
 * whenever that table changes; null while the list has no row.
 */
public final class GroupOptionsViewModel extends ViewModel {
    public final ChannelGroupData group;
    public final LiveData isImporting;

    public GroupOptionsViewModel(ChannelGroupData group) {
        this.group = group;
        ChannelGroupOptionsDao dao = TvPlayerDatabase.database.getDatabase().channelGroupOptionsDao();
        ChannelGroupOptionsQueryContinuation optionsQuery = new ChannelGroupOptionsQueryContinuation(
                dao, group.getEffectiveType(), group.playlistId, group.groupId, null, 1);
        Flow options = AndroidScopes.collect(ChannelSortingSummary.observeTables(dao.roomDatabase,
                new String[]{"channel_group_options"}, optionsQuery), null);
        this.isImporting = AndroidScopes.shareIn(options, this, 5000L);
    }
}
