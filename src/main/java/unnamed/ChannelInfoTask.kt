package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlinx.coroutines.CoroutineScope

/**
 * The guide row (ChannelForTvGuide) of a channel the player shows, by its id; null when the channel
 * is gone. SuspendTask's variant 1 runs it beside ChannelPositionTask, as ChunkLoadTask.loadChannel
 * looks the row up. [kind] 2 is the only block launched.
 */
class ChannelInfoTask(
    private val request: ChannelForPlayer,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("unused") private val kind: Int,
) : ScopeBlock() {
    override suspend fun run(scope: CoroutineScope): Any? = loadGuideRow(request)
}

/** The channel's guide row by id, as ChunkLoadTask.loadChannel reads it. */
suspend fun loadGuideRow(request: ChannelForPlayer): ChannelForTvGuide? {
    val dao = TvPlayerDatabase.getInstance().channelDao()
    return QueryRunner.performSuspending<ChannelForTvGuide?>(
        ChannelQueryLambda(request.id, dao, null, 4), dao.database, true, false)
}
