package unnamed

/**
 * One channel row of the player's channel strip (ChannelAdapter, ChannelItem2): the channel, its
 * number in the shown list (shown before the title in strict mode; null when unknown) and the
 * programme on air now (null without a guide), whose title and progress the row shows.
 */
data class PlayerChannel(
    @JvmField val channel: ChannelForPlayer,
    @JvmField val number: Int?,
    @JvmField val contentItem: ContentItem?,
)
