/*
 * Applies a frame rate to the player fragment as its playback speed. While the fragment is busy
 * with a chapter list, it also runs a delayed check and then reapplies the speed. The rate comes
 * from the video format while controls are shown; otherwise it comes from a small set of common
 * requested rates.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class PlaybackRateSuspend(
    private val requestedRate: Int,
    private val fragment: PlayerFragment,
    private val allowDirectChapterSelection: Boolean
) : suspend (CoroutineScope) -> Unit {

    /** The form FocusSearchAdapter launches in the player's lifecycle scope. */
    constructor(requestedRate: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?, fragment: PlayerFragment, allowDirectChapterSelection: Boolean) :
        this(requestedRate, fragment, allowDirectChapterSelection)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        var appliedRate = -1f
        val videoFrameRate = if (fragment.shouldShowControls()) {
            fragment.player?.videoFormat?.frameRate ?: -1f
        } else {
            -1f
        }
        // Rates above 1000 are ignored and the value stays at -1 so the fallback can apply; for
        // example, 1500 with requestedRate 25 ends at 25.
        if (!(videoFrameRate > 1_000f)) {
            appliedRate = videoFrameRate
        }

        // Fall back to the requested rate when it is one of the common frame rates
        if (appliedRate <= 0f && requestedRate in arrayOf(23, 24, 25, 30, 50, 60)) {
            appliedRate = requestedRate.toFloat()
        }

        var shouldReloadChapters = fragment.isBusy() && fragment.chapterList != null
        if (appliedRate > 0f) {
            fragment.playbackSpeed = appliedRate
            fragment.restartAutoHideJob()
        } else if (allowDirectChapterSelection) {
            val handler = fragment.backPressHandler
            handler.count = 0
            handler.limit = 32
            handler.pending = null
            handler.active = false
            shouldReloadChapters = false
        }
        if (!shouldReloadChapters) {
            return
        }

        AndroidScopes.delay(
            durationMs = 1_000L,
            block = PlaybackCheckLambda(fragment, null, 0)
        )
        fragment.applyPlaybackSpeed(null)
    }
}
