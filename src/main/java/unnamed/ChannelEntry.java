package unnamed;

import java.util.Objects;

/**
 * A channel row of the player's channel list: the channel and the text the row shows before the
 * channel's name in strict mode (its number in the list).
 */
public final class ChannelEntry implements ChannelListItem {
    public final ChannelForTvGuide channel;
    public final String groupTitle;

    public ChannelEntry(ChannelForTvGuide channel, String groupTitle) {
        this.channel = channel;
        this.groupTitle = groupTitle;
    }

    /**
     * The row of the channel at number (from 1) in its built list (LoadBlock's channel list): the
     * number is what the row shows before the name in strict mode.
     */
    public ChannelEntry(int number, ChannelForTvGuide channel) {
        this(channel, String.valueOf(number));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChannelEntry)) return false;
        ChannelEntry that = (ChannelEntry) other;
        return Objects.equals(channel, that.channel) && Objects.equals(groupTitle, that.groupTitle);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channel, groupTitle);
    }

    @Override
    public String toString() {
        return "ChannelEntry(channel=" + channel + ", groupTitle=" + groupTitle + ")";
    }
}
