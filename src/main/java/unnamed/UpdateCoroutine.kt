package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The track-selection save that SourceSyncCoroutine runs on the IO dispatcher: the suspend block
 * of DatabaseRefreshCoroutine, whose [variant] picks the row (0-2 a channel, 3-5 a movie, 6-8 a
 * recording, 9-11 a series) and the column (audio, closed captions, video) that [selection] goes
 * into for [recordId] (null: no choice, left to the player).
 */
class UpdateCoroutine(
    private val recordId: Long,
    private val selection: TrackSelection?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        DatabaseRefreshCoroutine(recordId, selection, variant).invokeSuspend()
}
