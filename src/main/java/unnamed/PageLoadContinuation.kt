/*
 * Starts playback of a movie (variant 0) or a series episode (any other variant) for the item
 * whose id equals expiryMillis. Each path waits on the owner's matching flow, builds a stream URL,
 * stores it as currentToken before launchPlay, restarts with fixed tap options and then records a
 * timestamp for the item. Nothing happens if no URL comes back.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

suspend fun loadPage(owner: PlayerFragment, pageIndex: Int, pageUrl: String, expiryMillis: Long, variant: Int) {
    if (variant == 0) {
        // first suspends until a non-null movie with this id arrives, and throws
        // NoSuchElementException if the flow ends without one.
        val movie =
            owner.ioContext.ioFlow
                .filterNotNull()
                .first { it.id == expiryMillis }
        val url = VodRepository.buildStreamUrl(movie, pageIndex, pageUrl) as String?
        if (url != null) {
            owner.currentToken = url
            owner.launchPlay()
            // The movie is what the player plays now, unless another app was handed it.
            owner.playingMovie = if (owner.currentToken != null) movie else null
            owner.handleTapEvent(TapEvent(false, false, true, false, false, false, false))
            val currentTimeMillis = System.currentTimeMillis()
            VodRepository.runDatabaseTask(expiryMillis, currentTimeMillis)
        }
    } else {
        val series =
            owner.ioContext.ioFlowAlt
                .filterNotNull()
                .first { it.id == expiryMillis }
        val url = SeriesRepository.buildSeriesUrl(series, pageIndex, pageUrl)
        if (url != null) {
            owner.currentToken = url
            owner.launchPlay()
            owner.handleTapEvent(TapEvent(false, false, true, false, false, false, false))
            val currentTimeMillis = System.currentTimeMillis()
            // Progress is saved on the IO dispatcher, with the time taken before the switch.
            withContext(Dispatchers.IO) {
                SeriesRepository.saveProgress(pageIndex, expiryMillis, currentTimeMillis)
            }
        }
    }
}

/** The restart options a started movie or episode plays with (PlayerFragment.handleTapEvent). */
typealias TapEvent = RestartOptions
