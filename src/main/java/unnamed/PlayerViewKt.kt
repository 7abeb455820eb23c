@file:JvmName("PlayerViewKt")

package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView
import ar.zalvilin.tv.player.ui.PlayerLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Semaphore

// Limits how many views are inflated at the same time.
internal val semaphore = Semaphore(8)

fun PlayerFragment.showPlayerLayout(layout: PlayerLayout, index: Int, resultFunction: ResultFunction) {
    val busConfig = AsyncLayoutInflater(layout.context)

    CoroutineLauncher.launch(FeatureFlags.lifecycleScope(this), null, 0, PlaybackSuspendLambda(busConfig, layout, index, this, resultFunction, null, 0), 3)
}

fun BaseBrowseFragment.showGridView(channelQueue: ChannelQueue, index: Int, view: CustomVerticalGridView, position: Int) {
    val busConfig = AsyncLayoutInflater(view.context)

    CoroutineLauncher.launch(FeatureFlags.lifecycleScope(this), null, 0, GridSuspendLambda(index, busConfig, view, position, this, channelQueue, null), 3)
}

/** The Java form of [inflateView], for its state machine (ViewGroupContinuation). */
fun inflateView(busConfig: AsyncLayoutInflater?, viewGroup: ViewGroup?, viewType: Int, completion: ViewGroupContinuation): Any? =
    Delays.reenter(completion.resultFlags and Int.MIN_VALUE != 0, completion.result, completion) {
        inflateView(busConfig!!, viewGroup!!, viewType)
    }

suspend fun inflateView(busConfig: AsyncLayoutInflater, viewGroup: ViewGroup, viewType: Int): View {
    // Acquired outside the try so a cancelled acquire never releases a permit it did not take.
    semaphore.acquire()
    try {
        // Suspends until the callback resumes it.
        return suspendCancellableCoroutine<View> { continuation ->
            busConfig.inflate(viewType, viewGroup, ResumeCallback(continuation))
        }
    } finally {
        // Runs on success, failure or cancellation, freeing the permit held since the inflate
        // started.
        semaphore.release()
    }
}

/**
 * The block showGridView launches: inflates count item views of layoutId for the grid, each in its
 * own coroutine (inflateView lets eight run at once), and keeps each in queue for the grid's
 * adapter as long as the fragment still has its view when the view is ready.
 */
class GridSuspendLambda(
    private val count: Int,
    private val inflater: AsyncLayoutInflater,
    private val grid: CustomVerticalGridView,
    private val layoutId: Int,
    private val fragment: BaseBrowseFragment,
    private val queue: ChannelQueue,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : ScopeBlock() {
    override suspend fun run(scope: CoroutineScope): Any? {
        repeat(count) {
            scope.launch {
                val view = inflateView(inflater, grid, layoutId)
                if (fragment.view != null) {
                    queue.add(view)
                }
            }
        }
        return Unit
    }
}
