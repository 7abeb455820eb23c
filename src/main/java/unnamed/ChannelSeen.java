package unnamed;

/** Marks a channel that its playlist no longer holds: deletedTime is when the sync missed it. */
public final class ChannelSeen {
    public final long channelId;
    public final Long deletedTime;

    public ChannelSeen(long channelId, Long deletedTime) {
        this.channelId = channelId;
        this.deletedTime = deletedTime;
    }
}
