package unnamed

/** Keeps which episode of a series was started last (PlaybackSuspendLambda variant 5). */
object EpisodeHistory {
    /** Reading: the started episode is written into the screen's playback info, nothing more. */
    @JvmStatic
    fun record(seriesId: Long, episodeXcId: Int, extension: String?, info: EpisodePlaybackInfo) {
        info.seriesId = seriesId
        info.episodeXcId = episodeXcId
        info.extension = extension
    }
}
