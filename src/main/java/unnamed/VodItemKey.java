/*
 * Key for one page of VOD items, made of a playlist, a category, a genre and a page number.
 * Equality and hashing use all four fields, so two keys built from the same values match in maps
 * and sets.
 */
package unnamed;

public final class VodItemKey {

    public final long playlistId;
    public final long categoryId;
    public final long genreId;
    public final int page;

    /**
     * The page comes first here, unlike in the field order.
     */
    public VodItemKey(final int page, long playlistId, long categoryId, long genreId) {
        this.playlistId = playlistId;
        this.categoryId = categoryId;
        this.genreId = genreId;
        this.page = page;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof VodItemKey)) {
            return false;
        }

        VodItemKey that = (VodItemKey) o;
        if (this.playlistId != that.playlistId) return false;
        if (this.categoryId != that.categoryId) return false;
        if (this.genreId != that.genreId) return false;
        return this.page == that.page;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int by XOR-ing its upper and lower halves, then the parts are
        // combined with a multiplier of 31. For example, playlistId 1, categoryId 0, genreId 0 and
        // page 2 give 1, then 31, then 961, then 961*31+2 = 29793.
        int result = (int) (playlistId ^ (playlistId >>> 32));
        result = 31 * result + (int) (categoryId ^ (categoryId >>> 32));
        result = 31 * result + (int) (genreId ^ (genreId >>> 32));
        return result * 31 + page;
    }

    @Override
    public final String toString() {
        return "VodItemKey(playlistId=" + playlistId +
                ", categoryId=" + categoryId +
                ", genreId=" + genreId +
                ", page=" + page +
                ')';
    }
}
