package unnamed

/**
 * What the player plays: the channel, the group it was opened in and the channel list of that
 * group, which the channel view model marks the playing item in.
 */
data class PlaybackInfo(
    @JvmField val channel: ChannelForPlayer?,
    @JvmField val group: ChannelGroupData?,
    @JvmField val items: List<ChannelForPlayer>?,
)
