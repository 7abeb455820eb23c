package unnamed

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * Waits two minutes and then, if this fragment is still the current one,
 * runs [clearAdapterItems] on its host.
 */
suspend fun RecordingsFragment.scrollAfterDelay() {
    delay(120_000L.milliseconds)
    if (isPlaybackActive(false)) {
        // The fragment may stop being current during the two-minute wait; then nothing is cleared.
        getCurrentFragment()
            ?.takeIf { it == this }
            ?.also {
                this.contentWrapper?.hostActivity()?.clearAdapterItems()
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
        if (binding.recordsList.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            binding.recordsList.notifyAllItemsChanged(
                reason = SelectionEvent2.UPDATE_PROGRESS
            )
        }
        delay(5_000L.milliseconds)
    }
}

/**
 * Runs a [RetryAction] through [retry] with its default settings, then [loadRecords].
 */
suspend fun RecordingsFragment.loadWithRetry() {
    retry(block = RetryAction(1, null, 20))
    // Runs only after retry returns; if retry throws, loadRecords is skipped.
    loadRecords()
}
