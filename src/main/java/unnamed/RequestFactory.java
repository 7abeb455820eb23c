package unnamed;

import ar.zalvilin.core.data.database.TvPlayerDatabase;

import kotlinx.coroutines.flow.Flow;

/**
 * Makes a new request each time it is asked, from the settings the factory holds.
 */
public interface RequestFactory {
    /** Read by TimeoutRequest only to have this type initialised. */
    int mode = 0;

    Object createRequest();

    /**
     * The channel groups that channels of playlist playlistId may be copied or moved to
     * (TimeoutRequest, the model of CopyOrMoveGroupsFragment), re-read on every change of the
     * tables the query reads: the playlist's groups, and with includeCustom the groups of no
     * playlist as well (ChannelGroupQuery binds playlistId twice for that, -1 first otherwise).
     */
    static Flow create(boolean includeCustom, long playlistId) {
        TvPlayerDatabase database = TvPlayerDatabase.Companion.getInstance();
        return AndroidScopes.flowOn(ChannelSortingSummary.observeTables(
                database, new String[]{"channel_groups", "playlists", "channel_group_options"},
                new ChannelGroupQuery(includeCustom ? playlistId : -1L, playlistId, (ChannelRepository) null, null)),
                Lists.backgroundContext);
    }
}
