package unnamed;

/**
 * The columns of a series that a playlist update compares with the source: a row of series
 * without the playback state.
 */
public final class StalkerResponseAlt {
    public final long id;
    public final long categoryId;
    public final int xcId;
    public final String stalkerJson;
    public final String name;
    public final String image;
    public final float rating;
    public final long lastModifiedTime;
    public final int positionInCategory;
    public final Long deletedTime;

    public StalkerResponseAlt(long id, long categoryId, int xcId, String stalkerJson, String name, String image,
                              float rating, long lastModifiedTime, int positionInCategory, Long deletedTime) {
        this.id = id;
        this.categoryId = categoryId;
        this.xcId = xcId;
        this.stalkerJson = stalkerJson;
        this.name = name;
        this.image = image;
        this.rating = rating;
        this.lastModifiedTime = lastModifiedTime;
        this.positionInCategory = positionInCategory;
        this.deletedTime = deletedTime;
    }

    /**
     * Compares the stored row with the series as read from the playlist, column by column as the
     * update writes them; the portal's item JSON only where compareJson is set (a Stalker series).
     */
    public MovieDiff compareWith(Series3 item, boolean compareJson) {
        if (!java.util.Objects.equals(categoryId, item.categoryId) || !java.util.Objects.equals(xcId, item.xcId)
                || (compareJson && !java.util.Objects.equals(stalkerJson, item.stalkerJson))
                || !java.util.Objects.equals(name, item.name) || !java.util.Objects.equals(image, item.image)
                || !java.util.Objects.equals(rating, item.rating)
                || !java.util.Objects.equals(lastModifiedTime, item.lastModifiedTime)
                || !java.util.Objects.equals(deletedTime, item.deletedTime)) {
            return MovieDiff.CHANGED;
        }
        return java.util.Objects.equals(positionInCategory, item.positionInCategory) ? MovieDiff.SAME : MovieDiff.POSITION;
    }
}
