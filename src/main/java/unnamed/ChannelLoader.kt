/*
 * Builds flow transforms that turn a selected group, or a group id, into a stream of content for
 * the loader. A null group gives one empty content value. An all-channels group maps its stored
 * options through the loader's allChannelsContent. Any other group joins its channel stream with
 * its options stream and passes both to groupContent. The channel transform reads the current
 * group and the settings each time it runs.
 */
package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

// Emits the content of the selected group together with its stored group options.
fun groupContentTransform(loader: ChannelLoader): suspend FlowCollector<Any?>.(ChannelGroup?) -> Unit = { groupData ->
    val content: Flow<Any?> = when {
        // No group selected: collectors still receive a single content value whose two fields are
        // null.
        groupData == null -> {
            flowOf(ChannelGroupContent(null, null))
        }
        groupData.getEffectiveType() == ChannelGroupType.ALL_CHANNELS -> {
            // mapLatest cancels an unfinished allChannelsContent call when newer options arrive,
            // so only the latest options produce content.
            TvPlayerDatabase.database.channelGroupOptionsDao()
                .getGroupOptions(groupData.getEffectiveType(), groupData.playlistId, groupData.groupId)
                .withDefault(null)
                .mapLatest { options -> loader.allChannelsContent(groupData, options) }
        }
        else -> {
            val channels = ChannelQueries.observeChannels(groupData, null)
            val options = TvPlayerDatabase.database.channelGroupOptionsDao()
                .getGroupOptions(groupData.getEffectiveType(), groupData.playlistId, groupData.groupId)
                .withDefault(null)
            // combine waits until both flows have emitted once, then emits again whenever either
            // one changes.
            combine(channels, options) { groupChannels, groupOptions ->
                loader.groupContent(groupData, groupChannels, groupOptions)
            }
        }
    }
    emitAll(content)
}

// Emits the channels of a group; nothing is loaded while no group is selected.
fun groupChannelsTransform(loader: ChannelLoader): suspend FlowCollector<Any?>.(Long) -> Unit = { groupId ->
    val channels: Flow<Any?> = if (groupId == 0L && loader.currentGroup.value == null) {
        // Group id 0 with no current group gives an empty list without querying the database.
        flowOf(emptyList<Any?>())
    } else {
        // A non-positive recent-channel count falls back to a limit of 1: for example, 0 becomes 1
        // and 5 stays 5.
        val limit = if (AppSettings.getRecentChannelCount() > 0) AppSettings.getRecentChannelCount() else 1
        // Settings are read once per incoming group id, so a changed setting applies only when the
        // next id arrives.
        val isHidden = AppSettings.isFlagSetting89()
        TvPlayerDatabase.database.channelDao()
            .getChannelsByGroup(
                groupId = groupId,
                isHidden = isHidden,
                limit = limit
            )
            .withDefault(emptyList())
    }
    emitAll(channels)
}
