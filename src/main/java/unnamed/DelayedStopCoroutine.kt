/*
 * Runs one player action chosen by switchId: 0 restores the position, 1 clears the current item,
 * and any other value switches channel and applies the pending seek.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun delayedStopCoroutine(switchId: Int, flow: PlayerFragment, stopAfterDelay: Boolean) {
    when (switchId) {
        0 -> PlayerFragment.restorePosition(flow, stopAfterDelay)
        1 -> {
            if (stopAfterDelay) {
                delay(100L)
            }
            flow.currentItem = null
        }

        else -> {
            flow.switchChannel(stopAfterDelay)
            // The pending seek is applied 200 ms after the channel switch rather than at the same
            // moment.
            delay(200L)
            flow.applyPendingSeek()
        }
    }
}
