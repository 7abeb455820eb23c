package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The guide's programme prefetch for the channel rows on screen (ChannelGroupController's
 * requestPrebuffer): fetchPrograms of the rows from start to end of items, around time.
 */
class PrebufferTask(
    private val start: Int,
    private val end: Int,
    private val items: List<Any?>,
    private val time: Long?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchPrograms(start, end, items, time)
}
