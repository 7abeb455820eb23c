/*
 * Two observed lists feed the guide's group screen. One is a raw SQL read of channel groups joined
 * with their playlist and per-group options, re-run by ChannelSortingSummary.observeTables
 * whenever any of the three tables changes; the other is PlaylistRepository's playlists. Both
 * become LiveData through FeatureFlags.stateIn with this model as scope. setExpanded writes a
 * header's open state in the background, and because is_expanded lives in the watched playlists
 * table, the change comes back as new group rows.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The channel groups of every playlist for the guide's group list (ChannelGroupsFragment2), read
 * again whenever their tables change; a playlist header is opened or closed here.
 */
class PlaylistsViewModel : ViewModel() {

    /** Every channel group not deleted, with its playlist's name, order and open state. */
    val groups: LiveData<List<ChannelGroupRow2>>

    /** The playlists; a change rebuilds the list, whose headers come from them. */
    val playlists: LiveData<Any?>

    init {
        // The watched database is the one behind the channel DAO, the same one setExpanded writes
        // to.
        val database = TvPlayerDatabase.getInstance().channelDao().database
        // The casts fit the typed lambda into observeTables' untyped parameter and turn its flow
        // back into a list of rows.
        @Suppress("UNCHECKED_CAST")
        val rows = ChannelSortingSummary.observeTables(
            database,
            arrayOf("channel_groups", "playlists", "channel_group_options"),
            { db: AppDatabase, _: Any? -> readGroups(db) } as Function2<AppDatabase, Any?, Any?>,
        ) as Flow<List<ChannelGroupRow2>>
        groups = FeatureFlags.stateIn(rows, this, 5000L)
        playlists = FeatureFlags.stateIn(PlaylistRepository.observePlaylists(), this, 5000L)
    }

    /** Opens or closes the playlist's header (playlists.is_expanded). */
    fun setExpanded(expanded: Boolean, playlistId: Long) {
        viewModelScope.launch {
            val database = TvPlayerDatabase.getInstance().channelDao().database
            // DaoSuspendLambda kind 25 carries the flag and the playlist id; the write is launched
            // in viewModelScope, so it is cancelled if the model is cleared before it runs.
            QueryRunner.performSuspending<Any?>(DaoSuspendLambda(expanded, playlistId, null, 25), database, false, true)
        }
    }

    private companion object {
        /** The groups of ChannelGroupQuery's query, of every playlist and of none. */
        fun readGroups(db: AppDatabase): List<ChannelGroupRow2> {
            // The LEFT OUTER JOINs keep a group whose playlist or options row is missing, with
            // those columns null; a group without options has null is_visible, manual_position and
            // options_id. The query sets no order.
            val statement = db.compileStatement(
                """
                SELECT g.id, p.id playlist_id, p.name playlist_name, p.position playlist_position, p.is_expanded,
                p.groups_sorting, p.prev_groups_sorting, g.name group_name, o.custom_group_name, g.is_custom,
                g.position_in_playlist, o.is_visible, o.manual_position, o.id options_id
                FROM channel_groups g
                LEFT OUTER JOIN playlists p ON p.id == g.playlist_id
                LEFT OUTER JOIN channel_group_options o ON o.group_id == g.id
                WHERE g.deleted_time IS NULL
                """
            )
            try {
                val rows = ArrayList<ChannelGroupRow2>()
                with(statement) {
                    while (moveToNext()) {
                        // Every column except g.is_custom (index 9) is checked for null first;
                        // columns 5 and 6 pass through Converters.toGroupsSorting, null included.
                        rows.add(
                            ChannelGroupRow2(
                                if (isNull(0)) null else getLong(0),
                                if (isNull(1)) null else getLong(1),
                                if (isNull(2)) null else getString(2),
                                if (isNull(3)) null else getLong(3).toInt(),
                                if (isNull(4)) null else getLong(4).toInt() != 0,
                                Converters.toGroupsSorting(if (isNull(5)) null else getLong(5).toInt()),
                                Converters.toGroupsSorting(if (isNull(6)) null else getLong(6).toInt()),
                                if (isNull(7)) null else getString(7),
                                if (isNull(8)) null else getString(8),
                                getLong(9).toInt() != 0,
                                if (isNull(10)) null else getLong(10).toInt(),
                                if (isNull(11)) null else getLong(11).toInt() != 0,
                                if (isNull(12)) null else getLong(12).toInt(),
                                if (isNull(13)) null else getLong(13),
                            )
                        )
                    }
                }
                return rows
            } finally {
                // The statement is closed on both the return and an exception.
                statement.close()
            }
        }
    }
}
