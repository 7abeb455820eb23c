/*
 * Wraps a PlayerChannel as a LongValueSource whose value is the wrapped channel's id, and bases
 * equality, hashing and toString on channelData alone.
 */
package unnamed;

public final class ChannelItem2 extends LongValueSource {
    public final PlayerChannel channelData;

    public final String toString() {
        return "ChannelItem(channelData=" + this.channelData + ")";
    }

    public final int hashCode() {
        // Delegates straight to channelData, so a null channelData makes hashCode throw even
        // though the constructor accepts it.
        return this.channelData.hashCode();
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ChannelItem2) {
                if (!Equality.areEqual(this.channelData, ((ChannelItem2) other).channelData)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    public final PlayerChannel getChannelData() {
        return channelData;
    }

    public ChannelItem2(PlayerChannel channelData) {
        super();
        this.channelData = channelData;
    }

    @Override
    public final long getValue() {
        // Reads channelData.channel.id, so a null channelData throws NullPointerException.
        return this.channelData.channel.id;
    }
}
