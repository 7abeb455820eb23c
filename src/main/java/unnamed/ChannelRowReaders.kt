package unnamed

// The query blocks of ChannelQueries: each runs its SQL on the database connection it is handed
// (see AppDatabaseConnection.runBlock) and reads the rows in the order of the SELECT list.

private fun SqlStatement.intOrNull(i: Int): Int? = if (isNull(i)) null else getLong(i).toInt()
private fun SqlStatement.longOrNull(i: Int): Long? = if (isNull(i)) null else getLong(i)
private fun SqlStatement.textOrNull(i: Int): String? = if (isNull(i)) null else getString(i)
private fun SqlStatement.flag(i: Int): Boolean = getLong(i).toInt() != 0
private fun SqlStatement.flagOrNull(i: Int): Boolean? = intOrNull(i)?.let { it != 0 }

// The channel list rows (ChannelForTvGuide); [withGroupPosition] where the SELECT has
// group_position_in_playlist after position_in_playlist.
private fun SqlStatement.readChannelsForTvGuide(withGroupPosition: Boolean): List<ChannelForTvGuide> {
    val g = if (withGroupPosition) 1 else 0
    val list = ArrayList<ChannelForTvGuide>()
    while (moveToNext()) {
        val logosPriority = Converters.toLogosPriority(intOrNull(27 + g))
            ?: throw IllegalStateException("Expected NON-NULL 'LogosPriority', but it was NULL.")
        list.add(
            ChannelForTvGuide(
                getLong(0), getLong(1), getString(2), intOrNull(3), getLong(4).toInt(),
                Converters.toCatchupType(intOrNull(5)), intOrNull(6), Converters.toCatchupType(intOrNull(7)), intOrNull(8),
                getString(9), textOrNull(10), intOrNull(11), intOrNull(12), getLong(13).toInt(), longOrNull(14),
                intOrNull(15), intOrNull(16), intOrNull(17), intOrNull(18), intOrNull(19),
                if (withGroupPosition) intOrNull(20) else null, getLong(20 + g).toInt(), intOrNull(21 + g),
                flag(22 + g), flag(23 + g), flagOrNull(24 + g), flag(25 + g), getLong(26 + g), logosPriority,
                flagOrNull(28 + g)
            )
        )
    }
    return list
}

private fun <R> AppDatabase.query(sql: String, read: SqlStatement.() -> R): R {
    val statement = compileStatement(sql)
    try {
        return statement.read()
    } finally {
        statement.close()
    }
}

// The channels (player rows) of the given ids: the ids bound in order to the IN list (LoadBlock 0).
@Suppress("FunctionName", "UNCHECKED_CAST")
fun DataSourceArgs(query: String, ids: Set<Long>, dao: ChannelDao, completion: Any?, label: Int): Function2<AppDatabase, Any?, Any?> =
    LoadBlock(query, ids, dao, completion as kotlin.coroutines.Continuation<*>?, label) as Function2<AppDatabase, Any?, Any?>

// The channel list rows of a sorted query, read by column name; the query's own binder fills its
// parameters (LoadBlock 2).
@Suppress("FunctionName", "UNCHECKED_CAST")
fun DataSourceArgs(query: String, sorted: Pair<String, Function1<*, *>>, dao: ChannelDao, completion: Any?, label: Int): Function2<AppDatabase, Any?, Any?> =
    LoadBlock(query, sorted, dao, completion as kotlin.coroutines.Continuation<*>?, label) as Function2<AppDatabase, Any?, Any?>

// The channel list rows of the guide channels in [chunk]: the hidden-groups switch, then the ids.
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ChannelChunkLambda(query: String, showHiddenGroups: Boolean, chunk: List<Long>, dao: ChannelDao, completion: Any?): Function2<AppDatabase, Any?, Any?> =
    { db, _ ->
        db.query(query) {
            bindLong(if (showHiddenGroups) 1L else 0L, 1)
            chunk.forEachIndexed { i, id -> bindLong(id, i + 2) }
            readChannelsForTvGuide(false)
        }
    }

// The channel list rows of the favourites: the favourites' playlist, the extra channel ids and the
// switches, in the order of their ? marks. The first switch (the "? == 1" the favourites must pass)
// is the guard's applyVisibility, as the block's captured values are ordered by their first bind
// (query, playlist, ids, size, then applyVisibility, applyGroupFlags, showHiddenGroups).
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun FavoriteChannelsQuery(
    query: String,
    playlistId: Long,
    channelIds: Set<Long>,
    size: Int,
    applyVisibility: Boolean,
    applyGroupFlags: Boolean,
    showHiddenGroups: Boolean,
    dao: ChannelDao,
    completion: Any?,
): Function2<AppDatabase, Any?, Any?> =
    { db, _ ->
        db.query(query) {
            var index = 1
            repeat(3) { bindLong(playlistId, index++) }
            channelIds.forEach { bindLong(it, index++) }
            bindLong(if (applyVisibility) 1L else 0L, index++)
            bindLong(if (applyGroupFlags) 1L else 0L, index++)
            bindLong(if (applyVisibility) 1L else 0L, index++)
            bindLong(if (showHiddenGroups) 1L else 0L, index++)
            bindLong(if (applyVisibility) 1L else 0L, index)
            readChannelsForTvGuide(true)
        }
    }

// Label 2: the channels bound to the tvg channel [id], each with the bound channel turned on last
// (preferredId). Label 5: the ids of the groups that hold the channel [id].
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun IdQueryLambda(id: Long, completion: Any?, label: Int): Function2<AppDatabase, Any?, Any?> =
    { db, _ ->
        when (label) {
            2 -> db.query(
                "SELECT c.id, (SELECT b2.channel_id FROM channel_tvg_bindings b2 INNER JOIN channels c2 ON b2.channel_id == c2.id" +
                    " WHERE b2.tvg_channel_id == ? ORDER BY c2.last_turn_on_time DESC LIMIT 1) preferred_id," +
                    " c.name, c.custom_name, p.name playlist_name FROM channel_tvg_bindings b" +
                    " INNER JOIN channels c ON b.channel_id == c.id INNER JOIN playlists p ON c.playlist_id == p.id" +
                    " WHERE b.tvg_channel_id == ? AND c.deleted_time IS NULL"
            ) {
                bindLong(id, 1)
                bindLong(id, 2)
                val rows = ArrayList<ChannelNameRow>()
                while (moveToNext()) {
                    rows.add(ChannelNameRow(getLong(0), if (isNull(1)) null else getLong(1), getString(2),
                        if (isNull(3)) null else getString(3), getString(4)))
                }
                rows
            }

            5 -> db.query("SELECT group_id FROM channel_group_links WHERE channel_id == ?") {
                bindLong(id, 1)
                val ids = ArrayList<Long>()
                while (moveToNext()) {
                    ids.add(getLong(0))
                }
                ids
            }

            else -> Errors.unhandled<Any?>(label, "Unhandled id query: ")
        }
    }

// Keeps the channel's stream address with the portal's newer token, for the next time it plays.
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ChannelUrlUpdateLambda(channel: ChannelForPlayer, url: String, completion: Any?, label: Int): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    val dao = ar.zalvilin.core.data.database.TvPlayerDatabase.getInstance().channelDao()
    QueryRunner.performSuspending<Any?>({ db: AppDatabase, _: Any? ->
        db.query("UPDATE channels SET url = ? WHERE id == ?") {
            bindString(1, url)
            bindLong(channel.id, 2)
            step()
        }
    }, dao.database, false, true)
}

// The channel flow where there is nothing to observe: one empty (null) value.
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ChannelFlowEmpty(label: Int, completion: Any?): ChannelsFlow = kotlinx.coroutines.flow.flowOf(null)

// The group id kept in the settings (0 where none was kept) as a group's id.
object GroupIdMapper {
    fun fromSetting(id: Long): Long = id
}

// The sorting rows (ChannelRow) of the favourites of a playlist (0: of every playlist shown in all
// favourites), with their manual positions in the favourites.
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun FavoriteChannelIdsQuery(playlistId: Long, applyVisibility: Boolean, showHiddenGroups: Boolean, completion: Any?): Function2<AppDatabase, Any?, Any?> =
    { db, _ ->
        db.query(
            """
            SELECT c.id, c.name, c.custom_name, c.playlist_id, p.name playlist_name, p.position playlist_position, c.position_in_playlist,
            g.position_in_playlist group_position_in_playlist, c.position_in_group, m.position manual_position, c.is_favorite,
            c.watch_time
            FROM channels c
            INNER JOIN playlists p ON c.playlist_id == p.id
            LEFT OUTER JOIN channel_groups g ON c.original_group_id == g.id
            LEFT OUTER JOIN channel_manual_positions m ON c.id == m.channel_id
                AND m.type == 3
                AND m.playlist_id == ?
            LEFT OUTER JOIN channel_group_options o
                ON o.group_id == (SELECT group_id FROM channel_group_links WHERE channel_id == c.id LIMIT 1)
            WHERE p.is_enabled == 1
                AND ((? == 0 AND p.is_visible_in_all_favorites == 1) OR p.id == ?)
                AND c.deleted_time IS NULL
                AND c.is_favorite == 1
                AND (c.is_visible == 1 OR ? == 0)
                AND (IFNULL(o.is_visible, 1) == 1 OR ? == 1 OR ? == 0)
            """
        ) {
            bindLong(playlistId, 1)
            bindLong(playlistId, 2)
            bindLong(playlistId, 3)
            bindLong(if (applyVisibility) 1L else 0L, 4)
            bindLong(if (showHiddenGroups) 1L else 0L, 5)
            bindLong(if (applyVisibility) 1L else 0L, 6)
            val rows = ArrayList<ChannelRow>()
            while (moveToNext()) {
                rows.add(
                    ChannelRow(
                        getLong(0), getString(1), textOrNull(2), getLong(3), getString(4), intOrNull(5), intOrNull(6),
                        intOrNull(7), getLong(8).toInt(), intOrNull(9), flag(10), getLong(11)
                    )
                )
            }
            rows
        }
    }

// The channel [id]'s turn-on write at [position] (epoch ms) from [group], as
// ChannelQueries.recordTurnOn runs it: DatabaseLookupContinuation's variant 0, which
// writes past its checks.
@Suppress("FunctionName", "UNCHECKED_CAST")
fun ChannelGroupRowLoader(group: ChannelGroupData?, id: Long, position: Long, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    DatabaseLookupContinuation(group, id, position, completion as Completion?) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit

// Puts the channel [id] at [position] in the manual order of [group]'s list (its type, playlist and
// group, group 0 standing for none, as channel_manual_positions keeps them).
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ManualPositionWrite(group: ChannelGroupData, id: Long, position: Long, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    val dao = ar.zalvilin.core.data.database.TvPlayerDatabase.getInstance().channelDao()
    QueryRunner.performSuspending<Any?>({ db: AppDatabase, _: Any? ->
        db.query("DELETE FROM channel_manual_positions WHERE channel_id == ? AND type == ? AND playlist_id == ? AND IFNULL(group_id, 0) == ?") {
            bindLong(id, 1)
            bindLong(group.type.code.toLong(), 2)
            bindLong(group.playlistId, 3)
            bindLong(group.groupId, 4)
            step()
        }
        db.query("INSERT INTO channel_manual_positions (channel_id, type, playlist_id, group_id, position) VALUES (?, ?, ?, NULLIF(?, 0), ?)") {
            bindLong(id, 1)
            bindLong(group.type.code.toLong(), 2)
            bindLong(group.playlistId, 3)
            bindLong(group.groupId, 4)
            bindLong(position, 5)
            step()
        }
    }, dao.database, false, true)
}

// Takes [group]'s list out of manual order (the channel settings' Reset positions): its rows of
// channel_manual_positions (its type, playlist and group, group 0 standing for none) are deleted,
// so the list follows its sorting again.
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ResetManualPositions(group: ChannelGroupData, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    val dao = ar.zalvilin.core.data.database.TvPlayerDatabase.getInstance().channelDao()
    QueryRunner.performSuspending<Any?>({ db: AppDatabase, _: Any? ->
        db.query("DELETE FROM channel_manual_positions WHERE type == ? AND playlist_id == ? AND IFNULL(group_id, 0) == ?") {
            bindLong(group.type.code.toLong(), 1)
            bindLong(group.playlistId, 2)
            bindLong(group.groupId, 3)
            step()
        }
    }, dao.database, false, true)
}

// A channel bound to a tvg channel, with its playlist's name, for the name shown for that tvg channel.
class ChannelNameRow(
    @JvmField val id: Long,
    @JvmField val preferredId: Long?,
    @JvmField val name: String,
    @JvmField val customName: String?,
    @JvmField val playlistName: String,
)

// The channel search without its full-text index (ChannelSearchSuspend, label 1): every visible
// channel of the enabled playlists, in the columns of the indexed search (ChannelListQuery2), with
// hidden groups left out unless the settings show them.
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ChannelQueryCallable(dao: ChannelDao, completion: Any?, label: Int): Function2<AppDatabase, Any?, Any?> =
    { db, _ ->
        db.query(
            """
        SELECT c.id, c.playlist_id, p.name playlist_name, p.position playlist_position, p.tvg_shift playlist_tvg_shift,
        p.catchup_type playlist_catchup_type, p.catchup_hours playlist_catchup_hours, p.user_catchup_type playlist_user_catchup_type,
        p.user_catchup_hours playlist_user_catchup_hours, c.name, c.custom_name, length(c.logo) logo_from_playlist_length,
        length(t.icon_url) logo_from_tvg_length, c.tvg_shift, b.tvg_channel_id, s.time_offset tvg_source_time_offset,
        c.user_tvg_time_offset, o.tvg_time_offset group_tvg_time_offset, c.catchup_hours, c.position_in_playlist, c.position_in_group,
        NULL manual_position, c.is_visible, c.is_blocked, o.is_blocked is_group_blocked, c.is_favorite, c.watch_time, p.logos_priority,
        c.use_external_player
        FROM channels c
        INNER JOIN playlists p ON c.playlist_id == p.id
        LEFT OUTER JOIN channel_tvg_bindings b ON c.id == b.channel_id
        LEFT OUTER JOIN tvg_channels t ON b.tvg_channel_id == t.id
        LEFT OUTER JOIN tvg_sources s ON t.tvg_source_id == s.id
        LEFT OUTER JOIN channel_group_options o
            ON o.group_id == (SELECT group_id FROM channel_group_links WHERE channel_id == c.id LIMIT 1)
        WHERE p.is_enabled == 1
            AND c.deleted_time IS NULL
            AND c.is_visible == 1
            AND (IFNULL(o.is_visible, 1) == 1 OR ? == 1)
        LIMIT 10000
        """
        ) {
            bindLong(if (FeatureFlags.showHidden) 1L else 0L, 1)
            readChannelsForTvGuide(false)
        }
    }
