package unnamed

/**
 * The kept last playback of a channel (AppSettings' last playback, which the main screen restores,
 * MainActivity.restoreLastPlayback) as the live pause of SeekTask 9 changes it.
 */
object PlaybackUtils {
    /** The channel's kept playback goes back to live: the next start plays it live. */
    @JvmStatic
    fun clear(channelId: Long) {
        if (AppSettings.getLastChannelId() == channelId) {
            AppSettings.setLastPlayback(0, 0, 0L, channelId)
        }
    }

    /** The kept playback's timeshift step, under the name SeekTask 9 gives it (CatchupUtils). */
    object Catchup {
        /**
         * The channel's kept playback becomes its timeshift from now ([timeshift]; else live): the
         * restore plays it on from the moment it was paused.
         */
        @JvmStatic
        fun setCatchup(channelId: Long, timeshift: Boolean) {
            AppSettings.setLastPlayback(if (timeshift) 3 else 0, 0, if (timeshift) System.currentTimeMillis() else 0L, channelId)
        }
    }
}
