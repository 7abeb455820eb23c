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

    /**
     * The series row of one item of a Stalker portal's page (VodLoadSuspend, a series opened from
     * the portal), as MovieEntityFactory.buildRecordingParams builds a movie's: the item as JSON,
     * its shown title as the name, its poster from the JSON; the portal's year is no modification
     * time, so none is kept. The user's own columns start unset.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun build(
        playlistId: Long,
        categoryId: Long?,
        stalkerId: Long,
        stalkerJson: String?,
        name: String,
        title: String,
        rating: Float?,
        year: String?,
        position: Int,
    ): Series3 =
        Series3(
            0L, playlistId, categoryId, null, stalkerId, stalkerJson, title.ifEmpty { name },
            ar.zalvilin.core.data.network.stalker.VodItem.parse(stalkerJson)?.cover, rating, null, position,
            null, null, null, DisplayMode.UNSET, null, null, null, null, null,
        )
}
