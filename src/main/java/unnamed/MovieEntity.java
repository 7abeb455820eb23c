package unnamed;

/**
 * A row of movies: one movie of a playlist's category, with its Xtream Codes or Stalker id (and
 * the Stalker item as JSON), its stream url, poster, rating and added time, DRM, position in the
 * category, the tracks and display mode last chosen, whether it is a favourite, and when and how
 * far it was last played. deletedTime is set once the source no longer lists it.
 */
public final class MovieEntity {
    public final long id;
    public final long playlistId;
    public final Long categoryId;
    public final Integer xcId;
    public final Long stalkerId;
    public final String stalkerJson;
    public final String name;
    public final String url;
    public final String image;
    public final Float rating;
    public final Long addedTime;
    public final String drmScheme;
    public final String drmLicenseUrl;
    public final Integer positionInCategory;
    public final TrackSelection audioTrackSelection;
    public final TrackSelection videoTrackSelection;
    public final TrackSelection closedCaptionsSelection;
    public final DisplayMode displayMode;
    public final Integer audioOffset;
    public final Boolean isFavorite;
    public final Long lastTurnOnTime;
    public final Long lastPlayedPositionMs;
    public final Long durationMs;
    public final Long deletedTime;

    public MovieEntity(long id, long playlistId, Long categoryId, Integer xcId, Long stalkerId, String stalkerJson,
                       String name, String url, String image, Float rating, Long addedTime, String drmScheme,
                       String drmLicenseUrl, Integer positionInCategory, TrackSelection audioTrackSelection,
                       TrackSelection videoTrackSelection, TrackSelection closedCaptionsSelection,
                       DisplayMode displayMode, Integer audioOffset, Boolean isFavorite, Long lastTurnOnTime,
                       Long lastPlayedPositionMs, Long durationMs, Long deletedTime) {
        this.id = id;
        this.playlistId = playlistId;
        this.categoryId = categoryId;
        this.xcId = xcId;
        this.stalkerId = stalkerId;
        this.stalkerJson = stalkerJson;
        this.name = name;
        this.url = url;
        this.image = image;
        this.rating = rating;
        this.addedTime = addedTime;
        this.drmScheme = drmScheme;
        this.drmLicenseUrl = drmLicenseUrl;
        this.positionInCategory = positionInCategory;
        this.audioTrackSelection = audioTrackSelection;
        this.videoTrackSelection = videoTrackSelection;
        this.closedCaptionsSelection = closedCaptionsSelection;
        this.displayMode = displayMode;
        this.audioOffset = audioOffset;
        this.isFavorite = isFavorite;
        this.lastTurnOnTime = lastTurnOnTime;
        this.lastPlayedPositionMs = lastPlayedPositionMs;
        this.durationMs = durationMs;
        this.deletedTime = deletedTime;
    }

    /** The synced columns of this movie as the update of the stored row of the given id writes them. */
    public Movie withId(long id) {
        return new Movie(id, categoryId, xcId, stalkerJson, name, url, image, rating, addedTime, drmScheme, drmLicenseUrl,
                positionInCategory, deletedTime);
    }
}
