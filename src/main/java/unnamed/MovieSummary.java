package unnamed;

/**
 * The columns of a movie that a playlist update compares with the source: a row of movies
 * without the playback state.
 */
public final class MovieSummary {
    public final long id;
    public final long categoryId;
    public final int xcId;
    public final String stalkerJson;
    public final String name;
    public final String url;
    public final String image;
    public final float rating;
    public final long addedTime;
    public final String drmScheme;
    public final String drmLicenseUrl;
    public final int positionInCategory;
    public final Long deletedTime;

    public MovieSummary(long id, long categoryId, int xcId, String stalkerJson, String name, String url, String image,
                        float rating, long addedTime, String drmScheme, String drmLicenseUrl, int positionInCategory,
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
