/*
 * Immutable key that pairs a time shift in seconds with an optional channel id, with value
 * equality and a readable toString.
 */
package unnamed;

public final class FetchProgramsQuery {
    public final Long tvgChannelId;
    public final long shiftSeconds;

    /**
     * The arguments come in the reverse of field order: the shift first, then the channel id.
     */
    public FetchProgramsQuery(long shiftSeconds, Long tvgChannelId) {
        this.tvgChannelId = tvgChannelId;
        this.shiftSeconds = shiftSeconds;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FetchProgramsQuery)) return false;
        FetchProgramsQuery other = (FetchProgramsQuery) o;
        return Equality.areEqual(tvgChannelId, other.tvgChannelId) && shiftSeconds == other.shiftSeconds;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (tvgChannelId == null ? 0 : tvgChannelId.hashCode());
        // Folds the long into an int by XORing its high and low halves, so a shift of 3600 hashes
        // as 3600.
        result = 31 * result + (int) (shiftSeconds ^ (shiftSeconds >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "FetchProgramsQuery(tvgChannelId=" + tvgChannelId + ", shiftSeconds=" + shiftSeconds + ")";
    }
}
