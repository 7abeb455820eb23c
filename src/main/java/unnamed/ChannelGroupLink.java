/*
 * Immutable value that links a record id to a channel id and a group id. Two links are equal only
 * when all three longs match, and hashCode combines the same three fields, so equal links hash
 * alike.
 */
package unnamed;

public final class ChannelGroupLink {
    public final long id;
    public final long channelId;
    public final long groupId;

    public ChannelGroupLink(long id, long channelId, long groupId) {
        this.id = id;
        this.channelId = channelId;
        this.groupId = groupId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ChannelGroupLink)) {
            return false;
        } else {
            ChannelGroupLink link = (ChannelGroupLink) other;
            if (this.id != link.id) {
                return false;
            } else if (this.channelId != link.channelId) {
                return false;
            } else {
                return this.groupId == link.groupId;
            }
        }
    }

    @Override
    public int hashCode() {
        long value = this.id;
        // Each long is folded into an int by XORing its high 32 bits onto its low 32 bits; for
        // example, (1L << 32) | 5 gives 1 ^ 5 = 4.
        int idHash = (int) (value ^ value >>> 32);
        value = this.channelId;
        int channelHash = (int) (value ^ value >>> 32);
        value = this.groupId;
        // The order of the fields matters, giving (idHash * 31 + channelHash) * 31 + groupHash,
        // and int overflow wraps silently.
        return ((idHash * 31 + channelHash) * 31 + (int) (value ^ value >>> 32));
    }

    @Override
    public String toString() {
        return StringFormatter.start(this.id, "ChannelGroupLink(id=", ", channelId=").append(this.channelId).append(", groupId=").append(this.groupId).append(")").toString();
    }
}
