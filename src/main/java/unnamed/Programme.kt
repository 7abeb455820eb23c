package unnamed

/** One programme of an XMLTV file; start and stop are in milliseconds since 1970. */
data class Programme(
    @JvmField val channelId: String,
    @JvmField val start: Long,
    @JvmField val stop: Long,
    @JvmField val title: String,
    @JvmField val description: String,
)
