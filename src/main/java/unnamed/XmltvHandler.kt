package unnamed

/**
 * Receives what [XmltvParser.parse] reads from an XMLTV file: the channels and programmes it is
 * asked for, in file order. shouldStop is asked before each element, so a handler can end the
 * read early (when it has all it wants or its job was cancelled).
 */
interface XmltvHandler {
    /** Whether the programmes of this XMLTV channel id are wanted. */
    fun isChannelWanted(channelId: String): Boolean

    /** Whether the channel element of this XMLTV channel id is wanted. */
    fun wantsChannel(channelId: String): Boolean

    suspend fun onProgramme(programme: Programme)

    suspend fun onChannel(channel: ChannelQuery)

    fun shouldStop(): Boolean
}
