package unnamed;

/**
 * The columns of a series that a playlist update writes back: its category, source ids (the
 * Stalker item as JSON), name, poster, rating, last change, position in the category and, once
 * the source drops it, the time it was marked deleted. The user's own values of the row are left
 * as they are.
 */
public final class Series2 {
    public final long id;
    public final Long categoryId;
    public final Integer xcId;
    public final String stalkerJson;
    public final String name;
    public final String image;
    public final Float rating;
    public final Long lastModifiedTime;
    public final Integer positionInCategory;
    public final Long deletedTime;

    public Series2(long id, Long categoryId, Integer xcId, String stalkerJson, String name, String image, Float rating,
                   Long lastModifiedTime, Integer positionInCategory, Long deletedTime) {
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
