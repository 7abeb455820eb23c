package unnamed

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * Waits two minutes and then, if this fragment is still the current one,
 * closes the main activity's screens back to what plays (MainActivity.clearFragments).
 */
suspend fun RecordingsFragment.scrollAfterDelay() {
    delay(120_000L.milliseconds)
    if (isPlaybackActive(false)) {
        // The fragment may stop being current during the two-minute wait; then nothing is cleared.
        // The screen the main activity shows now; it closes its screens back to what plays.
        val mainActivity = activity as? ar.zalvilin.tv.ui.MainActivity
        mainActivity?.getCurrentFragment()
            ?.takeIf { it == this }
            ?.also {
                mainActivity.clearFragments(false)
            }
    }
}

/**
 * Polls the scroll state of the records list every 5 seconds.
 *
 * If the list is idle, [SelectionEvent2.UPDATE_PROGRESS] will be sent to the adapter.
 */
suspend fun RecordingsFragment.pollScrollState() {
    delay(5_000L.milliseconds)
    // Runs until the calling coroutine is cancelled, which takes effect at a delay.
    while (true) {
        // While scrolling, this tick does nothing; the next check is five seconds later.
        if (binding.secondaryGrid.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            notifyAllItemsChanged(
                binding.secondaryGrid, SelectionEvent2.UPDATE_PROGRESS
            )
        }
        delay(5_000L.milliseconds)
    }
}

/**
 * Waits while [OpcodeDispatcher] 20 (a pending update) holds, through [retryWithDelay] with its
 * default settings, then [RecordingsFragment.showRecordings].
 */
suspend fun RecordingsFragment.loadWithRetry() {
    @Suppress("UNCHECKED_CAST")
    retryWithDelay(condition = OpcodeDispatcher(1, null, 20) as suspend () -> Any?)
    // Runs only after the wait returns; if it throws, showRecordings is skipped.
    showRecordings()
}
