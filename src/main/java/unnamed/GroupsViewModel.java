package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import ar.zalvilin.core.data.database.TvPlayerDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The channel groups screen of one playlist: the playlist row and its groups with their options,
 * each re-read whenever one of the tables it reads changes.
 */
public final class GroupsViewModel extends ViewModel {
    /** The playlist whose groups are shown. */
    public final long id;
    /** The playlist row (Playlist), null until read. */
    public final LiveData isImporting;
    /** The playlist's groups (ChannelGroupRow2), each with its channel_group_options row. */
    public final LiveData groups;

    public GroupsViewModel(long id) {
        this.id = id;
        TvPlayerDatabase database = TvPlayerDatabase.Companion.getInstance();
        this.isImporting = AndroidScopes.stateIn(AndroidScopes.flowOn(ChannelSortingSummary.observeTables(
                database, new String[]{"playlists"},
                new PlaylistLoader(id, database.programDao(), null, 0)), Lists.backgroundContext), this, 5000L);
        // -1 never matches a playlist id, so only groups of this playlist are read.
        this.groups = AndroidScopes.stateIn(AndroidScopes.flowOn(ChannelSortingSummary.observeTables(
                database, new String[]{"channel_groups", "playlists", "channel_group_options"},
                new ChannelGroupQuery(-1L, id, (ChannelRepository) null, null)), Lists.backgroundContext), this, 5000L);
    }

    /**
     * The options row for group groupId of this playlist, which has none yet, shown when visible
     * (the group switch's first change); the other options as a fresh row has them.
     */
    public final ChannelGroupOptions createFlow(boolean visible, long groupId) {
        return ChannelGroupOptions.create(new ChannelGroupData(ChannelGroupType.GROUP, id, groupId), null,
                ChannelsSorting.DEFAULT, ChannelsSorting.DEFAULT, visible, null, false, null, null);
    }

    /** Shows or hides every group of the list that has its options row. */
    public final void setAllVisible(boolean visible) {
        List rows = (List) groups.getValue();
        if (rows == null) {
            return;
        }
        ArrayList<Long> optionIds = new ArrayList<>();
        for (Object row : rows) {
            Long optionsId = ((ChannelGroupRow2) row).optionsId;
            if (optionsId != null) {
                optionIds.add(optionsId);
            }
        }
        Function2 block = (scope, completion) ->
                UpdateCategoryVisibilityCoroutineKt.updateChannelGroupVisibility(optionIds, visible, (Continuation) completion);
        CoroutineLauncher.launch(CoroutineScopeUtils.viewModelScope(this), null, 0, block, 3);
    }
}
