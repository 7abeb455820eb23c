/*
 * Looks up one playlist row by id in the database that arrives as the coroutine receiver, and
 * returns a full Playlist, a smaller PlaylistSummary, or null when no row matches. invoke does not
 * run the query on the receiving instance: it asks create for a fresh copy that carries the same
 * playlistId, dao and mode and holds the receiver in database, then runs that copy's invokeSuspend
 * with the unit value. invokeSuspend switches on mode. Mode 0 reads every playlist column by name,
 * mode 1 hands the same read to loadPlaylist, and any other mode reads a shorter column list by
 * position. Each branch closes its compiled statement in a finally block, and every throwable
 * leaves through rethrowUnchecked unwrapped.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import androidx.room.util.SQLiteStatementUtil;

/**
 * Acts as a two-argument suspend function whose first argument is the database and whose second is
 * the continuation. The instance that runs a query is always a copy made by create, so the
 * instance that invoke is called on keeps its own database field unchanged.
 */
public final class PlaylistLoader extends BaseItem implements SuspendFunction2 {
    /**
     * Holds the receiver database for one run. Only create assigns it, and only on the copy it
     * returns. Every branch of invokeSuspend casts it to AppDatabase and calls compileStatement on
     * it, so it must be set before the body runs.
     */
    public Object             database;
    // Selects which query invokeSuspend runs
    public final int          mode;
    /**
     * Passed unchanged into every copy that create builds.
     */
    public final ProgramDao   dao;
    /**
     * Bound as the only ? parameter in each query below. The value is passed straight through, so
     * an id with no matching row gives a null result rather than an error.
     */
    public final long         playlistId;

    /**
     * Leaves database unset because the constructor has no parameter for it. create fills it in
     * right after construction.
     */
    public PlaylistLoader(long playlistId, ProgramDao dao, Continuation continuation, int mode) {
        super(2, continuation);

        this.mode = mode;
        this.dao = dao;
        this.playlistId = playlistId;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // The receiver must be an AppDatabase. Any other type fails here with ClassCastException
        // before a statement is compiled.
        AppDatabase appdatabase = (AppDatabase) receiver;
        Continuation continuation = (Continuation) completion;
        // Builds a copy bound to this receiver and continuation and runs its body once.
        // UnitValue.INSTANCE is the result value that each branch hands to
        // ResultChecks.throwOnFailure before doing any work.
        return ((PlaylistLoader) create(continuation, appdatabase)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object receiver) {
        PlaylistLoader loader;
        switch (this.mode) {
            case 0:
                loader = new PlaylistLoader(this.playlistId, this.dao, continuation, 0);
                // Set after construction because no constructor parameter carries the receiver.
                // Without this line the copy's invokeSuspend would cast null and fail on
                // compileStatement.
                loader.database = receiver;
                return loader;
            case 1:
                loader = new PlaylistLoader(this.playlistId, this.dao, continuation, 1);
                loader.database = receiver;
                return loader;
            default:
                loader = new PlaylistLoader(this.playlistId, this.dao, continuation, 2);
                loader.database = receiver;
                return loader;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Catches everything, checked exceptions included, so that rethrowUnchecked can pass it on
        // unchanged. This includes the IllegalStateException thrown for a null converter result.
        try {
            AppDatabase appdatabase;
            SqlStatement playlist;

            switch (this.mode) {
                case 0:
                    appdatabase = (AppDatabase) this.database;
                    // Checks the incoming result before any database work, so nothing is compiled
                    // or queried if this throws.
                    ResultChecks.throwOnFailure(result);
                    // Compiled outside the inner try. If compilation throws, there is no statement
                    // to close, and the finally block below only runs once a statement exists.
                    playlist = appdatabase.compileStatement("SELECT * FROM playlists WHERE id == ?");

                    try {
                        // Binds playlistId to placeholder 1, the first and only one, since
                        // statement parameters are numbered from 1. In this wrapper the value
                        // comes first and the index second.
                        playlist.bindLong(this.playlistId, 1);
                        // Column positions are looked up by name because SELECT * fixes no column
                        // order. Every lookup runs before moveToNext, so a table missing any of
                        // these names throws even when no row has the id.
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "id");
                        int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "name");
                        int urlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "url");
                        int isVodColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "is_vod");
                        int isEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "is_enabled");
                        int autoUpdateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "auto_update");
                        int updateIntervalHoursColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "update_interval_hours");
                        int lastUpdateTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "last_update_time");
                        int includeTvChannelsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "include_tv_channels");
                        int includeVodColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "include_vod");
                        int isExpandedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "is_expanded");
                        int isExpandedInMoviesColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "is_expanded_in_movies");
                        int isExpandedInSeriesColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "is_expanded_in_series");
                        int tvgUrlsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "tvg_urls");
                        int tvgShiftColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "tvg_shift");
                        int serverTimezoneColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "server_timezone");
                        int expirationDateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "expiration_date");
                        int maxConnectionsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "max_connections");
                        int channelCountColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "channel_count");
                        int movieCountColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "movie_count");
                        int seriesCountColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "series_count");
                        int catchupTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "catchup_type");
                        int catchupHoursColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "catchup_hours");
                        int catchupSourceColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "catchup_source");
                        int userCatchupTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "user_catchup_type");
                        int userCatchupHoursColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "user_catchup_hours");
                        int userCatchupTimeOffsetColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "user_catchup_time_offset");
                        int isVisibleInAllChannelsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "is_visible_in_all_channels");
                        int isVisibleInAllFavoritesColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "is_visible_in_all_favorites");
                        int logosPriorityColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "logos_priority");
                        int groupsSortingColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "groups_sorting");
                        int prevGroupsSortingColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "prev_groups_sorting");
                        int movieGroupsSortingColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "movie_groups_sorting");
                        int prevMovieGroupsSortingColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "prev_movie_groups_sorting");
                        int seriesGroupsSortingColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "series_groups_sorting");
                        int prevSeriesGroupsSortingColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "prev_series_groups_sorting");
                        int positionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "position");
                        int stalkerTokenColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "stalker_token");
                        int userAgentColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "user_agent");
                        int areNewGroupsVisibleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "are_new_groups_visible");
                        int areNewMovieGroupsVisibleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "are_new_movie_groups_visible");
                        int areNewSeriesGroupsVisibleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "are_new_series_groups_visible");
                        // Reads at most the first matching row. If moveToNext is false, the code
                        // skips the block and returns null.
                        if (playlist.moveToNext()) {
                            // The id, name and url columns are read without an isNull check,
                            // unlike the nullable columns below.
                            long id = playlist.getLong(idColumn);
                            String name = playlist.getString(nameColumn);
                            String url = playlist.getString(urlColumn);
                            // Booleans are stored as integers, and any non-zero value reads as
                            // true, so a stored 2 gives true. The cast to int keeps only the low
                            // 32 bits, so a stored 4294967296 reads as false.
                            boolean isVod = ((int) playlist.getLong(isVodColumn)) != 0;
                            boolean isEnabled = ((int) playlist.getLong(isEnabledColumn)) != 0;
                            boolean autoUpdate = ((int) playlist.getLong(autoUpdateColumn)) != 0;
                            // Narrowed from long to int by the cast. Stored values above
                            // Integer.MAX_VALUE wrap around, for example 2147483648 becomes
                            // -2147483648.
                            int updateIntervalHours = (int) playlist.getLong(updateIntervalHoursColumn);
                            // Kept as a full long with no narrowing, unlike the int fields around
                            // it.
                            long lastUpdateTime = playlist.getLong(lastUpdateTimeColumn);
                            boolean includeTvChannels = ((int) playlist.getLong(includeTvChannelsColumn)) != 0;
                            boolean includeVod = ((int) playlist.getLong(includeVodColumn)) != 0;
                            boolean isExpanded = ((int) playlist.getLong(isExpandedColumn)) != 0;
                            boolean isExpandedInMovies = ((int) playlist.getLong(isExpandedInMoviesColumn)) != 0;
                            boolean isExpandedInSeries = ((int) playlist.getLong(isExpandedInSeriesColumn)) != 0;
                            // Read without an isNull check, unlike serverTimezone just below.
                            String tvgUrls = playlist.getString(tvgUrlsColumn);
                            int tvgShift = (int) playlist.getLong(tvgShiftColumn);
                            // Each nullable column is tested with isNull first, so a NULL cell
                            // becomes a Java null and not a default number or string.
                            String serverTimezone = playlist.isNull(serverTimezoneColumn) ? null : playlist.getString(serverTimezoneColumn);
                            // Boxed into Long only when the cell holds a value. A NULL cell yields
                            // null rather than 0.
                            Long expirationDate = playlist.isNull(expirationDateColumn) ? null : Long.valueOf(playlist.getLong(expirationDateColumn));
                            Integer maxConnections = playlist.isNull(maxConnectionsColumn) ? null : Integer.valueOf((int) playlist.getLong(maxConnectionsColumn));
                            int channelCount = (int) playlist.getLong(channelCountColumn);
                            int movieCount = (int) playlist.getLong(movieCountColumn);
                            int seriesCount = (int) playlist.getLong(seriesCountColumn);
                            // The raw integer, or null for a NULL cell, goes to the converter. The
                            // resulting CatchupType is not checked, so it may be null here.
                            Integer catchupTypeValue = playlist.isNull(catchupTypeColumn) ? null : Integer.valueOf((int) playlist.getLong(catchupTypeColumn));
                            CatchupType catchupType = Converters.toCatchupType(catchupTypeValue);
                            // Nullable like the other catchup settings. A NULL cell leaves
                            // catchupHours null, not zero.
                            Integer catchupHours = playlist.isNull(catchupHoursColumn) ? null : Integer.valueOf((int) playlist.getLong(catchupHoursColumn));
                            String catchupSource = playlist.isNull(catchupSourceColumn) ? null : playlist.getString(catchupSourceColumn);
                            Integer userCatchupTypeValue = playlist.isNull(userCatchupTypeColumn) ? null : Integer.valueOf((int) playlist.getLong(userCatchupTypeColumn));
                            // Converted the same way as catchupType, and also allowed to be null.
                            CatchupType userCatchupType = Converters.toCatchupType(userCatchupTypeValue);
                            Integer userCatchupHours = playlist.isNull(userCatchupHoursColumn) ? null : Integer.valueOf((int) playlist.getLong(userCatchupHoursColumn));
                            Integer userCatchupTimeOffset = playlist.isNull(userCatchupTimeOffsetColumn) ? null : Integer.valueOf((int) playlist.getLong(userCatchupTimeOffsetColumn));
                            boolean isVisibleInAllChannels = ((int) playlist.getLong(isVisibleInAllChannelsColumn)) != 0;
                            boolean isVisibleInAllFavorites = ((int) playlist.getLong(isVisibleInAllFavoritesColumn)) != 0;
                            // Read as a nullable Integer even though the converted value must be
                            // non-null. The converter therefore decides what a NULL cell turns
                            // into.
                            Integer logosPriorityValue = playlist.isNull(logosPriorityColumn) ? null : Integer.valueOf((int) playlist.getLong(logosPriorityColumn));
                            LogosPriority logosPriority = Converters.toLogosPriority(logosPriorityValue);
                            // A null converter result aborts the read with IllegalStateException.
                            // The finally block still closes the statement, and the outer catch
                            // passes the exception on unchanged.
                            if (logosPriority == null) {
                                throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.LogosPriority', but it was NULL.");
                            }
                            // Each of the six sorting columns goes through the same
                            // convert-then-require-non-null step. The first one that converts to
                            // null stops the read, and the later columns are not examined.
                            Integer groupsSortingValue = playlist.isNull(groupsSortingColumn) ? null : Integer.valueOf((int) playlist.getLong(groupsSortingColumn));
                            GroupsSorting groupsSorting = Converters.toGroupsSorting(groupsSortingValue);
                            if (groupsSorting == null) {
                                throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.GroupsSorting', but it was NULL.");
                            }
                            // The same non-null rule applies to the previous group sorting value,
                            // separate from the current one.
                            Integer prevGroupsSortingValue = playlist.isNull(prevGroupsSortingColumn) ? null : Integer.valueOf((int) playlist.getLong(prevGroupsSortingColumn));
                            GroupsSorting prevGroupsSorting = Converters.toGroupsSorting(prevGroupsSortingValue);
                            if (prevGroupsSorting == null) {
                                throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.GroupsSorting', but it was NULL.");
                            }
                            // The movie group sorting pair follows the same rule as the channel
                            // group pair above.
                            Integer movieGroupsSortingValue = playlist.isNull(movieGroupsSortingColumn) ? null : Integer.valueOf((int) playlist.getLong(movieGroupsSortingColumn));
                            GroupsSorting movieGroupsSorting = Converters.toGroupsSorting(movieGroupsSortingValue);
                            if (movieGroupsSorting == null) {
                                throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.GroupsSorting', but it was NULL.");
                            }
                            // The previous movie sorting value must also convert to non-null, or
                            // the read stops here.
                            Integer prevMovieGroupsSortingValue = playlist.isNull(prevMovieGroupsSortingColumn) ? null : Integer.valueOf((int) playlist.getLong(prevMovieGroupsSortingColumn));
                            GroupsSorting prevMovieGroupsSorting = Converters.toGroupsSorting(prevMovieGroupsSortingValue);
                            if (prevMovieGroupsSorting == null) {
                                throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.GroupsSorting', but it was NULL.");
                            }
                            // The series sorting pair completes the three current-and-previous
                            // sorting pairs.
                            Integer seriesGroupsSortingValue = playlist.isNull(seriesGroupsSortingColumn) ? null : Integer.valueOf((int) playlist.getLong(seriesGroupsSortingColumn));
                            GroupsSorting seriesGroupsSorting = Converters.toGroupsSorting(seriesGroupsSortingValue);
                            if (seriesGroupsSorting == null) {
                                throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.GroupsSorting', but it was NULL.");
                            }
                            // This is the last sorting check. If it passes, every value needed for
                            // the Playlist constructor is ready.
                            Integer prevSeriesGroupsSortingValue = playlist.isNull(prevSeriesGroupsSortingColumn) ? null : Integer.valueOf((int) playlist.getLong(prevSeriesGroupsSortingColumn));
                            GroupsSorting prevSeriesGroupsSorting = Converters.toGroupsSorting(prevSeriesGroupsSortingValue);
                            if (prevSeriesGroupsSorting == null) {
                                throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.GroupsSorting', but it was NULL.");
                            }
                            // The argument order must match the Playlist constructor. The last six
                            // values are read inline: position, stalker token and user agent are
                            // nullable, and the three new-group visibility flags use the
                            // non-zero-is-true rule.
                            return new Playlist(id, name, url, isVod, isEnabled, autoUpdate, updateIntervalHours, lastUpdateTime, includeTvChannels, includeVod, isExpanded, isExpandedInMovies, isExpandedInSeries, tvgUrls, tvgShift, serverTimezone, expirationDate, maxConnections, channelCount, movieCount, seriesCount, catchupType, catchupHours, catchupSource, userCatchupType, userCatchupHours, userCatchupTimeOffset, isVisibleInAllChannels, isVisibleInAllFavorites, logosPriority, groupsSorting, prevGroupsSorting, movieGroupsSorting, prevMovieGroupsSorting, seriesGroupsSorting, prevSeriesGroupsSorting, playlist.isNull(positionColumn) ? null : Integer.valueOf((int) playlist.getLong(positionColumn)), playlist.isNull(stalkerTokenColumn) ? null : playlist.getString(stalkerTokenColumn), playlist.isNull(userAgentColumn) ? null : playlist.getString(userAgentColumn), ((int) playlist.getLong(areNewGroupsVisibleColumn)) != 0, ((int) playlist.getLong(areNewMovieGroupsVisibleColumn)) != 0, ((int) playlist.getLong(areNewSeriesGroupsVisibleColumn)) != 0);
                        }
                        // Reached when no row has the id. The caller gets null, not an exception.
                        return null;
                    } finally {
                        // Runs on every exit, whether by a returned Playlist, a returned null, or
                        // any throw from the column lookups or converters.
                        playlist.close();
                    }
                // Mode 1 gives the same result as mode 0 through a separate method that stores the
                // row in a local variable and returns it after closing.
                case 1:
                    return loadPlaylist(result);
                default:
                    // Reached for every mode other than 0 and 1. create only ever produces 2 here.
                    appdatabase = (AppDatabase) this.database;
                    // Same ordering as mode 0: the incoming result is checked before a statement
                    // is compiled.
                    ResultChecks.throwOnFailure(result);
                    // Lists its columns explicitly, so they are read by position in SELECT order
                    // with no name lookups. For example, logos_priority is the thirteenth column
                    // and is read at index 12. Changing the SELECT list means renumbering every
                    // index below.
                    playlist = appdatabase.compileStatement("\n        SELECT id, name, url, is_vod, is_enabled, auto_update, update_interval_hours, include_tv_channels, include_vod,\n        server_timezone, expiration_date, max_connections, logos_priority, catchup_type, user_catchup_type, user_agent\n        FROM playlists\n        WHERE id == ?\n        ");

                    try {
                        // Binds the single placeholder the same way as mode 0.
                        playlist.bindLong(this.playlistId, 1);
                        // As in mode 0, only the first matching row is read, and no row gives
                        // null.
                        if (playlist.moveToNext()) {
                            long id = playlist.getLong(0);
                            String name = playlist.getString(1);
                            String url = playlist.getString(2);
                            // Same non-zero-is-true rule as mode 0, applied to index 3, which is
                            // is_vod.
                            boolean isVod = ((int) playlist.getLong(3)) != 0;
                            boolean isEnabled = ((int) playlist.getLong(4)) != 0;
                            boolean autoUpdate = ((int) playlist.getLong(5)) != 0;
                            int updateIntervalHours = (int) playlist.getLong(6);
                            boolean includeTvChannels = ((int) playlist.getLong(7)) != 0;
                            boolean includeVod = ((int) playlist.getLong(8)) != 0;
                            // Positions 9 through 11 are the nullable columns, so each is tested
                            // with isNull first.
                            String serverTimezone = playlist.isNull(9) ? null : playlist.getString(9);
                            Long expirationDate = playlist.isNull(10) ? null : Long.valueOf(playlist.getLong(10));
                            Integer maxConnections = playlist.isNull(11) ? null : Integer.valueOf((int) playlist.getLong(11));
                            // The summary still requires a non-null logos priority and throws the
                            // same IllegalStateException as the full read.
                            Integer logosPriorityValue = playlist.isNull(12) ? null : Integer.valueOf((int) playlist.getLong(12));
                            LogosPriority logosPriority = Converters.toLogosPriority(logosPriorityValue);
                            if (logosPriority == null) {
                                throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.LogosPriority', but it was NULL.");
                            }
                            // Both catchup types are converted here without a non-null check,
                            // matching the full read.
                            Integer catchupTypeValue = playlist.isNull(13) ? null : Integer.valueOf((int) playlist.getLong(13));
                            CatchupType catchupType = Converters.toCatchupType(catchupTypeValue);
                            Integer userCatchupTypeValue = playlist.isNull(14) ? null : Integer.valueOf((int) playlist.getLong(14));
                            CatchupType userCatchupType = Converters.toCatchupType(userCatchupTypeValue);
                            // The user agent at the last position, 15, is nullable.
                            String userAgent = playlist.isNull(15) ? null : playlist.getString(15);
                            // The summary leaves out the counts, expansion flags, TV guide fields
                            // and sorting values, so none of the GroupsSorting checks apply in
                            // this mode.
                            return new PlaylistSummary(id, name, url, isVod, isEnabled, autoUpdate, updateIntervalHours, includeTvChannels, includeVod, serverTimezone, expirationDate, maxConnections, logosPriority, catchupType, userCatchupType, userAgent);
                        }
                        // No row with the id gives null here too.
                        return null;
                    } finally {
                        // Closes the statement on each exit of the summary branch.
                        playlist.close();
                    }
            }
        } catch (Throwable th) {
            // rethrowUnchecked never returns normally. Writing throw in front of it only lets this
            // branch end without a return statement, and the original throwable is what
            // propagates.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Runs the same SELECT * read and mapping as mode 0. The difference is that the Playlist is
     * stored in loaded and returned only after the finally block has closed the statement.
     */
    private Object loadPlaylist(Object result) throws Exception {
        // Starts as null, so a lookup that finds no row returns null without any extra branch.
        Object loaded = null;
        // Requires database to have been set by create, like the inline branches.
        AppDatabase appdatabase = (AppDatabase) this.database;
        // Checks the incoming result before the statement is compiled, the same order as in
        // invokeSuspend.
        ResultChecks.throwOnFailure(result);
        // Compiled outside the try, so a failure here leaves nothing to close.
        SqlStatement playlist = appdatabase.compileStatement("SELECT * FROM playlists WHERE id == ?");

        try {
            // Binds playlistId to the single placeholder, numbered from 1.
            playlist.bindLong(this.playlistId, 1);
            // Every column name is resolved before the row is read. A missing column throws here
            // even when no playlist has the id.
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "id");
            int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "name");
            int urlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "url");
            int isVodColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "is_vod");
            int isEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "is_enabled");
            int autoUpdateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "auto_update");
            int updateIntervalHoursColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "update_interval_hours");
            int lastUpdateTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "last_update_time");
            int includeTvChannelsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "include_tv_channels");
            int includeVodColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "include_vod");
            int isExpandedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "is_expanded");
            int isExpandedInMoviesColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "is_expanded_in_movies");
            int isExpandedInSeriesColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "is_expanded_in_series");
            int tvgUrlsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "tvg_urls");
            int tvgShiftColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "tvg_shift");
            int serverTimezoneColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "server_timezone");
            int expirationDateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "expiration_date");
            int maxConnectionsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "max_connections");
            int channelCountColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "channel_count");
            int movieCountColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "movie_count");
            int seriesCountColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "series_count");
            int catchupTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "catchup_type");
            int catchupHoursColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "catchup_hours");
            int catchupSourceColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "catchup_source");
            int userCatchupTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "user_catchup_type");
            int userCatchupHoursColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "user_catchup_hours");
            int userCatchupTimeOffsetColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "user_catchup_time_offset");
            int isVisibleInAllChannelsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "is_visible_in_all_channels");
            int isVisibleInAllFavoritesColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "is_visible_in_all_favorites");
            int logosPriorityColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "logos_priority");
            int groupsSortingColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "groups_sorting");
            int prevGroupsSortingColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "prev_groups_sorting");
            int movieGroupsSortingColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "movie_groups_sorting");
            int prevMovieGroupsSortingColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "prev_movie_groups_sorting");
            int seriesGroupsSortingColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "series_groups_sorting");
            int prevSeriesGroupsSortingColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "prev_series_groups_sorting");
            int positionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "position");
            int stalkerTokenColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "stalker_token");
            int userAgentColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "user_agent");
            int areNewGroupsVisibleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "are_new_groups_visible");
            int areNewMovieGroupsVisibleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "are_new_movie_groups_visible");
            int areNewSeriesGroupsVisibleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlist, "are_new_series_groups_visible");
            // Only the first row is read. If there is none, loaded stays null.
            if (playlist.moveToNext()) {
                long id = playlist.getLong(idColumn);
                String name = playlist.getString(nameColumn);
                String url = playlist.getString(urlColumn);
                // Stored integers map to booleans with any non-zero value as true, as in
                // invokeSuspend.
                boolean isVod = ((int) playlist.getLong(isVodColumn)) != 0;
                boolean isEnabled = ((int) playlist.getLong(isEnabledColumn)) != 0;
                boolean autoUpdate = ((int) playlist.getLong(autoUpdateColumn)) != 0;
                // The int cast wraps stored values that do not fit in 32 bits.
                int updateIntervalHours = (int) playlist.getLong(updateIntervalHoursColumn);
                long lastUpdateTime = playlist.getLong(lastUpdateTimeColumn);
                boolean includeTvChannels = ((int) playlist.getLong(includeTvChannelsColumn)) != 0;
                boolean includeVod = ((int) playlist.getLong(includeVodColumn)) != 0;
                boolean isExpanded = ((int) playlist.getLong(isExpandedColumn)) != 0;
                boolean isExpandedInMovies = ((int) playlist.getLong(isExpandedInMoviesColumn)) != 0;
                boolean isExpandedInSeries = ((int) playlist.getLong(isExpandedInSeriesColumn)) != 0;
                String tvgUrls = playlist.getString(tvgUrlsColumn);
                int tvgShift = (int) playlist.getLong(tvgShiftColumn);
                // Nullable text and number columns are tested with isNull so that NULL stays null.
                String serverTimezone = playlist.isNull(serverTimezoneColumn) ? null : playlist.getString(serverTimezoneColumn);
                Long expirationDate = playlist.isNull(expirationDateColumn) ? null : Long.valueOf(playlist.getLong(expirationDateColumn));
                Integer maxConnections = playlist.isNull(maxConnectionsColumn) ? null : Integer.valueOf((int) playlist.getLong(maxConnectionsColumn));
                int channelCount = (int) playlist.getLong(channelCountColumn);
                int movieCount = (int) playlist.getLong(movieCountColumn);
                int seriesCount = (int) playlist.getLong(seriesCountColumn);
                Integer catchupTypeValue = playlist.isNull(catchupTypeColumn) ? null : Integer.valueOf((int) playlist.getLong(catchupTypeColumn));
                // The converted catchup type may be null and is passed on as is.
                CatchupType catchupType = Converters.toCatchupType(catchupTypeValue);
                Integer catchupHours = playlist.isNull(catchupHoursColumn) ? null : Integer.valueOf((int) playlist.getLong(catchupHoursColumn));
                String catchupSource = playlist.isNull(catchupSourceColumn) ? null : playlist.getString(catchupSourceColumn);
                Integer userCatchupTypeValue = playlist.isNull(userCatchupTypeColumn) ? null : Integer.valueOf((int) playlist.getLong(userCatchupTypeColumn));
                CatchupType userCatchupType = Converters.toCatchupType(userCatchupTypeValue);
                Integer userCatchupHours = playlist.isNull(userCatchupHoursColumn) ? null : Integer.valueOf((int) playlist.getLong(userCatchupHoursColumn));
                Integer userCatchupTimeOffset = playlist.isNull(userCatchupTimeOffsetColumn) ? null : Integer.valueOf((int) playlist.getLong(userCatchupTimeOffsetColumn));
                boolean isVisibleInAllChannels = ((int) playlist.getLong(isVisibleInAllChannelsColumn)) != 0;
                boolean isVisibleInAllFavorites = ((int) playlist.getLong(isVisibleInAllFavoritesColumn)) != 0;
                Integer logosPriorityValue = playlist.isNull(logosPriorityColumn) ? null : Integer.valueOf((int) playlist.getLong(logosPriorityColumn));
                // The logos priority must convert to non-null, or the method throws before loaded
                // is assigned.
                LogosPriority logosPriority = Converters.toLogosPriority(logosPriorityValue);
                // A throw here still closes the statement through the finally block, and the
                // exception reaches the caller in invokeSuspend, which rethrows it.
                if (logosPriority == null) {
                    throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.LogosPriority', but it was NULL.");
                }
                Integer groupsSortingValue = playlist.isNull(groupsSortingColumn) ? null : Integer.valueOf((int) playlist.getLong(groupsSortingColumn));
                // The six group sorting values each require a non-null conversion, checked in
                // column order.
                GroupsSorting groupsSorting = Converters.toGroupsSorting(groupsSortingValue);
                if (groupsSorting == null) {
                    throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.GroupsSorting', but it was NULL.");
                }
                Integer prevGroupsSortingValue = playlist.isNull(prevGroupsSortingColumn) ? null : Integer.valueOf((int) playlist.getLong(prevGroupsSortingColumn));
                GroupsSorting prevGroupsSorting = Converters.toGroupsSorting(prevGroupsSortingValue);
                if (prevGroupsSorting == null) {
                    throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.GroupsSorting', but it was NULL.");
                }
                Integer movieGroupsSortingValue = playlist.isNull(movieGroupsSortingColumn) ? null : Integer.valueOf((int) playlist.getLong(movieGroupsSortingColumn));
                GroupsSorting movieGroupsSorting = Converters.toGroupsSorting(movieGroupsSortingValue);
                if (movieGroupsSorting == null) {
                    throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.GroupsSorting', but it was NULL.");
                }
                Integer prevMovieGroupsSortingValue = playlist.isNull(prevMovieGroupsSortingColumn) ? null : Integer.valueOf((int) playlist.getLong(prevMovieGroupsSortingColumn));
                GroupsSorting prevMovieGroupsSorting = Converters.toGroupsSorting(prevMovieGroupsSortingValue);
                if (prevMovieGroupsSorting == null) {
                    throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.GroupsSorting', but it was NULL.");
                }
                Integer seriesGroupsSortingValue = playlist.isNull(seriesGroupsSortingColumn) ? null : Integer.valueOf((int) playlist.getLong(seriesGroupsSortingColumn));
                GroupsSorting seriesGroupsSorting = Converters.toGroupsSorting(seriesGroupsSortingValue);
                if (seriesGroupsSorting == null) {
                    throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.GroupsSorting', but it was NULL.");
                }
                Integer prevSeriesGroupsSortingValue = playlist.isNull(prevSeriesGroupsSortingColumn) ? null : Integer.valueOf((int) playlist.getLong(prevSeriesGroupsSortingColumn));
                GroupsSorting prevSeriesGroupsSorting = Converters.toGroupsSorting(prevSeriesGroupsSortingValue);
                if (prevSeriesGroupsSorting == null) {
                    throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.GroupsSorting', but it was NULL.");
                }
                // Arguments follow the same order as the mode 0 constructor call. Keep them in
                // step with the Playlist constructor.
                loaded = new Playlist(id, name, url, isVod, isEnabled, autoUpdate, updateIntervalHours, lastUpdateTime, includeTvChannels, includeVod, isExpanded, isExpandedInMovies, isExpandedInSeries, tvgUrls, tvgShift, serverTimezone, expirationDate, maxConnections, channelCount, movieCount, seriesCount, catchupType, catchupHours, catchupSource, userCatchupType, userCatchupHours, userCatchupTimeOffset, isVisibleInAllChannels, isVisibleInAllFavorites, logosPriority, groupsSorting, prevGroupsSorting, movieGroupsSorting, prevMovieGroupsSorting, seriesGroupsSorting, prevSeriesGroupsSorting, playlist.isNull(positionColumn) ? null : Integer.valueOf((int) playlist.getLong(positionColumn)), playlist.isNull(stalkerTokenColumn) ? null : playlist.getString(stalkerTokenColumn), playlist.isNull(userAgentColumn) ? null : playlist.getString(userAgentColumn), ((int) playlist.getLong(areNewGroupsVisibleColumn)) != 0, ((int) playlist.getLong(areNewMovieGroupsVisibleColumn)) != 0, ((int) playlist.getLong(areNewSeriesGroupsVisibleColumn)) != 0);
            }
        } finally {
            // Closes the statement before the method returns, on both the found and not-found
            // paths.
            playlist.close();
        }
        // Returns either the mapped Playlist or null.
        return loaded;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it performs no check. The original throwable,
        // checked or not, propagates unchanged, and because T is inferred as an unchecked type at
        // the call site, callers need no throws clause.
        throw (T) thrown;
    }
}
