package unnamed

/** The part of a channel's stream to play: a programme's start and stop, in epoch seconds. */
data class PlaybackRange(
    @JvmField val startSeconds: Long,
    @JvmField val stopSeconds: Long,
)
