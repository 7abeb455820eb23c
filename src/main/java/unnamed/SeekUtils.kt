package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 * A condition on a player that the player's shared coroutine waits for (SeekTask 11, kind 3: the
 * stream is ready to play, or the player is gone).
 */
class PlayerCondition(
    @JvmField val fragment: PlayerFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) {
    fun holds(): Boolean = fragment.player == null || fragment.isPlaybackReady()
}

object SeekUtils {
    /**
     * Waits [initialDelayMs], then looks at [condition] every [intervalMs] until it holds or
     * [timeoutMs] have passed, in the form SeekTask 11 calls it ([mask] leaves no argument out).
     */
    @JvmStatic
    fun performSeek(
        intervalMs: Long,
        initialDelayMs: Long,
        timeoutMs: Long,
        condition: PlayerCondition,
        completion: Continuation<Any?>,
        @Suppress("UNUSED_PARAMETER") mask: Int,
    ): Any? = (suspend {
        delay(initialDelayMs)
        withTimeoutOrNull(timeoutMs) {
            while (!condition.holds()) {
                delay(intervalMs)
            }
        }
        Unit
    }).startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}
