package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

// The player's channel list as its view model (ChannelViewModel) reads it: the rows of the
// channels of the group the list is opened in, in the list's order.

/** [ChannelQueries.observeChannelsForGroup] under the name the channel lists call it by. */
fun ChannelQueries.observeChannels(group: ChannelGroupData, sortingSummary: SortingSettings?): ChannelsFlow =
    observeChannelsForGroup(group, sortingSummary)

/**
 * The channel rows of the state's group, read again whenever their tables change; an empty list
 * while no group is chosen. The group's list is sorted as the channel lists sort it by default.
 */
@Suppress("UNCHECKED_CAST")
fun ChannelQueries.observeChannels(state: ChannelState2): Flow<List<ChannelRow>> {
    val group = state.channelGroup ?: return flowOf(emptyList())
    return observeChannels(group, null).map { rows -> rows as? List<ChannelRow> ?: emptyList() }
}

/**
 * The channels of the group that the channel is opened in, as they stand now, with what the
 * player needs of each, in the list's order.
 */
suspend fun ChannelQueries.loadChannels(channelId: Long, group: ChannelGroupData?): List<ChannelForPlayer> {
    val ids = observeChannels(ChannelState2(channelId, group)).first().map { it.id }
    val byId = loadChannelsByIds(ids.toSet()).associateBy { it.id }
    return ids.mapNotNull { byId[it] }
}

/**
 * The ids of the group's channels in the list's order: the order the player's numbered pages
 * follow ([ProgramRepository.pagesFor]); empty while no group is chosen.
 */
suspend fun ChannelQueries.loadGroupItems(group: ChannelGroupData?): List<Long> =
    observeChannels(ChannelState2(0L, group)).first().map { it.id }

/**
 * The player's numbered pages: each loaded channel with its number in the group's list (its
 * position there plus one, as selectPagesByIndex numbers them), in that order; channels no longer
 * in the list are left out.
 */
fun ProgramRepository.pagesFor(
    channels: List<ChannelForPlayer>,
    groupItems: List<Long>,
    group: ChannelGroupData?,
): Flow<List<Pair<ChannelForPlayer, Int?>>> {
    val byId = channels.associateBy { it.id }
    return flowOf(groupItems.mapIndexedNotNull { index, id -> byId[id]?.let { it to index + 1 } })
}

/**
 * Marks the channel at [index] of the player's list as the playing one: the guide programmes of
 * the channels around it (ten on each side, as the guide's own prefetch widens its range) are
 * loaded, so the list shows them as the user zaps from it.
 */
suspend fun ChannelQueries.markPlaying(channelId: Long, items: List<ChannelForPlayer>, index: Int) {
    if (items.isEmpty() || items.getOrNull(index)?.id != channelId) return
    val from = maxOf(0, index - 10)
    val to = minOf(items.lastIndex, index + 10)
    ProgramRepository.refreshPrograms(
        items.subList(from, to + 1).map { FetchProgramsQuery(it.resolvedTimeOffset, it.tvgChannelId) },
        null,
    )
}

/** The channels of the groups called [name]; null while no group is selected. */
suspend fun ChannelQueries.loadGroup(name: String?): List<ChannelForPlayer>? {
    if (name == null) return null
    val ids = queryLongs(
        "SELECT l.channel_id FROM channel_group_links l INNER JOIN channel_groups g ON l.group_id == g.id " +
            "WHERE g.name == ? AND g.deleted_time IS NULL",
        name,
    )
    return loadChannelsByIds(ids.toSet())
}

/** The names of the groups whose name holds [filter]; null while no filter is typed. */
suspend fun ChannelQueries.loadChannelsForGroup(filter: String?): List<String>? {
    if (filter == null) return null
    return withContext(Dispatchers.IO) {
        TvPlayerDatabase.getInstance().query(
            "SELECT DISTINCT name FROM channel_groups WHERE deleted_time IS NULL AND name LIKE ? ORDER BY name",
            arrayOf<Any?>("%$filter%"),
        ).use { cursor -> List(cursor.count) { cursor.moveToPosition(it); cursor.getString(0) } }
    }
}

/** The ids of the guide channels whose XMLTV id holds [filter]; null while no filter is typed. */
suspend fun ChannelQueries.loadTvgChannels(filter: String?): List<Long>? {
    if (filter == null) return null
    return queryLongs("SELECT id FROM tvg_channels WHERE xmltv_channel_id LIKE ?", "%$filter%")
}

private suspend fun queryLongs(sql: String, arg: String): List<Long> = withContext(Dispatchers.IO) {
    TvPlayerDatabase.getInstance().query(sql, arrayOf<Any?>(arg))
        .use { cursor -> List(cursor.count) { cursor.moveToPosition(it); cursor.getLong(0) } }
}
