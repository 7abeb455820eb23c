/*
 * Runs one of two read-only SQL lookups for a single series id, chosen by selector. Selector 0
 * reads every column of the series row into a Series3. Any other selector reads a series joined
 * with its playlist and category into a SeriesForPlayer. invoke calls create to build a fresh
 * instance that carries the database and continuation, then runs invokeSuspend on it directly.
 * Both lookups return null when no row matches, and they close the statement in a finally block.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import androidx.room.util.SQLiteStatementUtil;

public final class SeriesQuery extends BaseItem implements SuspendFunction2 {
    /**
     * Set by create on the new instance before invokeSuspend runs; invokeSuspend casts it to
     * AppDatabase.
     */
    public Object database;
    /**
     * 0 selects the full series row; any other value selects the player query.
     */
    public final int selector;
    public final long seriesId;
    /**
     * Copied into each instance that create builds.
     */
    public final ChannelLoader2 repository;

    public SeriesQuery(long seriesId, ChannelLoader2 repository, Continuation emitter, int selector) {
        super(2, emitter);
        this.selector = selector;
        this.seriesId = seriesId;
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        long seriesId = this.seriesId;
        AppDatabase appDatabase = (AppDatabase) this.database;
        switch (this.selector) {
            case 0: {
                // Checks the result the instance was resumed with before it touches the database.
                ResultChecks.throwOnFailure(result);
                SqlStatement statement = appDatabase.compileStatement("SELECT * FROM series WHERE id == ?");
                Series3 series;
                try {
                    // Binds the series id to the single ? placeholder, which is parameter index 1.
                    statement.bindLong(seriesId, 1);
                    // Because the query is SELECT *, each column is located by name, so the
                    // table's column order does not matter to the reads below.
                    int idIndex = SQLiteStatementUtil.getColumnIndex(statement, "id");
                    int playlistIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "playlist_id");
                    int categoryIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "category_id");
                    int xcIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "xc_id");
                    int stalkerIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "stalker_id");
                    int stalkerJsonIndex = SQLiteStatementUtil.getColumnIndex(statement, "stalker_json");
                    int nameIndex = SQLiteStatementUtil.getColumnIndex(statement, "name");
                    int imageIndex = SQLiteStatementUtil.getColumnIndex(statement, "image");
                    int ratingIndex = SQLiteStatementUtil.getColumnIndex(statement, "rating");
                    int lastModifiedTimeIndex = SQLiteStatementUtil.getColumnIndex(statement, "last_modified_time");
                    int positionInCategoryIndex = SQLiteStatementUtil.getColumnIndex(statement, "position_in_category");
                    int audioTrackSelectionIndex = SQLiteStatementUtil.getColumnIndex(statement, "audio_track_selection");
                    int videoTrackSelectionIndex = SQLiteStatementUtil.getColumnIndex(statement, "video_track_selection");
                    int closedCaptionsSelectionIndex = SQLiteStatementUtil.getColumnIndex(statement, "closed_captions_selection");
                    int displayModeIndex = SQLiteStatementUtil.getColumnIndex(statement, "display_mode");
                    int audioOffsetIndex = SQLiteStatementUtil.getColumnIndex(statement, "audio_offset");
                    int isFavoriteIndex = SQLiteStatementUtil.getColumnIndex(statement, "is_favorite");
                    int lastTurnOnTimeIndex = SQLiteStatementUtil.getColumnIndex(statement, "last_turn_on_time");
                    int lastEpisodeXcIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "last_episode_xc_id");
                    int deletedTimeIndex = SQLiteStatementUtil.getColumnIndex(statement, "deleted_time");
                    // Only the first matching row is read; if there is none, the result is null.
                    if (statement.moveToNext()) {
                        long id = statement.getLong(idIndex);
                        long playlistId = statement.getLong(playlistIdIndex);
                        Long categoryId = statement.isNull(categoryIdIndex) ? null : Long.valueOf(statement.getLong(categoryIdIndex));
                        // SQLite hands integers back as 64-bit longs, so this cast keeps only the
                        // low 32 bits of a larger value.
                        Integer xcId = statement.isNull(xcIdIndex) ? null : Integer.valueOf((int) statement.getLong(xcIdIndex));
                        Long stalkerId = statement.isNull(stalkerIdIndex) ? null : Long.valueOf(statement.getLong(stalkerIdIndex));
                        String stalkerJson = statement.isNull(stalkerJsonIndex) ? null : statement.getString(stalkerJsonIndex);
                        String name = statement.getString(nameIndex);
                        String image = statement.isNull(imageIndex) ? null : statement.getString(imageIndex);
                        // The stored real is read as a double and narrowed to float.
                        Float rating = statement.isNull(ratingIndex) ? null : Float.valueOf((float) statement.getDouble(ratingIndex));
                        Long lastModifiedTime = statement.isNull(lastModifiedTimeIndex) ? null : Long.valueOf(statement.getLong(lastModifiedTimeIndex));
                        Integer positionInCategory = statement.isNull(positionInCategoryIndex) ? null : Integer.valueOf((int) statement.getLong(positionInCategoryIndex));
                        // Each of the three track selection columns is a nullable string that is
                        // passed to the converter.
                        TrackSelection audioTrackSelection = Converters.toTrackSelection(statement.isNull(audioTrackSelectionIndex) ? null : statement.getString(audioTrackSelectionIndex));
                        TrackSelection videoTrackSelection = Converters.toTrackSelection(statement.isNull(videoTrackSelectionIndex) ? null : statement.getString(videoTrackSelectionIndex));
                        TrackSelection closedCaptionsSelection = Converters.toTrackSelection(statement.isNull(closedCaptionsSelectionIndex) ? null : statement.getString(closedCaptionsSelectionIndex));
                        Integer displayModeValue = statement.isNull(displayModeIndex) ? null : Integer.valueOf((int) statement.getLong(displayModeIndex));
                        DisplayMode displayMode = Converters.toDisplayMode(displayModeValue);
                        // The display mode must be present; if the converter returns null, the
                        // read fails before a Series3 is built, and the finally block still closes
                        // the statement.
                        if (displayMode == null) {
                            throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.DisplayMode', but it was NULL.");
                        }
                        Integer audioOffset = statement.isNull(audioOffsetIndex) ? null : Integer.valueOf((int) statement.getLong(audioOffsetIndex));
                        Integer isFavoriteValue = statement.isNull(isFavoriteIndex) ? null : Integer.valueOf((int) statement.getLong(isFavoriteIndex));
                        // A stored 0 becomes false and any other integer, such as 1 or 2, becomes
                        // true; NULL stays null.
                        Boolean isFavorite = isFavoriteValue != null ? Boolean.valueOf(isFavoriteValue.intValue() != 0) : null;
                        Long lastTurnOnTime = statement.isNull(lastTurnOnTimeIndex) ? null : Long.valueOf(statement.getLong(lastTurnOnTimeIndex));
                        Integer lastEpisodeXcId = statement.isNull(lastEpisodeXcIdIndex) ? null : Integer.valueOf((int) statement.getLong(lastEpisodeXcIdIndex));
                        Long deletedTime = statement.isNull(deletedTimeIndex) ? null : Long.valueOf(statement.getLong(deletedTimeIndex));
                        series = new Series3(id, playlistId, categoryId, xcId, stalkerId, stalkerJson, name, image, rating, lastModifiedTime, positionInCategory, audioTrackSelection, videoTrackSelection, closedCaptionsSelection, displayMode, audioOffset, isFavorite, lastTurnOnTime, lastEpisodeXcId, deletedTime);
                    } else {
                        series = null;
                    }
                } finally {
                    // Runs whether the read succeeds, finds no row or throws, so the statement is
                    // never left open.
                    statement.close();
                }
                return series;
            }
            default: {
                ResultChecks.throwOnFailure(result);
                // The INNER JOIN drops a series that has no matching playlist. Because
                // c.deleted_time IS NULL sits in WHERE, a series with no category passes (the
                // outer join gives NULL columns), while a series whose category has a deleted_time
                // set returns no row.
                SqlStatement statement = appDatabase.compileStatement("\n        SELECT s.id, s.stalker_id, c.stalker_type, p.id playlist_id, p.url playlist_url, p.user_agent playlist_user_agent,\n        s.audio_track_selection, s.video_track_selection, s.closed_captions_selection, s.display_mode, s.audio_offset,\n        s.is_favorite, s.last_turn_on_time, s.last_episode_xc_id\n        FROM series s\n        INNER JOIN playlists p ON s.playlist_id == p.id\n        LEFT OUTER JOIN series_categories c ON s.category_id == c.id\n        WHERE s.id == ? AND c.deleted_time IS NULL\n        ");
                SeriesForPlayer seriesForPlayer;
                try {
                    statement.bindLong(seriesId, 1);
                    if (statement.moveToNext()) {
                        // Columns are read by position in SELECT order: 0 id, 1 stalker_id, 2
                        // stalker_type, 3 playlist_id, 4 playlist_url, 5 playlist_user_agent, and
                        // 6 to 13 the per-series settings.
                        long id = statement.getLong(0);
                        Long stalkerId = statement.isNull(1) ? null : Long.valueOf(statement.getLong(1));
                        String stalkerType = statement.isNull(2) ? null : statement.getString(2);
                        long playlistId = statement.getLong(3);
                        // The playlist URL is read without a null check, unlike the user agent in
                        // column 5.
                        String playlistUrl = statement.getString(4);
                        String playlistUserAgent = statement.isNull(5) ? null : statement.getString(5);
                        TrackSelection audioTrackSelection = Converters.toTrackSelection(statement.isNull(6) ? null : statement.getString(6));
                        TrackSelection videoTrackSelection = Converters.toTrackSelection(statement.isNull(7) ? null : statement.getString(7));
                        TrackSelection closedCaptionsSelection = Converters.toTrackSelection(statement.isNull(8) ? null : statement.getString(8));
                        Integer displayModeValue = statement.isNull(9) ? null : Integer.valueOf((int) statement.getLong(9));
                        DisplayMode displayMode = Converters.toDisplayMode(displayModeValue);
                        // Same rule as the other query: a null display mode aborts the read with
                        // an exception.
                        if (displayMode == null) {
                            throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.DisplayMode', but it was NULL.");
                        }
                        Integer audioOffset = statement.isNull(10) ? null : Integer.valueOf((int) statement.getLong(10));
                        Integer isFavoriteValue = statement.isNull(11) ? null : Integer.valueOf((int) statement.getLong(11));
                        // Column 11 follows the same rule as above: nonzero is true, 0 is false
                        // and NULL stays null.
                        Boolean isFavorite = isFavoriteValue != null ? Boolean.valueOf(isFavoriteValue.intValue() != 0) : null;
                        Long lastTurnOnTime = statement.isNull(12) ? null : Long.valueOf(statement.getLong(12));
                        Integer lastEpisodeXcId = statement.isNull(13) ? null : Integer.valueOf((int) statement.getLong(13));
                        seriesForPlayer = new SeriesForPlayer(id, stalkerId, stalkerType, playlistId, playlistUrl, playlistUserAgent, audioTrackSelection, videoTrackSelection, closedCaptionsSelection, displayMode, audioOffset, isFavorite, lastTurnOnTime, lastEpisodeXcId);
                    } else {
                        seriesForPlayer = null;
                    }
                } finally {
                    statement.close();
                }
                return seriesForPlayer;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches do the same thing; the selector only matters inside create and
        // invokeSuspend.
        switch (this.selector) {
            case 0:
                // The arguments arrive as (database, continuation), but create takes them in the
                // opposite order.
                return ((SeriesQuery) create((Continuation) obj2, (AppDatabase) obj)).invokeSuspend(UnitValue.INSTANCE);
            default:
                return ((SeriesQuery) create((Continuation) obj2, (AppDatabase) obj)).invokeSuspend(UnitValue.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Continuation emitter, Object database) {
        // Each call builds a new instance with the same seriesId, repository and selector, so this
        // instance's database field is never overwritten.
        switch (this.selector) {
            case 0: {
                SeriesQuery seriesQuery = new SeriesQuery(this.seriesId, this.repository, emitter, 0);
                // Must be set before invokeSuspend, which reads the database from this field.
                seriesQuery.database = database;
                return seriesQuery;
            }
            default: {
                SeriesQuery seriesQuery = new SeriesQuery(this.seriesId, this.repository, emitter, 1);
                seriesQuery.database = database;
                return seriesQuery;
            }
        }
    }
}
