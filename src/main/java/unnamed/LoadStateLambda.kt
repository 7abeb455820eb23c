package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlin.coroutines.Continuation

/**
 * The options row of the group settings screen's group (ChannelListViewModel's refresh stream):
 * watched again for each value of the refresh trigger, and read again whenever
 * channel_group_options changes, so a change made on the screen or its sub-screens shows at once.
 * Null while the group has no options row.
 */
class LoadStateLambda(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val owner: ChannelListViewModel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(trigger: Any?): Any? {
        val group = owner.currentGroup
        val dao = TvPlayerDatabase.Companion.getInstance().channelGroupOptionsDao()
        return ChannelSortingSummary.observeTables(dao.roomDatabase, arrayOf("channel_group_options"),
            ChannelGroupOptionsQueryContinuation(dao, group.getEffectiveType(), group.playlistId, group.groupId, null, 1))
    }
}
