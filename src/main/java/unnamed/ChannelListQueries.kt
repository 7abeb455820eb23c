package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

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
