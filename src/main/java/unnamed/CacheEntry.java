package unnamed;

/**
 * Immutable list row for one movie, as the movie list queries read it. Equality and hashing
 * cover all fifteen constructor fields. A row with id 0 is a placeholder that stands for the movie at
 * positionInCategory until that movie is loaded.
 */
public final class CacheEntry {
    public final long id;
    public final long playlistId;
    public final String playlistName;
    public final Integer playlistPosition;
    public final Long categoryId;
    public final Integer xcId;
    public final Long stalkerId;
    public final String name;
    /** Length of the stored poster image; null when the movie has none. */
    public final Integer imageLength;
    public final String stalkerPosterUrl;
    public final Float rating;
    public final Long addedTime;
    public final Integer categoryPositionInPlaylist;
    public final Integer positionInCategory;
    public final Boolean isFavorite;
    /** Key of the stored poster, made from id and imageLength, which are already compared. */
    public final MoviePosterData posterData;

    public CacheEntry(long id, long playlistId, String playlistName, Integer playlistPosition, Long categoryId,
            Integer xcId, Long stalkerId, String name, Integer imageLength, String stalkerPosterUrl, Float rating,
            Long addedTime, Integer categoryPositionInPlaylist, Integer positionInCategory, Boolean isFavorite) {
        this.id = id;
        this.playlistId = playlistId;
        this.playlistName = playlistName;
        this.playlistPosition = playlistPosition;
        this.categoryId = categoryId;
        this.xcId = xcId;
        this.stalkerId = stalkerId;
        this.name = name;
        this.imageLength = imageLength;
        this.stalkerPosterUrl = stalkerPosterUrl;
        this.rating = rating;
        this.addedTime = addedTime;
        this.categoryPositionInPlaylist = categoryPositionInPlaylist;
        this.positionInCategory = positionInCategory;
        this.isFavorite = isFavorite;
        this.posterData = new MoviePosterData(id, imageLength);
    }

    /**
     * The line under the title on a movie's poster tile: its rating with one decimal place (Locale.ROOT,
     * so 7.46 gives "7.5"), or an empty string when there is none, as a series tile shows its own.
     */
    public final String getLabel() {
        Float rating = this.rating;
        if (rating != null) {
            return String.format(java.util.Locale.ROOT, "%.1f", rating);
        }
        return "";
    }

    /** The line under the title in the search results, which span every playlist: the movie's playlist. */
    public final String getSubtitle() {
        return this.playlistName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CacheEntry)) {
            return false;
        }
        CacheEntry other = (CacheEntry) o;
        return id == other.id
                && playlistId == other.playlistId
                && Equality.areEqual(playlistName, other.playlistName)
                && Equality.areEqual(playlistPosition, other.playlistPosition)
                && Equality.areEqual(categoryId, other.categoryId)
                && Equality.areEqual(xcId, other.xcId)
                && Equality.areEqual(stalkerId, other.stalkerId)
                && Equality.areEqual(name, other.name)
                && Equality.areEqual(imageLength, other.imageLength)
                && Equality.areEqual(stalkerPosterUrl, other.stalkerPosterUrl)
                && Equality.areEqual(rating, other.rating)
                && Equality.areEqual(addedTime, other.addedTime)
                && Equality.areEqual(categoryPositionInPlaylist, other.categoryPositionInPlaylist)
                && Equality.areEqual(positionInCategory, other.positionInCategory)
                && Equality.areEqual(isFavorite, other.isFavorite);
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(id);
        result = 31 * result + Long.hashCode(playlistId);
        Object[] rest = {playlistName, playlistPosition, categoryId, xcId, stalkerId, name, imageLength,
                stalkerPosterUrl, rating, addedTime, categoryPositionInPlaylist, positionInCategory, isFavorite};
        for (Object value : rest) {
            result = 31 * result + (value == null ? 0 : value.hashCode());
        }
        return result;
    }

    @Override
    public final String toString() {
        return "MovieForList(id=" + id + ", playlistId=" + playlistId + ", playlistName=" + playlistName
                + ", playlistPosition=" + playlistPosition + ", categoryId=" + categoryId + ", xcId=" + xcId
                + ", stalkerId=" + stalkerId + ", name=" + name + ", imageLength=" + imageLength
                + ", stalkerPosterUrl=" + stalkerPosterUrl + ", rating=" + rating + ", addedTime=" + addedTime
                + ", categoryPositionInPlaylist=" + categoryPositionInPlaylist + ", positionInCategory="
                + positionInCategory + ", isFavorite=" + isFavorite + ")";
    }
}
