/*
 * Records a channel id together with the time it was deleted, as a value compared on both fields.
 */
package unnamed;

public final class ChannelToDelete {
    public final long id;
    public final long deletedTime;

    public ChannelToDelete(long j, long j2) {
        this.id = j;
        this.deletedTime = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelToDelete)) {
            return false;
        }
        ChannelToDelete channelToDelete = (ChannelToDelete) obj;
        if (this.id != channelToDelete.id) {
            return false;
        }
        return this.deletedTime == channelToDelete.deletedTime;
    }

    @Override
    public final int hashCode() {
        long j = this.id;
        // For id 1 and deletedTime 2, the hash is 1*31+2 = 33.
        int i = (int) (j ^ (j >>> 32));
        long j2 = this.deletedTime;
        return (i * 31) + ((int) (j2 ^ (j2 >>> 32)));
    }

    @Override
    public final String toString() {
        return StringFormatter.finish(StringFormatter.startLong(this.id, "ChannelToDelete(id=", ", deletedTime="), this.deletedTime, ")");
    }
}
