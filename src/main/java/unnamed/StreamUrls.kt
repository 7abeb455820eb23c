package unnamed

/**
 * Stream addresses of a channel outside the player: the archive of a programme, built as the
 * player builds it (PlayerFragment's archive info, CatchupInfo.buildUrl).
 */
object StreamUrls {
    /**
     * The archive URL of [channel] from [startSeconds] to [endSeconds] (epoch seconds), with the
     * playlist's catch-up time offset added to both ends; null when the channel has no catch-up
     * form for it.
     */
    @JvmStatic
    fun resolve(channel: ChannelForPlayer, startSeconds: Long, endSeconds: Long): String? {
        val offset = channel.playlistCatchupTimeOffset ?: 0
        return CatchupUtils.buildCatchupUrl(
            channel.resolvedCatchupType,
            channel.url,
            channel.catchupSource ?: channel.playlistCatchupSource,
            channel.serverTimezone ?: channel.playlistServerTimezone,
            startSeconds + offset,
            endSeconds + offset,
            System.currentTimeMillis() / 1000,
        )
    }
}
