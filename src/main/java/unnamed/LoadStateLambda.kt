package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlin.coroutines.Continuation

/**
 * The options row of the group settings screen's group (ChannelListViewModel's refresh stream):
 * read again for each value of the refresh trigger, so a change made on the screen shows at once.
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
        return QueryRunner.performSuspending<Any?>(
            ChannelGroupOptionsQueryContinuation(dao, group.getEffectiveType(), group.playlistId, group.groupId, null, 0),
            dao.roomDatabase,
            true,
            false,
        )
    }
}
