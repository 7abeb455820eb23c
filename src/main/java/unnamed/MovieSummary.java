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

    /**
     * Compares the stored row with the movie as read from the portal, column by column as the
     * update writes them (as Movie.compareWith; StalkerResponseAlt does the same for series); the
     * portal's item JSON only where compareJson is set.
     */
    public MovieDiff compareWith(MovieEntity item, boolean compareJson) {
        if (!java.util.Objects.equals(categoryId, item.categoryId) || !java.util.Objects.equals(xcId, item.xcId)
                || (compareJson && !java.util.Objects.equals(stalkerJson, item.stalkerJson))
                || !java.util.Objects.equals(name, item.name) || !java.util.Objects.equals(url, item.url)
                || !java.util.Objects.equals(image, item.image) || !java.util.Objects.equals(rating, item.rating)
                || !java.util.Objects.equals(addedTime, item.addedTime)
                || !java.util.Objects.equals(drmScheme, item.drmScheme)
                || !java.util.Objects.equals(drmLicenseUrl, item.drmLicenseUrl)
                || !java.util.Objects.equals(deletedTime, item.deletedTime)) {
            return MovieDiff.CHANGED;
        }
        return java.util.Objects.equals(positionInCategory, item.positionInCategory) ? MovieDiff.SAME : MovieDiff.POSITION;
    }
}
