/*
 * Pairs a channel group with its list of channels as a value object: equality and hash code
 * compare both fields, each of which may be null, and toString prints both.
 */
package unnamed;

import java.util.List;

public final class GroupChannelsData {
    public final ChannelGroupData group;
    public final List channels;

    public GroupChannelsData(ChannelGroupData group, List channels) {
        this.group = group;
        this.channels = channels;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupChannelsData)) {
            return false;
        }
        GroupChannelsData that = (GroupChannelsData) other;
        if (!Equality.areEqual(this.group, that.group)) {
            return false;
        }
        if (!Equality.areEqual(this.channels, that.channels)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ChannelGroupData channelGroupData = this.group;
        // The hash is 31 times the group hash plus the channels hash, with 0 for a null field;
        // e.g. hashes 2 and 5 give 67.
        int result = (channelGroupData == null ? 0 : channelGroupData.hashCode()) * 31;
        List list = this.channels;
        return result + (list != null ? list.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "GroupChannelsData(group=" + this.group + ", channels=" + this.channels + ")";
    }
}
