/*
 * Immutable value holding a channel id with its position in the playlist and in its group,
 * compared field by field. Equality and hash code both use all three fields, so two instances with
 * the same id but different positions are not equal.
 */
package unnamed;

public final class ChannelForUpdatingPosition {
    public final long id;
    /**
     * Boxed so the playlist position can be null, which equals and hashCode both allow for.
     */
    public final Integer positionInPlaylist;
    public final int positionInGroup;

    public ChannelForUpdatingPosition(long id, Integer positionInPlaylist, int positionInGroup) {
        this.id = id;
        this.positionInPlaylist = positionInPlaylist;
        this.positionInGroup = positionInGroup;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelForUpdatingPosition)) {
            return false;
        }
        ChannelForUpdatingPosition channelForUpdatingPosition = (ChannelForUpdatingPosition) obj;
        if (id != channelForUpdatingPosition.id) {
            return false;
        }
        // The playlist positions are boxed and may be null, so they are compared with
        // Equality.areEqual instead of ==.
        if (!Equality.areEqual(this.positionInPlaylist, channelForUpdatingPosition.positionInPlaylist)) {
            return false;
        }
        return positionInGroup == channelForUpdatingPosition.positionInGroup;
    }

    @Override
    public final int hashCode() {
        long j = this.id;
        // Folds the 64-bit id into 32 bits by XORing its high and low halves, the same value
        // Long.hashCode gives; id 5 gives 5.
        int i = (int) (j ^ (j >>> 32));
        Integer num = this.positionInPlaylist;
        // Combines the fields with multiplier 31, counting a null playlist position as 0; id 5,
        // null position, group 2 gives (5*31+0)*31+2 = 4807.
        return ((i * 31) + (num == null ? 0 : num.hashCode())) * 31 + positionInGroup;
    }

    @Override
    public final String toString() {
        long j = id;
        Integer num = positionInPlaylist;
        int i = positionInGroup;
        StringBuilder stringBuilder = new StringBuilder("ChannelForUpdatingPosition(id=");
        stringBuilder.append(j);
        stringBuilder.append(", positionInPlaylist=");
        stringBuilder.append(num);
        stringBuilder.append(", positionInGroup=");
        stringBuilder.append(i);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
