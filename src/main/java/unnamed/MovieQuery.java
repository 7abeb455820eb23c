/*
 * Runs one of two read queries for a single movie id and turns the matching row into an object, or
 * returns null when no row matches. invoke casts its two arguments to a database connection and a
 * continuation. It then calls create to make a fresh instance of the same kind that holds that
 * connection, and runs that instance's invokeSuspend. invokeSuspend prepares the SQL, binds the
 * id, steps once, maps each column and closes the statement on every path. Kind 0 maps columns
 * looked up by name into a MovieEntity, while kind 1 and every other kind run the same join and
 * map columns by fixed position into a MovieForPlayer. Any throwable, including the one raised for
 * a null display mode, leaves invokeSuspend unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import androidx.room.util.SQLiteStatementUtil;

/**
 * Coroutine block that reads a single movie by id from the database.
 * Kind 0 loads the full movie row, the other kinds load the movie together with
 * its playlist data as needed by the player.
 */
public final class MovieQuery extends SuspendLambdaBase implements BinaryFunction {
    /**
     * Set only by create on the fresh instance it returns, and cast to AppDatabase in
     * invokeSuspend; on an instance not built by create it stays null, so the first prepare call
     * would fail with a NullPointerException.
     */
    public Object connection;
    /**
     * Chooses the branch in invokeSuspend, invoke and create; 0 picks the by-name movie row, and
     * any other value takes the join query, so 1, 2 and, say, 7 all give the same result.
     */
    public final int queryKind;
    /**
     * Bound as the only parameter of whichever query runs; it is copied unchanged into every
     * instance create makes.
     */
    public final long movieId;
    /**
     * Passed along to every instance create makes, so each copy shares the same object as the one
     * it came from.
     */
    public final FlowCoordinator dao;

    /**
     * The continuation goes to the base constructor together with the fixed value 2, and the
     * remaining arguments are stored as they are given; connection is left unset here.
     */
    public MovieQuery(long movieId, FlowCoordinator dao, Continuation continuation, int queryKind) {
        super(2, continuation);
        this.queryKind = queryKind;
        this.movieId = movieId;
        this.dao = dao;
    }

    /**
     * Runs the chosen query on connection and returns the mapped object, or null when step finds
     * no row; only the first row is ever read, so a second matching row is ignored.
     */
    @Override
    public final Object invokeSuspend(Object state) {
        // Every throwable from preparing, binding, stepping or mapping reaches the catch at the
        // end, where it is rethrown as it is rather than wrapped.
        try {
            int queryKind = this.queryKind;
            long movieId = this.movieId;
            Object result = null;
            // Stays true for the whole call; the join branches use it as the value for a nonzero
            // is_favorite.
            boolean trueValue = true;
            // The unchecked cast needs create to have stored an AppDatabase here; any other object
            // fails with ClassCastException before any SQL runs.
            AppDatabase connection = (AppDatabase) this.connection;
            switch (queryKind) {
                case 0:
                    {
                        // The resume value passed in is checked first, before any statement is
                        // prepared, so nothing touches the database when that check throws.
                        ResultChecks.throwOnFailure(state);
                        // Selects every column, so the lookups below find each one by name,
                        // whatever order the table declares them in.
                        SqlStatement statement = connection.prepare("SELECT * FROM movies WHERE id == ?");
                        try {
                            // The id fills the single ? in the WHERE clause, so a query matches at
                            // most the rows carrying that id.
                            statement.bindLong(movieId, 1);
                            // All indexes are resolved before stepping; if any named column is
                            // missing, getColumnIndexOrThrow throws before a row is read and the
                            // finally block still closes the statement.
                            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                            int playlistIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "playlist_id");
                            int categoryIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_id");
                            int xcIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "xc_id");
                            int stalkerIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stalker_id");
                            int stalkerJsonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stalker_json");
                            int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                            int urlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "url");
                            int imageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "image");
                            int ratingColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rating");
                            int addedTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "added_time");
                            int drmSchemeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drm_scheme");
                            int drmLicenseUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drm_license_url");
                            int positionInCategoryColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "position_in_category");
                            int audioTrackSelectionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "audio_track_selection");
                            int videoTrackSelectionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "video_track_selection");
                            int closedCaptionsSelectionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "closed_captions_selection");
                            int displayModeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "display_mode");
                            int audioOffsetColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "audio_offset");
                            int isFavoriteColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_favorite");
                            int lastTurnOnTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_turn_on_time");
                            int lastPlayedPositionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_played_position_ms");
                            int durationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "duration_ms");
                            int deletedTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deleted_time");
                            // When step returns false, result keeps its initial null and the
                            // branch returns null instead of a MovieEntity.
                            if (statement.step()) {
                                long id = statement.getLong(idColumn);
                                long playlistId = statement.getLong(playlistIdColumn);
                                // Each nullable column is checked with isNull before reading,
                                // because reading a SQL NULL as a number gives a value instead of
                                // null; the boxed value keeps the difference between missing and
                                // zero.
                                Long categoryId;
                                if (statement.isNull(categoryIdColumn)) {
                                    categoryId = null;
                                } else {
                                    long raw = statement.getLong(categoryIdColumn);
                                    categoryId = new Long(raw);
                                }
                                Integer xcId;
                                if (statement.isNull(xcIdColumn)) {
                                    xcId = null;
                                } else {
                                    // Narrowing the stored long to int keeps only the low 32 bits,
                                    // so a stored 4294967297 comes back as 1; values that fit in
                                    // an int pass through unchanged.
                                    int raw = (int) statement.getLong(xcIdColumn);
                                    xcId = new Integer(raw);
                                }
                                Long stalkerId;
                                if (statement.isNull(stalkerIdColumn)) {
                                    stalkerId = null;
                                } else {
                                    long raw = statement.getLong(stalkerIdColumn);
                                    stalkerId = new Long(raw);
                                }
                                String stalkerJson = statement.isNull(stalkerJsonColumn) ? null : statement.getText(stalkerJsonColumn);
                                // Name is read without an isNull check, unlike the text columns
                                // around it.
                                String name = statement.getText(nameColumn);
                                String url = statement.isNull(urlColumn) ? null : statement.getText(urlColumn);
                                String image = statement.isNull(imageColumn) ? null : statement.getText(imageColumn);
                                Float rating;
                                if (statement.isNull(ratingColumn)) {
                                    rating = null;
                                } else {
                                    // The column is read as a double and narrowed to float, so
                                    // 4.35 becomes the nearest float, about 4.3499999.
                                    float raw = (float) statement.getDouble(ratingColumn);
                                    rating = new Float(raw);
                                }
                                Long addedTime;
                                if (statement.isNull(addedTimeColumn)) {
                                    addedTime = null;
                                } else {
                                    long raw = statement.getLong(addedTimeColumn);
                                    addedTime = new Long(raw);
                                }
                                String drmScheme = statement.isNull(drmSchemeColumn) ? null : statement.getText(drmSchemeColumn);
                                String drmLicenseUrl = statement.isNull(drmLicenseUrlColumn) ? null : statement.getText(drmLicenseUrlColumn);
                                Integer positionInCategory;
                                if (statement.isNull(positionInCategoryColumn)) {
                                    positionInCategory = null;
                                } else {
                                    int raw = (int) statement.getLong(positionInCategoryColumn);
                                    positionInCategory = new Integer(raw);
                                }
                                // A NULL column passes null to the converter; whatever
                                // toTrackSelection returns for it is stored, with no non-null
                                // check here.
                                TrackSelection audioTrackSelection = Converters.toTrackSelection(statement.isNull(audioTrackSelectionColumn)
                                        ? null : statement.getText(audioTrackSelectionColumn));
                                TrackSelection videoTrackSelection = Converters.toTrackSelection(statement.isNull(videoTrackSelectionColumn)
                                        ? null : statement.getText(videoTrackSelectionColumn));
                                TrackSelection closedCaptionsSelection = Converters.toTrackSelection(statement.isNull(closedCaptionsSelectionColumn)
                                        ? null : statement.getText(closedCaptionsSelectionColumn));
                                Integer displayModeValue;
                                if (statement.isNull(displayModeColumn)) {
                                    displayModeValue = null;
                                } else {
                                    int raw = (int) statement.getLong(displayModeColumn);
                                    displayModeValue = new Integer(raw);
                                }
                                // The stored integer, or null for a NULL column, goes through
                                // toDisplayMode; unlike the track selections, a null outcome is
                                // rejected just below.
                                DisplayMode displayMode = Converters.toDisplayMode(displayModeValue);
                                // A null display mode ends the read with IllegalStateException
                                // instead of a MovieEntity; the finally block still closes the
                                // statement, and the outer catch rethrows the exception unchanged.
                                if (displayMode == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.DisplayMode', but it was NULL.");
                                }
                                Integer audioOffset;
                                if (statement.isNull(audioOffsetColumn)) {
                                    audioOffset = null;
                                } else {
                                    int raw = (int) statement.getLong(audioOffsetColumn);
                                    audioOffset = new Integer(raw);
                                }
                                Number isFavoriteValue;
                                if (statement.isNull(isFavoriteColumn)) {
                                    isFavoriteValue = null;
                                } else {
                                    int raw = (int) statement.getLong(isFavoriteColumn);
                                    isFavoriteValue = new Integer(raw);
                                }
                                // Maps a stored integer to a Boolean with every nonzero value
                                // true, so 0 gives false, 1 and 2 give true, and NULL stays null.
                                Boolean isFavorite = isFavoriteValue != null ? Boolean.valueOf(isFavoriteValue.intValue() != 0) : null;
                                Long lastTurnOnTime;
                                if (statement.isNull(lastTurnOnTimeColumn)) {
                                    lastTurnOnTime = null;
                                } else {
                                    long raw = statement.getLong(lastTurnOnTimeColumn);
                                    lastTurnOnTime = new Long(raw);
                                }
                                Long lastPlayedPositionMs;
                                if (statement.isNull(lastPlayedPositionColumn)) {
                                    lastPlayedPositionMs = null;
                                } else {
                                    long raw = statement.getLong(lastPlayedPositionColumn);
                                    lastPlayedPositionMs = new Long(raw);
                                }
                                Long durationMs;
                                if (statement.isNull(durationColumn)) {
                                    durationMs = null;
                                } else {
                                    long raw = statement.getLong(durationColumn);
                                    durationMs = new Long(raw);
                                }
                                Long deletedTime;
                                if (statement.isNull(deletedTimeColumn)) {
                                    deletedTime = null;
                                } else {
                                    long raw = statement.getLong(deletedTimeColumn);
                                    deletedTime = new Long(raw);
                                }
                                // Arguments follow the column order of the lookups above, with
                                // category_id third and deleted_time last; each nullable value is
                                // passed boxed or as null.
                                result = new MovieEntity(id, playlistId, categoryId, xcId, stalkerId, stalkerJson, name, url, image, rating, addedTime, drmScheme, drmLicenseUrl,
                                        positionInCategory, audioTrackSelection, videoTrackSelection, closedCaptionsSelection, displayMode,
                                        audioOffset, isFavorite, lastTurnOnTime, lastPlayedPositionMs, durationMs, deletedTime);
                            }
                        } finally {
                            // Closing in finally releases the statement whether the row mapped, no
                            // row existed, or mapping threw.
                            statement.close();
                        }
                        // Returns a MovieEntity when a row was found and null otherwise.
                        return result;
                    }
                case 1:
                    {
                        ResultChecks.throwOnFailure(state);
                        // Both joins pick the single row for the bound id. The INNER JOIN drops a
                        // movie whose playlist_id matches no playlists row. With the LEFT JOIN, a
                        // movie without a matching category still returns, with all category
                        // columns NULL, so deleted_time IS NULL holds. A movie whose category has
                        // a non-null deleted_time returns no row, and the branch gives null.
                        SqlStatement statement = connection.prepare("\n        SELECT m.id, m.xc_id, m.stalker_id, m.stalker_json, c.stalker_type, m.name, m.url, p.id playlist_id,\n        p.url playlist_url, p.user_agent playlist_user_agent, m.drm_scheme, m.drm_license_url, m.audio_track_selection,\n        m.video_track_selection, m.closed_captions_selection, m.display_mode, m.audio_offset, m.is_favorite,\n        m.last_turn_on_time, m.last_played_position_ms, m.duration_ms\n        FROM movies m\n        INNER JOIN playlists p ON m.playlist_id == p.id\n        LEFT OUTER JOIN movie_categories c ON m.category_id == c.id\n        WHERE m.id == ? AND c.deleted_time IS NULL\n        ");
                        try {
                            statement.bindLong(movieId, 1);
                            if (statement.step()) {
                                // Columns are read by their position in the SELECT list, so
                                // positions 0 to 20 must stay in step with it; position 7, for
                                // example, is the playlist id aliased playlist_id.
                                long id = statement.getLong(0);
                                Integer xcId;
                                if (statement.isNull(1)) {
                                    xcId = null;
                                } else {
                                    int raw = (int) statement.getLong(1);
                                    xcId = new Integer(raw);
                                }
                                Long stalkerId;
                                if (statement.isNull(2)) {
                                    stalkerId = null;
                                } else {
                                    long raw = statement.getLong(2);
                                    stalkerId = new Long(raw);
                                }
                                String stalkerJson = statement.isNull(3) ? null : statement.getText(3);
                                // stalker_type comes from the category side of the LEFT JOIN, so
                                // it is null both when the value is NULL and when the movie has no
                                // category.
                                String stalkerType = statement.isNull(4) ? null : statement.getText(4);
                                String name = statement.getText(5);
                                String url = statement.isNull(6) ? null : statement.getText(6);
                                // The playlist id and URL come from the inner-joined playlists row
                                // and are read without an isNull check, unlike most columns from
                                // movies.
                                long playlistId = statement.getLong(7);
                                String playlistUrl = statement.getText(8);
                                String playlistUserAgent = statement.isNull(9) ? null : statement.getText(9);
                                String drmScheme = statement.isNull(10) ? null : statement.getText(10);
                                String drmLicenseUrl = statement.isNull(11) ? null : statement.getText(11);
                                TrackSelection audioTrackSelection = Converters.toTrackSelection(statement.isNull(12)
                                        ? null : statement.getText(12));
                                TrackSelection videoTrackSelection = Converters.toTrackSelection(statement.isNull(13)
                                        ? null : statement.getText(13));
                                TrackSelection closedCaptionsSelection = Converters.toTrackSelection(statement.isNull(14)
                                        ? null : statement.getText(14));
                                Integer displayModeValue;
                                if (statement.isNull(15)) {
                                    displayModeValue = null;
                                } else {
                                    int raw = (int) statement.getLong(15);
                                    displayModeValue = new Integer(raw);
                                }
                                // Same conversion and null check as the by-name branch; a null
                                // outcome throws IllegalStateException and produces no
                                // MovieForPlayer.
                                DisplayMode displayMode = Converters.toDisplayMode(displayModeValue);
                                if (displayMode == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.DisplayMode', but it was NULL.");
                                }
                                Integer audioOffset;
                                if (statement.isNull(16)) {
                                    audioOffset = null;
                                } else {
                                    int raw = (int) statement.getLong(16);
                                    audioOffset = new Integer(raw);
                                }
                                Number isFavoriteValue;
                                if (statement.isNull(17)) {
                                    isFavoriteValue = null;
                                } else {
                                    int raw = (int) statement.getLong(17);
                                    isFavoriteValue = new Integer(raw);
                                }
                                // Works like the mapping in kind 0, with trueValue as the true
                                // result, so 0 gives false, any other integer gives true and NULL
                                // gives null.
                                Boolean isFavorite = isFavoriteValue != null ? Boolean.valueOf(isFavoriteValue.intValue() == 0 ? false : trueValue) : null;
                                Long lastTurnOnTime;
                                if (statement.isNull(18)) {
                                    lastTurnOnTime = null;
                                } else {
                                    long raw = statement.getLong(18);
                                    lastTurnOnTime = new Long(raw);
                                }
                                Long lastPlayedPositionMs;
                                if (statement.isNull(19)) {
                                    lastPlayedPositionMs = null;
                                } else {
                                    long raw = statement.getLong(19);
                                    lastPlayedPositionMs = new Long(raw);
                                }
                                Long durationMs;
                                if (statement.isNull(20)) {
                                    durationMs = null;
                                } else {
                                    long raw = statement.getLong(20);
                                    durationMs = new Long(raw);
                                }
                                // Arguments follow the positions 0 through 20 in order, with the
                                // playlist values taken from positions 7 to 9 between url and
                                // drm_scheme.
                                result = new MovieForPlayer(id, xcId, stalkerId, stalkerJson, stalkerType, name, url, playlistId, playlistUrl, playlistUserAgent, drmScheme, drmLicenseUrl,
                                        audioTrackSelection, videoTrackSelection, closedCaptionsSelection, displayMode, audioOffset, isFavorite,
                                        lastTurnOnTime, lastPlayedPositionMs, durationMs);
                            }
                        } finally {
                            // Closed on every path, including an IllegalStateException from the
                            // display-mode check.
                            statement.close();
                        }
                        return result;
                    }
                // Any kind other than 0 or 1, including the 2 that create assigns, lands here and
                // runs the same SQL and mapping as kind 1.
                default:
                    {
                        ResultChecks.throwOnFailure(state);
                        SqlStatement statement = connection.prepare("\n        SELECT m.id, m.xc_id, m.stalker_id, m.stalker_json, c.stalker_type, m.name, m.url, p.id playlist_id,\n        p.url playlist_url, p.user_agent playlist_user_agent, m.drm_scheme, m.drm_license_url, m.audio_track_selection,\n        m.video_track_selection, m.closed_captions_selection, m.display_mode, m.audio_offset, m.is_favorite,\n        m.last_turn_on_time, m.last_played_position_ms, m.duration_ms\n        FROM movies m\n        INNER JOIN playlists p ON m.playlist_id == p.id\n        LEFT OUTER JOIN movie_categories c ON m.category_id == c.id\n        WHERE m.id == ? AND c.deleted_time IS NULL\n        ");
                        try {
                            statement.bindLong(movieId, 1);
                            if (statement.step()) {
                                long id = statement.getLong(0);
                                Integer xcId;
                                if (statement.isNull(1)) {
                                    xcId = null;
                                } else {
                                    int raw = (int) statement.getLong(1);
                                    xcId = new Integer(raw);
                                }
                                Long stalkerId;
                                if (statement.isNull(2)) {
                                    stalkerId = null;
                                } else {
                                    long raw = statement.getLong(2);
                                    stalkerId = new Long(raw);
                                }
                                String stalkerJson = statement.isNull(3) ? null : statement.getText(3);
                                String stalkerType = statement.isNull(4) ? null : statement.getText(4);
                                String name = statement.getText(5);
                                String url = statement.isNull(6) ? null : statement.getText(6);
                                long playlistId = statement.getLong(7);
                                String playlistUrl = statement.getText(8);
                                String playlistUserAgent = statement.isNull(9) ? null : statement.getText(9);
                                String drmScheme = statement.isNull(10) ? null : statement.getText(10);
                                String drmLicenseUrl = statement.isNull(11) ? null : statement.getText(11);
                                TrackSelection audioTrackSelection = Converters.toTrackSelection(statement.isNull(12)
                                        ? null : statement.getText(12));
                                TrackSelection videoTrackSelection = Converters.toTrackSelection(statement.isNull(13)
                                        ? null : statement.getText(13));
                                TrackSelection closedCaptionsSelection = Converters.toTrackSelection(statement.isNull(14)
                                        ? null : statement.getText(14));
                                Integer displayModeValue;
                                if (statement.isNull(15)) {
                                    displayModeValue = null;
                                } else {
                                    int raw = (int) statement.getLong(15);
                                    displayModeValue = new Integer(raw);
                                }
                                DisplayMode displayMode = Converters.toDisplayMode(displayModeValue);
                                if (displayMode == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.DisplayMode', but it was NULL.");
                                }
                                Integer audioOffset;
                                if (statement.isNull(16)) {
                                    audioOffset = null;
                                } else {
                                    int raw = (int) statement.getLong(16);
                                    audioOffset = new Integer(raw);
                                }
                                Number isFavoriteValue;
                                if (statement.isNull(17)) {
                                    isFavoriteValue = null;
                                } else {
                                    int raw = (int) statement.getLong(17);
                                    isFavoriteValue = new Integer(raw);
                                }
                                Boolean isFavorite = isFavoriteValue != null ? Boolean.valueOf(isFavoriteValue.intValue() == 0 ? false : trueValue) : null;
                                Long lastTurnOnTime;
                                if (statement.isNull(18)) {
                                    lastTurnOnTime = null;
                                } else {
                                    long raw = statement.getLong(18);
                                    lastTurnOnTime = new Long(raw);
                                }
                                Long lastPlayedPositionMs;
                                if (statement.isNull(19)) {
                                    lastPlayedPositionMs = null;
                                } else {
                                    long raw = statement.getLong(19);
                                    lastPlayedPositionMs = new Long(raw);
                                }
                                Long durationMs;
                                if (statement.isNull(20)) {
                                    durationMs = null;
                                } else {
                                    long raw = statement.getLong(20);
                                    durationMs = new Long(raw);
                                }
                                result = new MovieForPlayer(id, xcId, stalkerId, stalkerJson, stalkerType, name, url, playlistId, playlistUrl, playlistUserAgent, drmScheme, drmLicenseUrl,
                                        audioTrackSelection, videoTrackSelection, closedCaptionsSelection, displayMode, audioOffset, isFavorite,
                                        lastTurnOnTime, lastPlayedPositionMs, durationMs);
                            }
                        } finally {
                            statement.close();
                        }
                        return result;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is only reached in form; the caught
            // throwable leaves the method as its own type, checked or not.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Starts a run: first must be the AppDatabase and second the Continuation, or the casts throw
     * ClassCastException before any query is made.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        int queryKind = this.queryKind;
        // The shared unit value serves as the initial resume value handed to invokeSuspend.
        UnitValue unit = UnitValue.INSTANCE;
        AppDatabase connection = (AppDatabase) first;
        Continuation continuation = (Continuation) second;
        switch (queryKind) {
            case 0:
                // create returns a new instance holding the connection, so this instance's
                // connection field is never written and it can be invoked again with another
                // connection.
                return ((MovieQuery) create(continuation, connection)).invokeSuspend(unit);
            case 1:
                return ((MovieQuery) create(continuation, connection)).invokeSuspend(unit);
            // All three branches make the same call; the kind only affects which query the new
            // instance runs.
            default:
                return ((MovieQuery) create(continuation, connection)).invokeSuspend(unit);
        }
    }

    /**
     * Builds the instance that will run the query, copying movieId and dao and storing the given
     * connection so invokeSuspend can cast it.
     */
    @Override
    public final Continuation create(Continuation continuation, Object connection) {
        // Kinds 0 and 1 are copied as they are, and any other kind becomes 2; for example, a
        // queryKind of 5 yields a copy of kind 2, which invokeSuspend still handles in its default
        // branch.
        switch (queryKind) {
            case 0:
                {
                    FlowCoordinator dao = this.dao;
                    MovieQuery query = new MovieQuery(movieId, dao, continuation, 0);
                    // Set after construction because the constructor takes no connection;
                    // invokeSuspend reads this field, so it must be set before that call.
                    query.connection = connection;
                    return query;
                }
            case 1:
                {
                    FlowCoordinator dao = this.dao;
                    MovieQuery query = new MovieQuery(movieId, dao, continuation, 1);
                    query.connection = connection;
                    return query;
                }
            default:
                {
                    FlowCoordinator dao = this.dao;
                    // Normalizing to 2 does not change behaviour, since invokeSuspend and invoke
                    // treat every kind other than 0 and 1 the same way.
                    MovieQuery query = new MovieQuery(movieId, dao, continuation, 2);
                    query.connection = connection;
                    return query;
                }
        }
    }

    // Rethrows any throwable without declaring it, so checked exceptions pass through unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so it never raises ClassCastException
        // and the exact throwable object passed in is the one thrown.
        throw (T) thrown;
    }
}
