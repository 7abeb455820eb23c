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
}
