package unnamed;

/**
 * Key of a series poster stored in the database: the series id and the stored image's length, so
 * a changed image gets a new key.
 */
public final class ItemData {
    public final long movieId;
    public final Integer imageLength;

    public ItemData(long movieId, Integer imageLength) {
        this.movieId = movieId;
        this.imageLength = imageLength;
    }

    @Override
    public final String toString() {
        return "SeriesPosterData(seriesId=" + this.movieId + ", imageLength=" + this.imageLength + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemData)) {
            return false;
        }
        ItemData other = (ItemData) obj;
        return this.movieId == other.movieId && Equality.areEqual(this.imageLength, other.imageLength);
    }

    @Override
    public final int hashCode() {
        int m = ((int) (this.movieId ^ (this.movieId >>> 32))) * 31;
        return m + (this.imageLength == null ? 0 : this.imageLength.hashCode());
    }
}
