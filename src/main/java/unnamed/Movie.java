package unnamed;

/**
 * The columns of a movie that a playlist update writes back: its category, source ids (the
 * Stalker item as JSON), name, stream url, poster, rating, added time, DRM, position in the
 * category and, once the source drops it, the time it was marked deleted. The user's own values
 * of the row (favourite, tracks, progress) are left as they are.
 */
public final class Movie {
    public final long id;
    public final Long categoryId;
    public final Integer xcId;
    public final String stalkerJson;
    public final String name;
    public final String url;
    public final String image;
    public final Float rating;
    public final Long addedTime;
    public final String drmScheme;
    public final String drmLicenseUrl;
    public final Integer positionInCategory;
    public final Long deletedTime;

    public Movie(long id, Long categoryId, Integer xcId, String stalkerJson, String name, String url, String image,
                 Float rating, Long addedTime, String drmScheme, String drmLicenseUrl, Integer positionInCategory,
                 Long deletedTime) {
        this.id = id;
        this.categoryId = categoryId;
        this.xcId = xcId;
        this.stalkerJson = stalkerJson;
        this.name = name;
        this.url = url;
        this.image = image;
        this.rating = rating;
        this.addedTime = addedTime;
        this.drmScheme = drmScheme;
        this.drmLicenseUrl = drmLicenseUrl;
        this.positionInCategory = positionInCategory;
        this.deletedTime = deletedTime;
    }
}
