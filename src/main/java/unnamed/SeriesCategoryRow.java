package unnamed;

/**
 * A Stalker series category of an enabled playlist, with the playlist's name, url and position,
 * as the series categories query reads it (DaoQueryLambda case 4); the movie categories query
 * (AllMoviesQuery kind 12) reads the same columns of movie_categories into it.
 */
public final class SeriesCategoryRow {
    public final long id;
    public final long playlistId;
    public final String playlistName;
    public final String playlistUrl;
    public final int playlistPosition;
    public final Long stalkerId;
    public final Long stalkerGenreId;
    public final String stalkerType;
    public final String name;
    public final boolean isVisible;

    public SeriesCategoryRow(long id, long playlistId, String playlistName, String playlistUrl, int playlistPosition,
            Long stalkerId, Long stalkerGenreId, String stalkerType, String name, boolean isVisible) {
        this.id = id;
        this.playlistId = playlistId;
        this.playlistName = playlistName;
        this.playlistUrl = playlistUrl;
        this.playlistPosition = playlistPosition;
        this.stalkerId = stalkerId;
        this.stalkerGenreId = stalkerGenreId;
        this.stalkerType = stalkerType;
        this.name = name;
        this.isVisible = isVisible;
    }
}
