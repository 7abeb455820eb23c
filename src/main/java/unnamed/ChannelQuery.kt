package unnamed

/**
 * One channel of an XMLTV file: its id, icon and display names. The channel index matches it
 * against the playlist's channels.
 */
data class ChannelQuery(
    @JvmField val id: String,
    @JvmField val icon: String,
    @JvmField val names: List<String>,
) {
    /** The display names, as the channel index reads them (ChannelIndex.query). */
    @JvmField
    val words: List<String> = names
}
