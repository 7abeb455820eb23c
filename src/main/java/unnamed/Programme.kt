package unnamed

/** One programme of an XMLTV file; start and stop are in seconds since 1970 (XmltvParser.parseTimestamp). */
data class Programme(
    @JvmField val channelId: String,
    @JvmField val start: Long,
    @JvmField val stop: Long,
    @JvmField val title: String,
    @JvmField val description: String,
)
