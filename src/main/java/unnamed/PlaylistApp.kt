package unnamed

/**
 * A channel's guide channel list as the assign-EPG view model (XmltvUpdater.refreshChannels) reads
 * it: the XMLTV channels cached for the guide's URL (ChannelQuery rows), the guide source's name,
 * and the channel it was read for.
 */
class PlaylistApp(
    @JvmField val channels: Any,
    @JvmField val playlist: String,
    @JvmField val channelTvgIds: Long,
)
