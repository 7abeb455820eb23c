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

    /**
     * Compares the row with the movie as read from the playlist, column by column as the update
     * writes them; the url only where compareUrl is set (an Xtream Codes movie's url is built from
     * its id when played).
     */
    public MovieDiff compareWith(MovieEntity item, boolean compareUrl) {
        if (!java.util.Objects.equals(categoryId, item.categoryId) || !java.util.Objects.equals(xcId, item.xcId)
                || !java.util.Objects.equals(stalkerJson, item.stalkerJson) || !java.util.Objects.equals(name, item.name)
                || (compareUrl && !java.util.Objects.equals(url, item.url)) || !java.util.Objects.equals(image, item.image)
                || !java.util.Objects.equals(rating, item.rating) || !java.util.Objects.equals(addedTime, item.addedTime)
                || !java.util.Objects.equals(drmScheme, item.drmScheme)
                || !java.util.Objects.equals(drmLicenseUrl, item.drmLicenseUrl)
                || !java.util.Objects.equals(deletedTime, item.deletedTime)) {
            return MovieDiff.CHANGED;
        }
        return java.util.Objects.equals(positionInCategory, item.positionInCategory) ? MovieDiff.SAME : MovieDiff.POSITION;
    }
}
