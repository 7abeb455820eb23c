package unnamed;

/**
 * The programme of a channel that a reminder is about to be set for, kept until the reminder is
 * stored.
 */
public final class PendingItem {
    public final long channelId;
    public final ContentItem item;

    public PendingItem(long channelId, ContentItem item) {
        this.channelId = channelId;
        this.item = item;
    }

    public long getChannelId() {
        return channelId;
    }

    public ContentItem getItem() {
        return item;
    }
}
