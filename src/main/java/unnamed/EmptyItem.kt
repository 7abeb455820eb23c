package unnamed

/**
 * The closing row of the player's channel strip (ChannelAdapter): after the channels, or alone
 * when neither header row is shown. Like the header rows it is a stateless singleton with a fixed
 * negative id, so the stable ids never clash with a channel's.
 */
object EmptyItem : LongValueSource() {
    override fun getValue(): Long = -3L

    override fun toString(): String = "EmptyItem"
}
