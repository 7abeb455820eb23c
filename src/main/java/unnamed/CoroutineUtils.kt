package unnamed

/** Helpers named CoroutineUtils by their callers; only the called members are here. */
object CoroutineUtils {
    /**
     * Reading (PlaybackSuspendLambda variant 4): the started movie is written into the details
     * screen's playback info; the movie's watched time is stored by the caller right after.
     */
    @JvmStatic
    fun recordVodPlayback(movieId: Long, xcId: Int, extension: String?, info: VodPlaybackInfo) {
        info.movieId = movieId
        info.xcId = xcId
        info.extension = extension
    }
}
