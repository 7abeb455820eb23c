package unnamed;

/**
 * equals, hashCode and toString depend only on channelData.
 */
public final class ChannelItem2 extends LongValueSource {
    public final ChannelData channelData;

    public final String toString() {
        return "ChannelItem(channelData=" + this.channelData + ")";
    }

    public final int hashCode() {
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

    public final ChannelData getChannelData() {
        return channelData;
    }

    public ChannelItem2(ChannelData channelData) {
        super();
        this.channelData = channelData;
    }

    @Override
    public final long getValue() {
        // Reads channelData.data.id, so a null channelData or data throws NullPointerException.
        return this.channelData.data.id;
    }
}
