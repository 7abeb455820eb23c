/*
 * Runs one of several SQL reads or writes over search queries, series, series categories,
 * playlists and tvg tables, picked by a case number fixed when the object is built. invoke casts
 * its argument, makes a fresh bound copy through create, and runs invokeSuspend on that copy at
 * once with the unit value. For most cases invokeSuspend compiles a statement on the AppDatabase
 * held in target, steps it, and maps the rows to a list of ids, SearchQuery, SeriesCategoryRow or
 * SeriesForList objects, or an Integer count, closing the statement in a finally block. Cases 9
 * and 10 instead step a SqlStatement passed in and leave closing it to the caller. Every throwable
 * escapes through rethrow unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.builders.ListBuilder;

// Suspend lambda running one of several database queries, selected by caseIndex.
public final class DaoQueryLambda extends BaseItem implements TwoArgFunction {
    /**
     * Holds an AppDatabase for every case except 9 and 10, which expect a SqlStatement; create
     * sets it on the new instance after construction, so it is null until then.
     */
    public Object target;
    /**
     * Selects the switch branch in both invokeSuspend and invoke; being final, binding a different
     * target or case needs a new instance.
     */
    public final int caseIndex;

    /**
     * Passes targets and emitter to the base constructor unchanged and only records the case
     * number here.
     */
    public DaoQueryLambda(int targets, Continuation emitter, int caseIndex) {
        super(targets, emitter);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Returned by every write case, which has no rows to hand back.
            UnitValue unit = UnitValue.INSTANCE;
            AppDatabase appDatabase;
            SqlStatement stmt;
            // Used only by the default count branch when stepping yields no row.
            int defaultValue = 0;

            // Each case casts target to the type it expects; a case paired with the wrong target
            // type throws ClassCastException, which reaches the catch below.
            switch (caseIndex) {
                case 0:
                    appDatabase = (AppDatabase) this.target;
                    ResultChecks.throwOnFailure(result);

                    stmt = appDatabase.compileStatement("DELETE FROM search_queries");
                    try {
                        // Stepping once runs the delete; the returned flag is ignored and the
                        // finally block closes the statement even when the step throws.
                        stmt.moveToNext();
                    } finally {
                        stmt.close();
                    }

                    return unit;

                case 1:
                    appDatabase = (AppDatabase) this.target;
                    ResultChecks.throwOnFailure(result);

                    // Keeps the 100 rows with the latest time and deletes the rest; with 150 rows,
                    // the 50 oldest are removed, and with 100 or fewer nothing is.
                    stmt = appDatabase.compileStatement(
                            "\n        DELETE FROM search_queries\n        WHERE id NOT IN (SELECT id FROM search_queries ORDER BY time DESC LIMIT 100)\n        "
                    );
                    try {
                        stmt.moveToNext();
                    } finally {
                        stmt.close();
                    }

                    return unit;

                case 2:
                    appDatabase = (AppDatabase) this.target;
                    ResultChecks.throwOnFailure(result);

                    stmt = appDatabase.compileStatement("SELECT * FROM search_queries ORDER BY time DESC");
                    try {
                        // SELECT * gives no fixed column order, so each index is looked up by
                        // name; a missing column throws before any row is read.
                        int columnId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
                        int columnQuery = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "query");
                        int columnTime = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "time");
                        List<SearchQuery> resultList = new ArrayList<>();
                        while (stmt.moveToNext()) {
                            long id = stmt.getLong(columnId);
                            String query = stmt.getString(columnQuery);
                            long time = stmt.getLong(columnTime);
                            // The constructor takes id, time, query, an order unlike the column
                            // order, so keep it when SearchQuery changes.
                            resultList.add(new SearchQuery(id, time, query));
                        }
                        return resultList;
                    } finally {
                        stmt.close();
                    }

                case 3:
                    appDatabase = (AppDatabase) this.target;
                    ResultChecks.throwOnFailure(result);

                    // DISTINCT returns each playlist id at most once, and only rows not deleted
                    // whose stalker_id and stalker_genre_id are both 0 and whose stalker_type is
                    // 'vod' count.
                    stmt = appDatabase.compileStatement(
                            "\n        SELECT DISTINCT playlist_id\n        FROM series_categories\n        WHERE deleted_time IS NULL AND stalker_id == 0 AND stalker_genre_id == 0 AND stalker_type == 'vod'\n        "
                    );
                    try {
                        List<Long> resultListAdv = new ArrayList<>();
                        while (stmt.moveToNext()) {
                            long playlistId = stmt.getLong(0);
                            resultListAdv.add(playlistId);
                        }
                        return resultListAdv;
                    } finally {
                        stmt.close();
                    }

                case 4:
                    appDatabase = (AppDatabase) this.target;
                    ResultChecks.throwOnFailure(result);

                    // The inner join drops categories whose playlist is missing or not enabled;
                    // the selected columns map to indices 0 through 9 below, so reordering the
                    // SELECT needs matching index changes.
                    stmt = appDatabase.compileStatement(
                            "\n        SELECT c.id, c.playlist_id, p.name playlist_name, p.url playlist_url, p.position playlist_position,\n        c.stalker_id, c.stalker_genre_id, c.stalker_type, c.name, c.is_visible\n        FROM series_categories c\n        INNER JOIN playlists p ON p.id == c.playlist_id\n        WHERE p.is_enabled == 1 AND c.stalker_id IS NOT NULL AND c.deleted_time IS NULL\n        "
                    );
                    try {
                        List<SeriesCategoryRow> resultList = new ArrayList<>();
                        while (stmt.moveToNext()) {
                            long id = stmt.getLong(0);
                            long playlistId = stmt.getLong(1);
                            String playlistName = stmt.getString(2);
                            String playlistUrl = stmt.getString(3);
                            // The position is read as a long and narrowed to int.
                            int playlistPosition = (int) stmt.getLong(4);

                            Long stalkerId;
                            // Checking isNull first keeps SQL NULL as a Java null instead of a
                            // number.
                            if (stmt.isNull(5)) {
                                stalkerId = null;
                            } else {
                                long stalkerIdValue = stmt.getLong(5);
                                stalkerId = Long.valueOf(stalkerIdValue);
                            }

                            Long stalkerGenreId;
                            if (stmt.isNull(6)) {
                                stalkerGenreId = null;
                            } else {
                                long stalkerGenreIdValue = stmt.getLong(6);
                                stalkerGenreId = Long.valueOf(stalkerGenreIdValue);
                            }

                            String stalkerType = stmt.isNull(7) ? null : stmt.getString(7);
                            // The name is read with no null check, unlike the stalker columns.
                            String name = stmt.getString(8);

                            boolean isVisible;
                            long rawIsVisible = stmt.getLong(9);
                            // A stored 1 gives true and 0 gives false.
                            isVisible = (int) rawIsVisible != 0;

                            resultList.add(
                                    new SeriesCategoryRow(
                                            id, playlistId, playlistName, playlistUrl, playlistPosition,
                                            stalkerId, stalkerGenreId, stalkerType, name, isVisible
                                    )
                            );
                        }
                        return resultList;
                    } finally {
                        stmt.close();
                    }

                case 5:
                    appDatabase = (AppDatabase) this.target;
                    ResultChecks.throwOnFailure(result);

                    // Only rows with a positive last_turn_on_time change; after this runs, case 7,
                    // which needs last_turn_on_time > 0, returns an empty list.
                    stmt = appDatabase.compileStatement(
                            "UPDATE series SET last_turn_on_time = NULL WHERE last_turn_on_time > 0"
                    );
                    try {
                        stmt.moveToNext();
                    } finally {
                        stmt.close();
                    }

                    return unit;

                case 6:
                    appDatabase = (AppDatabase) this.target;
                    ResultChecks.throwOnFailure(result);

                    // LIMIT 1 makes the list hold at most one id; it is empty when the table has
                    // no row with a null deleted_time.
                    stmt = appDatabase.compileStatement(
                            "SELECT id FROM series WHERE deleted_time IS NULL LIMIT 1"
                    );
                    try {
                        List<Long> resultListAdv = new ArrayList<>();
                        while (stmt.moveToNext()) {
                            long id = stmt.getLong(0);
                            resultListAdv.add(id);
                        }
                        return resultListAdv;
                    } finally {
                        stmt.close();
                    }

                case 7:
                    appDatabase = (AppDatabase) this.target;
                    ResultChecks.throwOnFailure(result);

                    // The left join keeps series with no matching category; their c columns are
                    // NULL, which passes c.deleted_time IS NULL, and IFNULL treats their
                    // visibility as 1. Rows come newest first by last_turn_on_time, capped at 100.
                    stmt = appDatabase.compileStatement(
                            "\n        SELECT s.id, s.playlist_id, p.name playlist_name, p.position playlist_position, s.category_id, s.xc_id, s.stalker_id,\n        c.stalker_type, s.name, length(s.image) image_length, NULL stalker_poster_url, s.rating, s.last_modified_time,\n        c.position_in_playlist category_position_in_playlist, s.position_in_category, s.is_favorite\n        FROM series s\n        INNER JOIN playlists p ON s.playlist_id == p.id\n        LEFT OUTER JOIN series_categories c ON s.category_id == c.id\n        WHERE s.deleted_time IS NULL\n            AND c.deleted_time IS NULL\n            AND p.is_enabled == 1\n            AND IFNULL(c.is_visible, 1) == 1\n            AND s.last_turn_on_time > 0\n        ORDER BY s.last_turn_on_time DESC\n        LIMIT 100\n        "
                    );
                    try {
                        // The sixteen selected columns map to indices 0 through 15 in SELECT
                        // order.
                        List<SeriesForList> resultList = new ArrayList<>();
                        while (stmt.moveToNext()) {
                            long id = stmt.getLong(0);
                            long playlistId = stmt.getLong(1);
                            String playlistName = stmt.getString(2);

                            Integer playlistPosition;
                            if (stmt.isNull(3)) {
                                playlistPosition = null;
                            } else {
                                int playlistPositionValue = (int) stmt.getLong(3);
                                playlistPosition = Integer.valueOf(playlistPositionValue);
                            }

                            Long categoryId;
                            if (stmt.isNull(4)) {
                                categoryId = null;
                            } else {
                                long categoryIdValue = stmt.getLong(4);
                                categoryId = Long.valueOf(categoryIdValue);
                            }

                            Integer xcId;
                            if (stmt.isNull(5)) {
                                xcId = null;
                            } else {
                                int xcIdValue = (int) stmt.getLong(5);
                                xcId = Integer.valueOf(xcIdValue);
                            }

                            Long stalkerId;
                            if (stmt.isNull(6)) {
                                stalkerId = null;
                            } else {
                                long stalkerIdValue = stmt.getLong(6);
                                stalkerId = Long.valueOf(stalkerIdValue);
                            }

                            String stalkerType = stmt.isNull(7) ? null : stmt.getString(7);
                            String name = stmt.getString(8);

                            Integer imageLength;
                            // image_length is SQL length(s.image), which is NULL when the image is
                            // NULL, so it maps to a null Integer.
                            if (stmt.isNull(9)) {
                                imageLength = null;
                            } else {
                                int imageLengthValue = (int) stmt.getLong(9);
                                imageLength = Integer.valueOf(imageLengthValue);
                            }

                            // The query selects a literal NULL for column 10, so this value is
                            // always null here.
                            String stalkerPosterUrl = stmt.isNull(10) ? null : stmt.getString(10);

                            Float rating;
                            if (stmt.isNull(11)) {
                                rating = null;
                            } else {
                                // The stored real is read as a double and narrowed to float.
                                float ratingValue = (float) stmt.getDouble(11);
                                rating = Float.valueOf(ratingValue);
                            }

                            Long lastModifiedTime;
                            if (stmt.isNull(12)) {
                                lastModifiedTime = null;
                            } else {
                                long lastModifiedTimeValue = stmt.getLong(12);
                                lastModifiedTime = Long.valueOf(lastModifiedTimeValue);
                            }

                            Integer categoryPositionInPlaylist;
                            if (stmt.isNull(13)) {
                                categoryPositionInPlaylist = null;
                            } else {
                                int categoryPositionInPlaylistValue = (int) stmt.getLong(13);
                                categoryPositionInPlaylist = Integer.valueOf(categoryPositionInPlaylistValue);
                            }

                            Integer positionInCategory;
                            if (stmt.isNull(14)) {
                                positionInCategory = null;
                            } else {
                                int positionInCategoryValue = (int) stmt.getLong(14);
                                positionInCategory = Integer.valueOf(positionInCategoryValue);
                            }

                            Boolean isFavorite;
                            Integer favoriteFlag;
                            // The flag is read in two steps: NULL stays null, 0 becomes FALSE, and
                            // any other value such as 1 becomes TRUE.
                            if (stmt.isNull(15)) {
                                favoriteFlag = null;
                            } else {
                                int favoriteFlagValue = (int) stmt.getLong(15);
                                favoriteFlag = Integer.valueOf(favoriteFlagValue);
                            }
                            if (favoriteFlag != null) {
                                isFavorite = Boolean.valueOf(favoriteFlag.intValue() != 0);
                            } else {
                                isFavorite = null;
                            }

                            resultList.add(
                                    new SeriesForList(
                                            id, playlistId, playlistName, playlistPosition,
                                            categoryId, xcId, stalkerId, stalkerType, name, imageLength,
                                            stalkerPosterUrl, rating, lastModifiedTime, categoryPositionInPlaylist,
                                            positionInCategory, isFavorite
                                    )
                            );
                        }
                        return resultList;
                    } finally {
                        stmt.close();
                    }

                case 8:
                    appDatabase = (AppDatabase) this.target;
                    ResultChecks.throwOnFailure(result);

                    // No WHERE clause, so every series row gets display_mode 1.
                    stmt = appDatabase.compileStatement("UPDATE series SET display_mode = 1");
                    try {
                        stmt.moveToNext();
                    } finally {
                        stmt.close();
                    }

                    return unit;

                case 9:
                    ResultChecks.throwOnFailure(result);
                    // Steps the caller's statement once and returns whether a row was reached,
                    // boxed as a Boolean; the statement stays open.
                    return ((SqlStatement) this.target).moveToNext();

                case 10: {
                    ResultChecks.throwOnFailure(result);
                    // This case neither compiles nor closes the statement; the caller supplies it
                    // and keeps it.
                    SqlStatement statement = (SqlStatement) this.target;
                    // Each row's first column is narrowed to int and collected; build() turns the
                    // builder into the returned list, empty when no row exists.
                    ListBuilder values = new ListBuilder();
                    while (statement.moveToNext()) {
                        int value = (int) statement.getLong(0);
                        values.add(Integer.valueOf(value));
                    }
                    return values.build();
                }

                case 11:
                    appDatabase = (AppDatabase) this.target;
                    ResultChecks.throwOnFailure(result);

                    // Removes every tvg_channels row.
                    stmt = appDatabase.compileStatement("DELETE FROM tvg_channels");
                    try {
                        stmt.moveToNext();
                    } finally {
                        stmt.close();
                    }

                    return unit;

                case 12:
                    appDatabase = (AppDatabase) this.target;
                    ResultChecks.throwOnFailure(result);

                    // Returns ids of tvg_channels that no channel_tvg_bindings row points at.
                    stmt = appDatabase.compileStatement(
                            "\n        SELECT id FROM tvg_channels WHERE id NOT IN\n        (SELECT DISTINCT tvg_channel_id FROM channel_tvg_bindings)\n        "
                    );
                    try {
                        List<Long> resultListAdv = new ArrayList<>();
                        while (stmt.moveToNext()) {
                            long id = stmt.getLong(0);
                            resultListAdv.add(id);
                        }
                        return resultListAdv;
                    } finally {
                        stmt.close();
                    }

                case 13:
                    appDatabase = (AppDatabase) this.target;
                    ResultChecks.throwOnFailure(result);

                    // Ids come from tvg_programs alone, each once, with no check against
                    // tvg_channels.
                    stmt = appDatabase.compileStatement("SELECT DISTINCT tvg_channel_id FROM tvg_programs");
                    try {
                        List<Long> resultListAdv = new ArrayList<>();
                        while (stmt.moveToNext()) {
                            long channelId = stmt.getLong(0);
                            resultListAdv.add(channelId);
                        }
                        return resultListAdv;
                    } finally {
                        stmt.close();
                    }

                case 14:
                    appDatabase = (AppDatabase) this.target;
                    ResultChecks.throwOnFailure(result);

                    // Resets the four columns on every tvg_sources row; last_update_time becomes 0
                    // rather than NULL.
                    stmt = appDatabase.compileStatement(
                            "UPDATE tvg_sources SET etag = NULL, last_modified = NULL, last_file_size = NULL, last_update_time = 0"
                    );
                    try {
                        stmt.moveToNext();
                    } finally {
                        stmt.close();
                    }

                    return unit;

                // Reached for case 15, which create assigns to any index outside 0..14, and for
                // any other value not listed above.
                default:
                    appDatabase = (AppDatabase) this.target;
                    ResultChecks.throwOnFailure(result);

                    stmt = appDatabase.compileStatement("SELECT COUNT(*) FROM tvg_sources WHERE type == 1");
                    int count;
                    try {
                        // COUNT(*) yields one row even on an empty table, so the count is then 0;
                        // defaultValue applies only if no row comes back.
                        count = stmt.moveToNext() ? (int) stmt.getLong(0) : defaultValue;
                    } finally {
                        stmt.close();
                    }
                    return Integer.valueOf(count);
            }
        } catch (Throwable t) {
            // Catches failures from every case, including casts and statement errors, and sends
            // the same throwable on.
            throw rethrow(t);
        }
    }

    /**
     * Builds a bound copy through create and runs it right away with the unit value; the write
     * cases discard that result and return unit, while the others return what invokeSuspend
     * produced.
     */
    @Override
    public final Object invoke(Object arg, Object continuation) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (caseIndex) {
            case 0:
            case 1:
            case 5:
            case 8:
            case 11:
            case 14: {
                AppDatabase appDatabase = (AppDatabase) arg;
                ((DaoQueryLambda) create((Continuation) continuation, appDatabase)).invokeSuspend(unit);
                return unit;
            }
            case 9:
            case 10: {
                SqlStatement statement = (SqlStatement) arg;
                return ((DaoQueryLambda) create((Continuation) continuation, statement)).invokeSuspend(unit);
            }
            default: {
                AppDatabase appDatabase = (AppDatabase) arg;
                return ((DaoQueryLambda) create((Continuation) continuation, appDatabase)).invokeSuspend(unit);
            }
        }
    }

    /**
     * Makes a new instance carrying this case number and the given target, leaving this instance
     * unchanged so it can be invoked again with another target.
     */
    @Override
    public final Continuation create(Continuation emitter, Object target) {
        // Any index outside 0..14 maps to the last query (15)
        int index = caseIndex >= 0 && caseIndex <= 14 ? caseIndex : 15;
        // The new lambda gets the emitter given here, not this instance's own.
        DaoQueryLambda lambda = new DaoQueryLambda(2, emitter, index);
        lambda.target = target;
        return lambda;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates as is; the RuntimeException return type only lets callers write throw
        // rethrow(t).
        throw (T) thrown;
    }
}
