package unnamed

/**
 * The channel list that the player's channel view model shows: the channel it is opened at (0 for
 * none) and the group it is opened in (null before a group is chosen). Saved to the view model's
 * saved state when both are set.
 */
data class ChannelState2(
    @JvmField val channelId: Long,
    @JvmField val channelGroup: ChannelGroupData?,
)
