/*
 * Runs one database operation on an AppDatabase as the body of a coroutine, choosing it by caseId
 * from sixteen numbered operations plus a default, and binding the two numbers it carries,
 * intValue and rowId. invoke is the entry point. It calls create, which copies caseId, intValue
 * and rowId into a new instance that also holds the given database and continuation, then starts
 * that copy's invokeSuspend with the unit value. invokeSuspend compiles one SQL statement, binds
 * its placeholders, steps it and closes it in a finally block. Update and delete cases yield unit,
 * case 3 yields one EpisodeLastPlayed or null, and cases 5 and 14 yield lists of row objects,
 * while any throwable is raised unchanged through rethrow.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;

/**
 * Suspend lambda that runs one single-statement database operation on the given connection.
 * The operation is chosen by caseId; intValue and rowId are bound as statement parameters.
 */
public final class ContentDbCallLambda extends BaseItem implements SuspendFunction2 {
    /**
     * Connection the operation runs on. Neither constructor sets it; create assigns it right after
     * construction. invokeSuspend casts it to AppDatabase, so it must hold one before
     * invokeSuspend runs.
     */
    public Object database;

    /**
     * Selects the operation in all three switches. Ids 0 to 15 each have their own case, and any
     * other value, such as the 16 that create's default passes, runs the tvg_sources time_offset
     * update.
     */
    public final int caseId;

    /**
     * Second number each operation needs: the new column value for updates, the episode_xc_id for
     * cases 2 and 3, and the sort mode for cases 5 and 14. It is widened to long before binding.
     */
    public final int intValue;

    /**
     * Row key for the operation: the id matched by WHERE id == ? in updates, the series_id in
     * cases 2 and 3, and the playlist_id filter in cases 5 and 14.
     */
    public final long rowId;

    /**
     * Runs the chosen case in one pass with no suspension point, so result is only the value the
     * coroutine was started with, and invoke passes unit. Each case compiles its SQL, binds
     * placeholders from index 1 upward, steps the statement and closes it in a finally, so the
     * statement is released whether the case returns or throws.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Any throwable from the switch, checked or unchecked, goes to rethrow, which raises it as
        // it is instead of wrapping it.
        try {
        int caseId = this.caseId;
        // The value every update and delete case returns, since those statements produce no rows.
        UnitValue unit = UnitValue.INSTANCE;
        long rowId = this.rowId;
        int intValue = this.intValue;

        // If create was handed something other than an AppDatabase, this cast throws
        // ClassCastException, which passes through the catch and rethrow untouched.
        AppDatabase database = (AppDatabase) this.database;

        // Case numbers must stay in step with create and invoke, which switch on the same ids.
        // Adding an operation means adding a case to all three switches.
        switch (caseId) {
            case 0:
            {
                // Checked before anything else so that a failure handed in as result stops the
                // case before any SQL is compiled. Every case below starts the same way.
                ResultKt.throwOnFailure(result);
                // Placeholder 1 takes the new audio_offset and placeholder 2 the channel id. The
                // same two-parameter shape repeats in the other update cases, with a different
                // table and column.
                SqlStatement statement = database.compileStatement(
                    "UPDATE channels SET audio_offset = ? WHERE id == ?"
                );

                // Widening int to long keeps the value exact, so -1500 binds as -1500. Negative
                // values are not rejected here.
                long value = (long) intValue;
                try {
                    // The value comes first, then the placeholder index it fills.
                    statement.bindLong(value, 1);
                    statement.bindLong(rowId, 2);
                    // Stepping once executes the UPDATE and its boolean return is not checked. An
                    // id that matches no row changes nothing and the case still returns unit.
                    statement.moveToNext();
                    return unit;
                } finally {
                    // Runs on the return and on any exception, including a bind failure, so the
                    // compiled statement never outlives the case.
                    statement.close();
                }
            }
            case 1:
            {
                ResultKt.throwOnFailure(result);
                // Sets manual_position on a channel_group_options row: intValue is the new
                // position and rowId the row's id.
                SqlStatement statement = database.compileStatement(
                    "UPDATE channel_group_options SET manual_position = ? WHERE id == ?"
                );

                long value = (long) intValue;
                try {
                    statement.bindLong(value, 1);
                    statement.bindLong(rowId, 2);
                    statement.moveToNext();
                    return unit;
                } finally {
                    statement.close();
                }
            }
            case 2:
            {
                ResultKt.throwOnFailure(result);
                // Parameter order is reversed compared with the updates: placeholder 1 is
                // series_id from rowId and placeholder 2 is episode_xc_id from intValue. The
                // embedded newlines and spaces are only whitespace to SQLite.
                SqlStatement statement = database.compileStatement(
                    "\n        DELETE FROM episode_last_played_positions\n        WHERE series_id == ? AND episode_xc_id == ?\n        "
                );

                try {
                    statement.bindLong(rowId, 1);
                    statement.bindLong((long) intValue, 2);
                    // Deleting a series and episode pair that has no stored position removes zero
                    // rows and still returns unit.
                    statement.moveToNext();
                    return unit;
                } finally {
                    statement.close();
                }
            }
            case 3:
            {
                ResultKt.throwOnFailure(result);
                // Looks up the saved position for one episode of one series, binding in the same
                // order as case 2.
                SqlStatement statement = database.compileStatement(
                    "SELECT * FROM episode_last_played_positions WHERE series_id == ? AND episode_xc_id == ?"
                );

                try {
                    statement.bindLong(rowId, 1);
                    statement.bindLong((long) intValue, 2);
                    // Column indexes are resolved by name before the first step, so the column
                    // order of SELECT * does not matter. If a column is missing,
                    // getColumnIndexOrThrow throws and the finally still closes the statement.
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int seriesIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "series_id");
                    int episodeXcIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(
                        statement,
                        "episode_xc_id"
                    );
                    int positionMsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(
                        statement,
                        "position_ms"
                    );
                    int durationMsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(
                        statement,
                        "duration_ms"
                    );

                    EpisodeLastPlayed episodeLastPlayed;

                    // Only the first matching row is read. If more rows share the same series and
                    // episode pair, the rest are ignored.
                    if (statement.moveToNext()) {
                        long id = statement.getLong(idIndex);
                        long seriesId = statement.getLong(seriesIdIndex);
                        // Narrowed to int, so a stored value outside the int range would wrap. The
                        // position and duration stay long.
                        int episodeXcId = (int) statement.getLong(episodeXcIdIndex);
                        long positionMs = statement.getLong(positionMsIndex);
                        long durationMs = statement.getLong(durationMsIndex);
                        episodeLastPlayed = new EpisodeLastPlayed(
                            id,
                            seriesId,
                            episodeXcId,
                            positionMs,
                            durationMs
                        );
                    } else {
                        // No matching row gives null, and invoke passes that back to the caller as
                        // the result.
                        episodeLastPlayed = null;
                    }

                    return episodeLastPlayed;
                } finally {
                    statement.close();
                }
            }
            case 4:
            {
                ResultKt.throwOnFailure(result);
                // Same update shape as case 1, against movie_categories.
                SqlStatement statement = database.compileStatement(
                    "UPDATE movie_categories SET manual_position = ? WHERE id == ?"
                );

                long value = (long) intValue;
                try {
                    statement.bindLong(value, 1);
                    statement.bindLong(rowId, 2);
                    statement.moveToNext();
                    return unit;
                } finally {
                    statement.close();
                }
            }
            case 5:
            {
                ResultKt.throwOnFailure(result);
                // Lists up to 10000 movies of playlist rowId with their playlist and category
                // details. It skips deleted movies, movies in deleted or hidden categories, and
                // movies whose position_in_category is 2147483647. The LEFT OUTER JOIN keeps
                // movies with no category: their c columns are NULL, so the deleted_time check
                // passes and IFNULL treats visibility as 1. The order of the selected columns is
                // fixed and must match the numeric reads below.
                SqlStatement statement = database.compileStatement(
                    "\n        SELECT m.id, m.playlist_id, p.name playlist_name, p.position playlist_position, m.category_id, m.xc_id, m.stalker_id,\n        m.name, length(m.image) image_length, NULL stalker_poster_url, m.rating, m.added_time,\n        c.position_in_playlist category_position_in_playlist, m.position_in_category, m.is_favorite\n        FROM movies m\n        INNER JOIN playlists p ON m.playlist_id == p.id\n        LEFT OUTER JOIN movie_categories c ON m.category_id == c.id\n        WHERE m.playlist_id == ?\n            AND m.deleted_time IS NULL\n            AND c.deleted_time IS NULL\n            AND IFNULL(c.is_visible, 1) == 1\n            AND m.position_in_category != 2147483647\n        ORDER BY\n            -- Primary sorts (switches)\n            -- Mode 0 is removed here. It falls through to the Fallback 1.\n            CASE WHEN ? = 1 THEN m.name END COLLATE NOCASE ASC,\n            CASE WHEN ? = 2 THEN m.rating END DESC,\n            CASE WHEN ? = 3 THEN m.added_time END DESC,\n            -- Fallback 1: Playlist order (used for tie-breakers and mode 0)\n            -- Category position first, then within-category position\n            CASE WHEN c.position_in_playlist IS NULL THEN 1 ELSE 0 END ASC,\n            c.position_in_playlist ASC,\n            CASE WHEN m.position_in_category IS NULL THEN 1 ELSE 0 END ASC,\n            m.position_in_category ASC,\n            -- Fallback 2: absolute tie-breaker\n            m.id ASC\n        LIMIT 10000\n        "
                );

                try {
                    // Placeholder 1 is the playlist filter. Placeholders 2 to 4 all receive the
                    // same mode, so at most one of the three CASE sort keys can be non-NULL.
                    statement.bindLong(rowId, 1);
                    long value = (long) intValue;
                    statement.bindLong(value, 2);
                    // Example with mode 2: the name and added_time CASE keys are NULL for every
                    // row and tie. Rows therefore sort by rating descending, then by category
                    // position with uncategorised movies last, then by position in category, then
                    // by id. Mode 0, or any value other than 1 to 3, leaves all three keys NULL
                    // and gives pure playlist order.
                    statement.bindLong(value, 3);
                    statement.bindLong(value, 4);
                    // Rows are appended in the query's ORDER BY order. An empty result gives an
                    // empty list, not null.
                    ArrayList list = new ArrayList();

                    // Columns are read by position 0 to 14, matching the SELECT list. Inserting or
                    // reordering a selected column shifts every index after it.
                    while (statement.moveToNext()) {
                        long id = statement.getLong(0);
                        long playlistId = statement.getLong(1);
                        String playlistName = statement.getString(2);
                        Integer playlistPosition;
                        // Each nullable column is tested with isNull before it is read, so an SQL
                        // NULL becomes a Java null instead of 0.
                        if (statement.isNull(3)) {
                            playlistPosition = null;
                        } else {
                            // Integer columns are read as long and narrowed with an int cast.
                            playlistPosition = Integer.valueOf((int) statement.getLong(3));
                        }

                        Long categoryId;
                        // category_id is NULL for movies with no category, which are the rows the
                        // LEFT OUTER JOIN keeps.
                        if (statement.isNull(4)) {
                            categoryId = null;
                        } else {
                            categoryId = Long.valueOf(statement.getLong(4));
                        }

                        Integer xcId;
                        if (statement.isNull(5)) {
                            xcId = null;
                        } else {
                            xcId = Integer.valueOf((int) statement.getLong(5));
                        }

                        Long stalkerId;
                        if (statement.isNull(6)) {
                            stalkerId = null;
                        } else {
                            stalkerId = Long.valueOf(statement.getLong(6));
                        }

                        String name = statement.getString(7);
                        Integer imageLength;
                        if (statement.isNull(8)) {
                            imageLength = null;
                        } else {
                            // image_length is length(m.image), so it gives the image size without
                            // loading the image. A NULL image gives null here.
                            imageLength = Integer.valueOf((int) statement.getLong(8));
                        }

                        // Column 9 is the constant NULL selected as stalker_poster_url, so this is
                        // null for every row of this query.
                        String stalkerPosterUrl = statement.isNull(9) ? null : statement.getString(9);
                        Float rating;
                        if (statement.isNull(10)) {
                            rating = null;
                        } else {
                            // The stored rating is read as a double and narrowed to float, which
                            // keeps about seven significant digits; for example, 7.25 stays 7.25.
                            rating = Float.valueOf((float) statement.getDouble(10));
                        }

                        Long addedTime;
                        if (statement.isNull(11)) {
                            addedTime = null;
                        } else {
                            addedTime = Long.valueOf(statement.getLong(11));
                        }

                        Integer categoryPosition;
                        if (statement.isNull(12)) {
                            categoryPosition = null;
                        } else {
                            // Comes from the category's position_in_playlist, so it is null when
                            // the movie has no category.
                            categoryPosition = Integer.valueOf((int) statement.getLong(12));
                        }

                        Integer positionInCategory;
                        if (statement.isNull(13)) {
                            positionInCategory = null;
                        } else {
                            positionInCategory = Integer.valueOf((int) statement.getLong(13));
                        }

                        Integer favoriteFlag;
                        if (statement.isNull(14)) {
                            favoriteFlag = null;
                        } else {
                            favoriteFlag = Integer.valueOf((int) statement.getLong(14));
                        }

                        // Maps the stored flag to three states: NULL stays null, 0 becomes false,
                        // and any other number, such as 1 or 2, becomes true.
                        Boolean isFavorite = favoriteFlag != null ? Boolean.valueOf(favoriteFlag.intValue() != 0) : null;
                        // Fifteen values go to CacheEntry, in SELECT order.
                        list.add(
                            new CacheEntry(
                                id,
                                playlistId,
                                playlistName,
                                playlistPosition,
                                categoryId,
                                xcId,
                                stalkerId,
                                name,
                                imageLength,
                                stalkerPosterUrl,
                                rating,
                                addedTime,
                                categoryPosition,
                                positionInCategory,
                                isFavorite
                            )
                        );
                    }

                    // Returned as a raw ArrayList of CacheEntry objects, which invoke hands back
                    // unchanged.
                    return list;
                } finally {
                    statement.close();
                }
            }
            case 6:
            {
                ResultKt.throwOnFailure(result);
                // Same shape as case 0, for movies.audio_offset.
                SqlStatement statement = database.compileStatement(
                    "UPDATE movies SET audio_offset = ? WHERE id == ?"
                );

                long value = (long) intValue;
                try {
                    statement.bindLong(value, 1);
                    statement.bindLong(rowId, 2);
                    statement.moveToNext();
                    return unit;
                } finally {
                    statement.close();
                }
            }
            case 7:
            {
                ResultKt.throwOnFailure(result);
                // Sets a playlist's position. For example, intValue 3 and rowId 12 run SET
                // position = 3 WHERE id == 12.
                SqlStatement statement = database.compileStatement(
                    "UPDATE playlists SET position = ? WHERE id == ?"
                );

                long value = (long) intValue;
                try {
                    statement.bindLong(value, 1);
                    statement.bindLong(rowId, 2);
                    statement.moveToNext();
                    return unit;
                } finally {
                    statement.close();
                }
            }
            case 8:
            {
                ResultKt.throwOnFailure(result);
                // Stores update_interval_hours for the playlist whose id is rowId. The value is
                // bound as given, with no range check.
                SqlStatement statement = database.compileStatement(
                    "UPDATE playlists SET update_interval_hours = ? WHERE id == ?"
                );

                long value = (long) intValue;
                try {
                    statement.bindLong(value, 1);
                    statement.bindLong(rowId, 2);
                    statement.moveToNext();
                    return unit;
                } finally {
                    statement.close();
                }
            }
            case 9:
            {
                ResultKt.throwOnFailure(result);
                // Stores user_catchup_hours for the playlist whose id is rowId.
                SqlStatement statement = database.compileStatement(
                    "UPDATE playlists SET user_catchup_hours = ? WHERE id == ?"
                );

                long value = (long) intValue;
                try {
                    statement.bindLong(value, 1);
                    statement.bindLong(rowId, 2);
                    statement.moveToNext();
                    return unit;
                } finally {
                    statement.close();
                }
            }
            case 10:
            {
                ResultKt.throwOnFailure(result);
                // Stores user_catchup_time_offset for the playlist whose id is rowId. Negative
                // values bind unchanged.
                SqlStatement statement = database.compileStatement(
                    "UPDATE playlists SET user_catchup_time_offset = ? WHERE id == ?"
                );

                long value = (long) intValue;
                try {
                    statement.bindLong(value, 1);
                    statement.bindLong(rowId, 2);
                    statement.moveToNext();
                    return unit;
                } finally {
                    statement.close();
                }
            }
            case 11:
            {
                ResultKt.throwOnFailure(result);
                // Sets priority on one playlist_tvg_source_assignments row, chosen by its own id
                // rather than by playlist.
                SqlStatement statement = database.compileStatement(
                    "UPDATE playlist_tvg_source_assignments SET priority = ? WHERE id == ?"
                );

                long value = (long) intValue;
                try {
                    statement.bindLong(value, 1);
                    statement.bindLong(rowId, 2);
                    statement.moveToNext();
                    return unit;
                } finally {
                    statement.close();
                }
            }
            case 12:
            {
                ResultKt.throwOnFailure(result);
                // Same audio_offset update as cases 0, 6 and 15, for recordings.
                SqlStatement statement = database.compileStatement(
                    "UPDATE recordings SET audio_offset = ? WHERE id == ?"
                );

                long value = (long) intValue;
                try {
                    statement.bindLong(value, 1);
                    statement.bindLong(rowId, 2);
                    statement.moveToNext();
                    return unit;
                } finally {
                    statement.close();
                }
            }
            case 13:
            {
                ResultKt.throwOnFailure(result);
                // Same update shape as cases 1 and 4, for series_categories.manual_position.
                SqlStatement statement = database.compileStatement(
                    "UPDATE series_categories SET manual_position = ? WHERE id == ?"
                );

                long value = (long) intValue;
                try {
                    statement.bindLong(value, 1);
                    statement.bindLong(rowId, 2);
                    statement.moveToNext();
                    return unit;
                } finally {
                    statement.close();
                }
            }
            case 14:
            {
                ResultKt.throwOnFailure(result);
                // Uses the same filters, limit and ordering as case 5, applied to series and
                // series_categories, with last_modified_time as the mode 3 key. It also selects
                // c.stalker_type before name, which shifts every later column index by one
                // compared with case 5, so name is index 8 and is_favorite is 15 here.
                SqlStatement statement = database.compileStatement(
                    "\n        SELECT s.id, s.playlist_id, p.name playlist_name, p.position playlist_position, s.category_id, s.xc_id, s.stalker_id,\n        c.stalker_type, s.name, length(s.image) image_length, NULL stalker_poster_url, s.rating, s.last_modified_time,\n        c.position_in_playlist category_position_in_playlist, s.position_in_category, s.is_favorite\n        FROM series s\n        INNER JOIN playlists p ON s.playlist_id == p.id\n        LEFT OUTER JOIN series_categories c ON s.category_id == c.id\n        WHERE s.playlist_id == ?\n            AND s.deleted_time IS NULL\n            AND c.deleted_time IS NULL\n            AND IFNULL(c.is_visible, 1) == 1\n            AND s.position_in_category != 2147483647\n        ORDER BY\n            -- Primary sorts (switches)\n            -- Mode 0 is removed here. It falls through to the Fallback 1.\n            CASE WHEN ? = 1 THEN s.name END COLLATE NOCASE ASC,\n            CASE WHEN ? = 2 THEN s.rating END DESC,\n            CASE WHEN ? = 3 THEN s.last_modified_time END DESC,\n            -- Fallback 1: Playlist order (used for tie-breakers and mode 0)\n            -- Category position first, then within-category position\n            CASE WHEN c.position_in_playlist IS NULL THEN 1 ELSE 0 END ASC,\n            c.position_in_playlist ASC,\n            CASE WHEN s.position_in_category IS NULL THEN 1 ELSE 0 END ASC,\n            s.position_in_category ASC,\n            -- Fallback 2: absolute tie-breaker\n            s.id ASC\n        LIMIT 10000\n        "
                );

                try {
                    // Binding matches case 5: the playlist id first, then the mode three times.
                    statement.bindLong(rowId, 1);
                    long value = (long) intValue;
                    statement.bindLong(value, 2);
                    statement.bindLong(value, 3);
                    statement.bindLong(value, 4);
                    ArrayList list = new ArrayList();

                    while (statement.moveToNext()) {
                        long id = statement.getLong(0);
                        long playlistId = statement.getLong(1);
                        String playlistName = statement.getString(2);
                        Integer playlistPosition;
                        if (statement.isNull(3)) {
                            playlistPosition = null;
                        } else {
                            playlistPosition = Integer.valueOf((int) statement.getLong(3));
                        }

                        Long categoryId;
                        if (statement.isNull(4)) {
                            categoryId = null;
                        } else {
                            categoryId = Long.valueOf(statement.getLong(4));
                        }

                        Integer xcId;
                        if (statement.isNull(5)) {
                            xcId = null;
                        } else {
                            xcId = Integer.valueOf((int) statement.getLong(5));
                        }

                        Long stalkerId;
                        if (statement.isNull(6)) {
                            stalkerId = null;
                        } else {
                            stalkerId = Long.valueOf(statement.getLong(6));
                        }

                        // stalker_type comes from the category row, so it is null for
                        // uncategorised series and for categories that store none.
                        String stalkerType = statement.isNull(7) ? null : statement.getString(7);
                        String name = statement.getString(8);
                        Integer imageLength;
                        if (statement.isNull(9)) {
                            imageLength = null;
                        } else {
                            imageLength = Integer.valueOf((int) statement.getLong(9));
                        }

                        // Constant NULL column, as in case 5.
                        String stalkerPosterUrl = statement.isNull(10) ? null : statement.getString(10);
                        Float rating;
                        if (statement.isNull(11)) {
                            rating = null;
                        } else {
                            rating = Float.valueOf((float) statement.getDouble(11));
                        }

                        Long lastModifiedTime;
                        if (statement.isNull(12)) {
                            lastModifiedTime = null;
                        } else {
                            // Series use last_modified_time where movies use added_time.
                            lastModifiedTime = Long.valueOf(statement.getLong(12));
                        }

                        Integer categoryPosition;
                        if (statement.isNull(13)) {
                            categoryPosition = null;
                        } else {
                            categoryPosition = Integer.valueOf((int) statement.getLong(13));
                        }

                        Integer positionInCategory;
                        if (statement.isNull(14)) {
                            positionInCategory = null;
                        } else {
                            positionInCategory = Integer.valueOf((int) statement.getLong(14));
                        }

                        Integer favoriteFlag;
                        if (statement.isNull(15)) {
                            favoriteFlag = null;
                        } else {
                            favoriteFlag = Integer.valueOf((int) statement.getLong(15));
                        }

                        // Same flag mapping as case 5: null stays null, zero becomes false and any
                        // other number becomes true.
                        Boolean isFavorite = favoriteFlag != null ? Boolean.valueOf(favoriteFlag.intValue() != 0) : null;
                        // SeriesForList takes sixteen values, one more than CacheEntry, to hold
                        // stalkerType.
                        list.add(
                            new SeriesForList(
                                id,
                                playlistId,
                                playlistName,
                                playlistPosition,
                                categoryId,
                                xcId,
                                stalkerId,
                                stalkerType,
                                name,
                                imageLength,
                                stalkerPosterUrl,
                                rating,
                                lastModifiedTime,
                                categoryPosition,
                                positionInCategory,
                                isFavorite
                            )
                        );
                    }

                    return list;
                } finally {
                    statement.close();
                }
            }
            case 15:
            {
                ResultKt.throwOnFailure(result);
                // Same audio_offset update shape, for the series table.
                SqlStatement statement = database.compileStatement(
                    "UPDATE series SET audio_offset = ? WHERE id == ?"
                );

                long value = (long) intValue;
                try {
                    statement.bindLong(value, 1);
                    statement.bindLong(rowId, 2);
                    statement.moveToNext();
                    return unit;
                } finally {
                    statement.close();
                }
            }
            // Reached by caseId 16 from create's default and by any id not listed above.
            default:
            {
                ResultKt.throwOnFailure(result);
                // Sets time_offset on the tvg_sources row whose id is rowId.
                SqlStatement statement = database.compileStatement(
                    "UPDATE tvg_sources SET time_offset = ? WHERE id == ?"
                );

                long value = (long) intValue;
                try {
                    statement.bindLong(value, 1);
                    statement.bindLong(rowId, 2);
                    statement.moveToNext();
                    return unit;
                } finally {
                    statement.close();
                }
            }
        }

        } catch (Throwable e) {
            // rethrow never returns normally. The throw keyword is only there so the compiler
            // accepts that this path ends the method.
            throw rethrow(e);
        }
    }

    /**
     * Copies this instance through create, binding the given database and continuation, then runs
     * the copy's invokeSuspend with unit as the start value. This instance acts only as a template
     * for caseId, intValue and rowId, and its own database field is not read here.
     */
    @Override
    public final Object invoke(Object database, Object continuation) {
        int caseId = this.caseId;
        // Returned directly by the update and delete cases, whose invokeSuspend value is dropped.
        UnitValue unit = UnitValue.INSTANCE;
        // database must be an AppDatabase and continuation a Continuation, or the cast throws
        // before any case runs.
        AppDatabase argDatabase = (AppDatabase) database;
        Continuation argContinuation = (Continuation) continuation;

        switch (caseId) {
            case 0:
            {
                ((ContentDbCallLambda) create(argContinuation, argDatabase)).invokeSuspend(unit);
                // The update's own unit is discarded and the shared unit is returned in its place.
                return unit;
            }
            case 1:
            {
                ((ContentDbCallLambda) create(argContinuation, argDatabase)).invokeSuspend(unit);
                return unit;
            }
            case 2:
            {
                ((ContentDbCallLambda) create(argContinuation, argDatabase)).invokeSuspend(unit);
                return unit;
            }
            case 3:
                // Query case: returns the EpisodeLastPlayed, or null, that invokeSuspend produced.
                return ((ContentDbCallLambda) create(argContinuation, argDatabase)).invokeSuspend(unit);
            case 4:
            {
                ((ContentDbCallLambda) create(argContinuation, argDatabase)).invokeSuspend(unit);
                return unit;
            }
            case 5:
                // Query case: returns the list of CacheEntry rows.
                return ((ContentDbCallLambda) create(argContinuation, argDatabase)).invokeSuspend(unit);
            case 6:
            {
                ((ContentDbCallLambda) create(argContinuation, argDatabase)).invokeSuspend(unit);
                return unit;
            }
            case 7:
            {
                ((ContentDbCallLambda) create(argContinuation, argDatabase)).invokeSuspend(unit);
                return unit;
            }
            case 8:
            {
                ((ContentDbCallLambda) create(argContinuation, argDatabase)).invokeSuspend(unit);
                return unit;
            }
            case 9:
            {
                ((ContentDbCallLambda) create(argContinuation, argDatabase)).invokeSuspend(unit);
                return unit;
            }
            case 10:
            {
                ((ContentDbCallLambda) create(argContinuation, argDatabase)).invokeSuspend(unit);
                return unit;
            }
            case 11:
            {
                ((ContentDbCallLambda) create(argContinuation, argDatabase)).invokeSuspend(unit);
                return unit;
            }
            case 12:
            {
                ((ContentDbCallLambda) create(argContinuation, argDatabase)).invokeSuspend(unit);
                return unit;
            }
            case 13:
            {
                ((ContentDbCallLambda) create(argContinuation, argDatabase)).invokeSuspend(unit);
                return unit;
            }
            case 14:
                // Query case: returns the list of SeriesForList rows.
                return ((ContentDbCallLambda) create(argContinuation, argDatabase)).invokeSuspend(unit);
            case 15:
            {
                ((ContentDbCallLambda) create(argContinuation, argDatabase)).invokeSuspend(unit);
                return unit;
            }
            default:
            {
                ((ContentDbCallLambda) create(argContinuation, argDatabase)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * Builds a fresh instance with the same caseId, intValue and rowId, then stores database on
     * it. Cases 2, 3, 5 and 14 call the (long, int) constructor and the rest call the (int, long)
     * one. Both assign the same fields, so the copy is identical either way.
     */
    @Override
    public final Continuation create(Continuation continuation, Object database) {
        ContentDbCallLambda lambda;

        switch (caseId) {
            case 0:
            {
                long rowId = this.rowId;
                lambda = new ContentDbCallLambda(intValue, rowId, continuation, 0);
                // Set after construction because neither constructor takes the database.
                lambda.database = database;
                return lambda;
            }
            case 1:
            {
                long rowId = this.rowId;
                lambda = new ContentDbCallLambda(intValue, rowId, continuation, 1);
                lambda.database = database;
                return lambda;
            }
            case 2:
            {
                int intValue = this.intValue;
                lambda = new ContentDbCallLambda(rowId, intValue, continuation, 2);
                lambda.database = database;
                return lambda;
            }
            case 3:
            {
                int intValue = this.intValue;
                lambda = new ContentDbCallLambda(rowId, intValue, continuation, 3);
                lambda.database = database;
                return lambda;
            }
            case 4:
            {
                long rowId = this.rowId;
                lambda = new ContentDbCallLambda(intValue, rowId, continuation, 4);
                lambda.database = database;
                return lambda;
            }
            case 5:
            {
                int intValue = this.intValue;
                lambda = new ContentDbCallLambda(rowId, intValue, continuation, 5);
                lambda.database = database;
                return lambda;
            }
            case 6:
            {
                long rowId = this.rowId;
                lambda = new ContentDbCallLambda(intValue, rowId, continuation, 6);
                lambda.database = database;
                return lambda;
            }
            case 7:
            {
                long rowId = this.rowId;
                lambda = new ContentDbCallLambda(intValue, rowId, continuation, 7);
                lambda.database = database;
                return lambda;
            }
            case 8:
            {
                long rowId = this.rowId;
                lambda = new ContentDbCallLambda(intValue, rowId, continuation, 8);
                lambda.database = database;
                return lambda;
            }
            case 9:
            {
                long rowId = this.rowId;
                lambda = new ContentDbCallLambda(intValue, rowId, continuation, 9);
                lambda.database = database;
                return lambda;
            }
            case 10:
            {
                long rowId = this.rowId;
                lambda = new ContentDbCallLambda(intValue, rowId, continuation, 10);
                lambda.database = database;
                return lambda;
            }
            case 11:
            {
                long rowId = this.rowId;
                lambda = new ContentDbCallLambda(intValue, rowId, continuation, 11);
                lambda.database = database;
                return lambda;
            }
            case 12:
            {
                long rowId = this.rowId;
                lambda = new ContentDbCallLambda(intValue, rowId, continuation, 12);
                lambda.database = database;
                return lambda;
            }
            case 13:
            {
                long rowId = this.rowId;
                lambda = new ContentDbCallLambda(intValue, rowId, continuation, 13);
                lambda.database = database;
                return lambda;
            }
            case 14:
            {
                int intValue = this.intValue;
                lambda = new ContentDbCallLambda(rowId, intValue, continuation, 14);
                lambda.database = database;
                return lambda;
            }
            case 15:
            {
                long rowId = this.rowId;
                lambda = new ContentDbCallLambda(intValue, rowId, continuation, 15);
                lambda.database = database;
                return lambda;
            }
            default:
            {
                long rowId = this.rowId;
                // Passes the fixed id 16 rather than this.caseId, so a template with any unlisted
                // id yields a copy with id 16. Both ids run the default case in invokeSuspend.
                lambda = new ContentDbCallLambda(intValue, rowId, continuation, 16);
                lambda.database = database;
                return lambda;
            }
        }
    }

    /**
     * Passes 2 to the base along with the continuation, matching the two arguments that invoke
     * takes.
     */
    public ContentDbCallLambda(int intValue, long rowId, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.intValue = intValue;
        this.rowId = rowId;
    }

    /**
     * Makes the same assignments as the other constructor with the parameters swapped. Java picks
     * this overload when the arguments are a long followed by an int.
     */
    public ContentDbCallLambda(long rowId, int intValue, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.rowId = rowId;
        this.intValue = intValue;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is erased at runtime, so the original throwable is thrown
        // as it is, checked exceptions included, without a throws clause being needed at the call
        // site.
        throw (T) thrown;
    }
}
