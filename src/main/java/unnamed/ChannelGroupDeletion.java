package unnamed;

/**
 * Marks a channel group (a row of channel_groups) as deleted at deletedTime; the update writes only that column.
 */
public final class ChannelGroupDeletion {
    public final long id;
    public final long deletedTime;

    public ChannelGroupDeletion(long id, long deletedTime) {
        this.id = id;
        this.deletedTime = deletedTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelGroupDeletion)) {
            return false;
        }
        ChannelGroupDeletion other = (ChannelGroupDeletion) obj;
        return id == other.id && deletedTime == other.deletedTime;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id) * 31 + Long.hashCode(deletedTime);
    }

    @Override
    public String toString() {
        return "ChannelGroupDeletion(id=" + id + ", deletedTime=" + deletedTime + ")";
    }
}
