/*
 * Runs one of three keyed SQL reads against an AppDatabase as a two-argument coroutine body and
 * maps the rows into objects. A caller's invoke casts its arguments, makes a fresh copy through
 * create with the database stored in L$0, and runs that copy's invokeSuspend at once. Query type 0
 * returns a list of MovieCategory2 for one playlist, 1 returns a single Reminder or null, and any
 * other value returns a list of GroupItem for one playlist. Each compiled statement is closed in a
 * finally block, and any throwable is passed on unchanged through rethrow.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import java.util.ArrayList;

public final class CategoryQueryContinuation extends SuspendLambdaBase implements TwoArgFunction {
    /**
     * Holds the database given to create; invokeSuspend casts it to AppDatabase before choosing a
     * query.
     */
    public Object L$0;
    // Selects the query: 0 movie categories, 1 reminder, anything else series categories.
    public final int queryType;
    /**
     * Bound to the single ? placeholder: a playlist id for the two category queries, a reminder id
     * for query type 1.
     */
    public final long id;
    /**
     * Only carried into each copy made by create.
     */
    public final Object this$0;

    /**
     * Parameters come in the order id, owner, continuation, queryType, which differs from the
     * field order; create passes them back in this same order.
     */
    public CategoryQueryContinuation(long id, Object owner, Continuation continuation, int queryType) {
        super(2, continuation);
        this.queryType = queryType;
        this.id = id;
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // The cast runs before the switch, so every branch shares the same database; if L$0
            // was never set, compileStatement fails and the catch passes that failure on.
            AppDatabase appDatabase = (AppDatabase) this.L$0;
            switch (this.queryType) {
                case 0: {
                    // The resume value is checked before any SQL is compiled; invoke passes
                    // UnitValue.INSTANCE here.
                    ResultChecks.throwOnFailure(obj);
                    // Keeps only live categories (no deleted_time) that have a
                    // position_in_playlist, joined to their playlist; the 16 selected columns are
                    // read by index 0 to 15 below, so the column order and the getter indices must
                    // change together.
                    SqlStatement sqlStatementCompileStatement = appDatabase.compileStatement("\n        SELECT c.id, p.id playlist_id, p.name playlist_name, p.position playlist_position,\n        p.is_expanded_in_movies, p.movie_groups_sorting, p.prev_movie_groups_sorting,\n        c.stalker_id, c.stalker_genre_id, c.stalker_type, c.item_count, c.name, c.is_visible, c.manual_position,\n        c.position_in_playlist, c.max_movie_added_time\n        FROM movie_categories c\n        INNER JOIN playlists p ON p.id == c.playlist_id\n        WHERE c.deleted_time IS NULL\n            AND p.id == ?\n            AND c.position_in_playlist IS NOT NULL\n        ");
                    try {
                        sqlStatementCompileStatement.bindLong(this.id, 1);
                        ArrayList arrayList = new ArrayList();
                        // Each row becomes one list element; a playlist with no matching
                        // categories gives an empty list, not null.
                        while (sqlStatementCompileStatement.moveToNext()) {
                            long categoryId = sqlStatementCompileStatement.getLong(0);
                            long playlistId = sqlStatementCompileStatement.getLong(1);
                            String playlistName = sqlStatementCompileStatement.getString(2);
                            // Nullable columns are tested with isNull first, because getLong
                            // cannot report NULL; the cast to int keeps only the low 32 bits of
                            // larger values.
                            Integer playlistPosition = sqlStatementCompileStatement.isNull(3) ? null : Integer.valueOf((int) sqlStatementCompileStatement.getLong(3));
                            // Read without a NULL check; any nonzero integer counts as expanded,
                            // so 2 gives true and 0 gives false.
                            boolean isExpanded = ((int) sqlStatementCompileStatement.getLong(4)) != 0;
                            Integer sortingValue = sqlStatementCompileStatement.isNull(5) ? null : Integer.valueOf((int) sqlStatementCompileStatement.getLong(5));
                            // A null result is treated as corrupt data: the IllegalStateException
                            // ends the whole query, and the finally block still closes the
                            // statement.
                            GroupsSorting groupsSorting = Converters.toGroupsSorting(sortingValue);
                            if (groupsSorting == null) {
                                throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.GroupsSorting', but it was NULL.");
                            }
                            Integer prevSortingValue = sqlStatementCompileStatement.isNull(6) ? null : Integer.valueOf((int) sqlStatementCompileStatement.getLong(6));
                            GroupsSorting prevGroupsSorting = Converters.toGroupsSorting(prevSortingValue);
                            if (prevGroupsSorting == null) {
                                throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.GroupsSorting', but it was NULL.");
                            }
                            Long stalkerId = sqlStatementCompileStatement.isNull(7) ? null : Long.valueOf(sqlStatementCompileStatement.getLong(7));
                            Long stalkerGenreId = sqlStatementCompileStatement.isNull(8) ? null : Long.valueOf(sqlStatementCompileStatement.getLong(8));
                            String stalkerType = sqlStatementCompileStatement.isNull(9) ? null : sqlStatementCompileStatement.getString(9);
                            Integer itemCount = sqlStatementCompileStatement.isNull(10) ? null : Integer.valueOf((int) sqlStatementCompileStatement.getLong(10));
                            String name = sqlStatementCompileStatement.isNull(11) ? null : sqlStatementCompileStatement.getString(11);
                            Integer visibleValue = sqlStatementCompileStatement.isNull(12) ? null : Integer.valueOf((int) sqlStatementCompileStatement.getLong(12));
                            // Three states: a NULL column gives null, 0 gives false, any other
                            // number gives true.
                            Boolean isVisible = visibleValue != null ? Boolean.valueOf(visibleValue.intValue() != 0) : null;
                            Integer manualPosition = sqlStatementCompileStatement.isNull(13) ? null : Integer.valueOf((int) sqlStatementCompileStatement.getLong(13));
                            Integer positionInPlaylist = sqlStatementCompileStatement.isNull(14) ? null : Integer.valueOf((int) sqlStatementCompileStatement.getLong(14));
                            // Column 15, max_movie_added_time, is read inline as a nullable Long
                            // and becomes the last constructor argument.
                            arrayList.add(new MovieCategory2(categoryId, playlistId, playlistName, playlistPosition, isExpanded, groupsSorting, prevGroupsSorting, stalkerId, stalkerGenreId, stalkerType, itemCount, name, isVisible, manualPosition, positionInPlaylist, sqlStatementCompileStatement.isNull(15) ? null : Long.valueOf(sqlStatementCompileStatement.getLong(15))));
                        }
                        // Returning from inside the try still runs the finally block, so the
                        // statement is closed before the list reaches the caller.
                        return arrayList;
                    } finally {
                        sqlStatementCompileStatement.close();
                    }
                }
                case 1: {
                    ResultChecks.throwOnFailure(obj);
                    // The LEFT joins keep a reminder whose channel, playlist, binding or tvg
                    // channel rows are missing, with NULLs in those columns. A missing channel
                    // also passes c.deleted_time IS NULL, because that column is NULL too. Only
                    // the lengths of the two logo columns are fetched, not their contents.
                    SqlStatement sqlStatementCompileStatement = appDatabase.compileStatement("\n        SELECT r.id, r.channel_id, c.name channel_name, length(c.logo) channel_logo_from_playlist_length,\n        length(t.icon_url) channel_logo_from_tvg_length, p.logos_priority channel_logos_priority, b.tvg_channel_id,\n        r.program_start_seconds, r.program_stop_seconds, r.program_title, r.program_desc\n        FROM reminders r\n        LEFT OUTER JOIN channels c ON r.channel_id == c.id\n        LEFT OUTER JOIN playlists p ON c.playlist_id == p.id\n        LEFT OUTER JOIN channel_tvg_bindings b ON c.id == b.channel_id\n        LEFT OUTER JOIN tvg_channels t ON b.tvg_channel_id == t.id\n        WHERE r.id == ? AND c.deleted_time IS NULL\n        ");
                    // Stays null when no row matches, and that null is what the caller receives.
                    Reminder reminder = null;
                    try {
                        sqlStatementCompileStatement.bindLong(this.id, 1);
                        // Only the first row is read; a channel with several tvg bindings yields
                        // several rows, and the rest are ignored.
                        if (sqlStatementCompileStatement.moveToNext()) {
                            long reminderId = sqlStatementCompileStatement.getLong(0);
                            long channelId = sqlStatementCompileStatement.getLong(1);
                            String channelName = sqlStatementCompileStatement.isNull(2) ? null : sqlStatementCompileStatement.getString(2);
                            // length() of a NULL logo is NULL, so null here means that source has
                            // no logo.
                            Integer logoFromPlaylistLength = sqlStatementCompileStatement.isNull(3) ? null : Integer.valueOf((int) sqlStatementCompileStatement.getLong(3));
                            Integer logoFromTvgLength = sqlStatementCompileStatement.isNull(4) ? null : Integer.valueOf((int) sqlStatementCompileStatement.getLong(4));
                            Integer logosPriorityValue = sqlStatementCompileStatement.isNull(5) ? null : Integer.valueOf((int) sqlStatementCompileStatement.getLong(5));
                            // Unlike the sorting columns, a null result here is passed on to
                            // Reminder without a check.
                            LogosPriority logosPriority = Converters.toLogosPriority(logosPriorityValue);
                            Long tvgChannelId = sqlStatementCompileStatement.isNull(6) ? null : Long.valueOf(sqlStatementCompileStatement.getLong(6));
                            long programStart = sqlStatementCompileStatement.getLong(7);
                            long programStop = sqlStatementCompileStatement.getLong(8);
                            // Title and description are read without isNull checks, unlike the
                            // joined channel columns.
                            String programTitle = sqlStatementCompileStatement.getString(9);
                            String programDesc = sqlStatementCompileStatement.getString(10);
                            // The constructor order differs from the column order: the program
                            // times and logo fields come before the channel name, title and
                            // description.
                            reminder = new Reminder(reminderId, channelId, programStart, programStop, logosPriority, logoFromPlaylistLength, logoFromTvgLength, tvgChannelId, channelName, programTitle, programDesc);
                        }
                    } finally {
                        sqlStatementCompileStatement.close();
                    }
                    return reminder;
                }
                default: {
                    ResultChecks.throwOnFailure(obj);
                    // Same shape as query 0, but it reads series_categories with the series
                    // columns of the playlist and max_series_last_modified_time; a null sorting
                    // throws in the same way.
                    SqlStatement sqlStatementCompileStatement = appDatabase.compileStatement("\n        SELECT c.id, p.id playlist_id, p.name playlist_name, p.position playlist_position,\n        p.is_expanded_in_series, p.series_groups_sorting, p.prev_series_groups_sorting,\n        c.stalker_id, c.stalker_genre_id, c.stalker_type, c.item_count, c.name, c.is_visible, c.manual_position,\n        c.position_in_playlist, c.max_series_last_modified_time\n        FROM series_categories c\n        INNER JOIN playlists p ON p.id == c.playlist_id\n        WHERE c.deleted_time IS NULL\n            AND p.id == ?\n            AND c.position_in_playlist IS NOT NULL\n        ");
                    try {
                        sqlStatementCompileStatement.bindLong(this.id, 1);
                        ArrayList arrayList = new ArrayList();
                        while (sqlStatementCompileStatement.moveToNext()) {
                            long categoryId = sqlStatementCompileStatement.getLong(0);
                            long playlistId = sqlStatementCompileStatement.getLong(1);
                            String playlistName = sqlStatementCompileStatement.getString(2);
                            Integer playlistPosition = sqlStatementCompileStatement.isNull(3) ? null : Integer.valueOf((int) sqlStatementCompileStatement.getLong(3));
                            // Any nonzero is_expanded_in_series value counts as expanded.
                            boolean isExpanded = ((int) sqlStatementCompileStatement.getLong(4)) != 0;
                            Integer sortingValue = sqlStatementCompileStatement.isNull(5) ? null : Integer.valueOf((int) sqlStatementCompileStatement.getLong(5));
                            GroupsSorting groupsSorting = Converters.toGroupsSorting(sortingValue);
                            if (groupsSorting == null) {
                                throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.GroupsSorting', but it was NULL.");
                            }
                            Integer prevSortingValue = sqlStatementCompileStatement.isNull(6) ? null : Integer.valueOf((int) sqlStatementCompileStatement.getLong(6));
                            GroupsSorting prevGroupsSorting = Converters.toGroupsSorting(prevSortingValue);
                            if (prevGroupsSorting == null) {
                                throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.GroupsSorting', but it was NULL.");
                            }
                            Long stalkerId = sqlStatementCompileStatement.isNull(7) ? null : Long.valueOf(sqlStatementCompileStatement.getLong(7));
                            Long stalkerGenreId = sqlStatementCompileStatement.isNull(8) ? null : Long.valueOf(sqlStatementCompileStatement.getLong(8));
                            String stalkerType = sqlStatementCompileStatement.isNull(9) ? null : sqlStatementCompileStatement.getString(9);
                            Integer itemCount = sqlStatementCompileStatement.isNull(10) ? null : Integer.valueOf((int) sqlStatementCompileStatement.getLong(10));
                            String name = sqlStatementCompileStatement.isNull(11) ? null : sqlStatementCompileStatement.getString(11);
                            Integer visibleValue = sqlStatementCompileStatement.isNull(12) ? null : Integer.valueOf((int) sqlStatementCompileStatement.getLong(12));
                            Boolean isVisible = visibleValue != null ? Boolean.valueOf(visibleValue.intValue() != 0) : null;
                            Integer manualPosition = sqlStatementCompileStatement.isNull(13) ? null : Integer.valueOf((int) sqlStatementCompileStatement.getLong(13));
                            Integer positionInPlaylist = sqlStatementCompileStatement.isNull(14) ? null : Integer.valueOf((int) sqlStatementCompileStatement.getLong(14));
                            // Column 15 here is max_series_last_modified_time, stored as a
                            // nullable Long.
                            arrayList.add(new GroupItem(categoryId, playlistId, playlistName, playlistPosition, isExpanded, groupsSorting, prevGroupsSorting, stalkerId, stalkerGenreId, stalkerType, itemCount, name, isVisible, manualPosition, positionInPlaylist, sqlStatementCompileStatement.isNull(15) ? null : Long.valueOf(sqlStatementCompileStatement.getLong(15))));
                        }
                        return arrayList;
                    } finally {
                        sqlStatementCompileStatement.close();
                    }
                }
            }
        } catch (Throwable throwable) {
            // rethrow never returns; the throw keyword only lets Java's flow analysis see that the
            // catch block ends abruptly.
            throw rethrow(throwable);
        }
    }

    @Override
    public final Object invoke(Object database, Object continuation) {
        AppDatabase appDatabase = (AppDatabase) database;
        Continuation coroutineContinuation = (Continuation) continuation;
        // A fresh copy is made on each call so the database lands in that copy's L$0 and not in
        // this instance, then its body runs right away with UnitValue.INSTANCE as the resume
        // value.
        return ((CategoryQueryContinuation) create(coroutineContinuation, appDatabase)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Copies id, owner and queryType so one instance can be invoked many times, each run with
        // its own database.
        CategoryQueryContinuation categoryQueryContinuation = new CategoryQueryContinuation(this.id, this.this$0, continuation, this.queryType);
        categoryQueryContinuation.L$0 = obj;
        return categoryQueryContinuation;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure, T is inferred as RuntimeException at the call site and the cast is
        // never checked, so a checked exception goes up as the same object without being wrapped.
        throw (T) thrown;
    }
}
