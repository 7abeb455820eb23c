package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Switches one TV guide source on or off for a playlist (MultiStepSuspendLambda 5, with the
 * playlist of TvgSourceFlows): on appends the assignment after the playlist's others, off deletes
 * it (PlaylistTvgSourceQuery 2 and 1), in one write transaction.
 */
class ChannelGroupCoroutine(
    private val assigned: Boolean,
    private val playlistId: Long,
    private val tvgSourceId: Long?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        QueryRunner.performSuspending<Any?>(
            PlaylistTvgSourceQuery(if (assigned) 2 else 1, playlistId, null, tvgSourceId),
            TvPlayerDatabase.getInstance(),
            false,
            true,
        )
}
