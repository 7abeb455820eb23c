/*
 * Runs one of eighteen fixed SQL statements against a database connection and returns either Unit
 * for writes or a mapped row, a nullable Long, or a list for reads; switchIndex picks the
 * statement. A caller builds an instance holding two long values and an index. create then makes a
 * copy with the same values and stores the connection in database, and invoke runs that copy's
 * invokeSuspend at once with Unit as the incoming result. Each branch prepares a statement, binds
 * the captured values by position, steps it, reads columns, and closes the statement in a finally
 * block. Any throwable leaves through rethrow unchanged, so checked exceptions are not wrapped.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Suspend body for the Room queries of several DAOs; {@code switchIndex} selects the statement
 * and the two captured long arguments are bound in order.
 */
public final class DaoQuery extends BaseItem implements SuspendFunction2 {

    /**
     * Bound to parameter 1 in every branch, and also to parameter 2 in case 16. In cases 1, 10, 11
     * and 12 it is the value written or added, not the row id.
     */
    public final long $idArg;

    /**
     * Bound to parameter 2 in every branch except case 16, where it fills parameter 3, the row id.
     * In the UPDATE branches it is the WHERE id value; in the purge branches it is the deletion
     * cutoff.
     */
    public final long $timeArg;

    /**
     * Not final and not set by the constructor: create assigns it right after construction.
     * invokeSuspend casts it to AppDatabase and prepares statements on it, so an instance built
     * only through the constructor still holds null here and fails when it reaches prepare.
     */
    public Object database;

    /**
     * Selects the branch in all three switch statements. Values 0 through 16 each have their own
     * case. Any other value, including negatives, falls to default, and create rebuilds such an
     * instance with index 17, so every out-of-range index behaves like 17.
     */
    public final int switchIndex;

    /**
     * Only stores the captured values and the index. The connection comes later through create,
     * because the same pair of values is reused for each new instance that create produces.
     */
    public DaoQuery(
        long idArg,
        long timeArg,
        Continuation emitter,
        int switchIndex
    ) {
        super(2, emitter);
        this.switchIndex = switchIndex;
        this.$idArg = idArg;
        this.$timeArg = timeArg;
    }

    /**
     * Every branch follows the same shape: check the incoming result, prepare the SQL, bind, step,
     * read, and close in finally, then return. Statements are prepared outside the try, so a
     * failing prepare never reaches close on an unassigned statement. Write branches return Unit.
     * Single-row reads return null when step finds no row, and the default branch returns a list
     * that may be empty.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Copied to a local once so the switch reads a single value for the whole call.
            int switchIndex = this.switchIndex;

            Object _queryResult;

            long _timeArg;
            long _idArg;
            _idArg = $idArg;
            _timeArg = $timeArg;

            SqlStatement _stmt;
            AppDatabase _connection;

            // Cast once up front, so a wrong or missing connection object fails before any branch
            // starts.
            _connection = (AppDatabase) database;

            switch (switchIndex) {
                // Purges rows that were soft-deleted before a cutoff. For example, with parameter
                // 2 at 500, rows whose deleted_time is 100 are removed, while rows at 500 or 700,
                // or with deleted_time NULL, are kept because the comparison is strict and NULL
                // fails IS NOT NULL. Only rows of the playlist given by parameter 1 are touched.
                case 0: {
                    // Called first in every branch, before any statement exists, so a failure
                    // passed in as the result stops the call without touching the database.
                    ResultKt.throwOnFailure(result);
                    _stmt = _connection.prepare("\n        DELETE FROM channels\n        WHERE playlist_id == ? AND deleted_time IS NOT NULL AND deleted_time < ?\n        ");
                    try {
                        _stmt.bindLong(_idArg, 1);
                        _stmt.bindLong(_timeArg, 2);
                        // A single step runs the DELETE; the returned flag is ignored because no
                        // rows are read.
                        _stmt.step();
                        _queryResult = UnitValue.INSTANCE;
                    } finally {
                        // Runs whether bind or step throws, so the prepared statement is released
                        // on every path after prepare succeeds.
                        _stmt.close();
                    }
                    return _queryResult;
                }
                // Adds the first captured value to watch_time of the row whose id is the second
                // value. With 30 and 7, a row 7 holding 100 ends at 130. If no row matches,
                // nothing changes and Unit is still returned.
                case 1: {
                    ResultKt.throwOnFailure(result);
                    _stmt = _connection.prepare("UPDATE channels SET watch_time = watch_time + ? WHERE id == ?");
                    try {
                        _stmt.bindLong(_idArg, 1);
                        _stmt.bindLong(_timeArg, 2);
                        _stmt.step();
                        _queryResult = UnitValue.INSTANCE;
                    } finally {
                        _stmt.close();
                    }
                    return _queryResult;
                }
                // Same cutoff purge as case 0, applied to channel_groups.
                case 2: {
                    ResultKt.throwOnFailure(result);
                    _stmt = _connection.prepare("\n        DELETE FROM channel_groups\n        WHERE playlist_id == ? AND deleted_time IS NOT NULL AND deleted_time < ?\n        ");
                    try {
                        _stmt.bindLong(_idArg, 1);
                        _stmt.bindLong(_timeArg, 2);
                        _stmt.step();
                        _queryResult = UnitValue.INSTANCE;
                    } finally {
                        _stmt.close();
                    }
                    return _queryResult;
                }
                // With SELECT *, column positions are not fixed in the SQL, so each field's index
                // is looked up by name from the prepared statement before stepping. Only the first
                // matching row is mapped; any further rows are never read.
                case 3: {
                    ResultKt.throwOnFailure(result);
                    _stmt = _connection.prepare("SELECT * FROM history_programs WHERE channel_id == ? AND program_start_seconds == ?");
                    try {
                        _stmt.bindLong(_idArg, 1);
                        _stmt.bindLong(_timeArg, 2);
                        int _columnIdIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
                        int _columnChannelIdIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "channel_id");
                        int _columnProgramStartSecondsIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "program_start_seconds");
                        int _columnProgramStopSecondsIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "program_stop_seconds");
                        int _columnProgramTitleIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "program_title");
                        int _columnProgramDescIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "program_desc");
                        int _columnLastTurnOnTimeIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "last_turn_on_time");
                        HistoryProgram _result = null;
                        // Title and description are read with getText without an isNull check,
                        // unlike the nullable columns in cases 8 and 15.
                        if (_stmt.step()) {
                            long _tmpId = _stmt.getLong(_columnIdIndex);
                            long _tmpChannelId = _stmt.getLong(_columnChannelIdIndex);
                            long _tmpProgramStartSeconds = _stmt.getLong(_columnProgramStartSecondsIndex);
                            long _tmpProgramStopSeconds = _stmt.getLong(_columnProgramStopSecondsIndex);
                            String _tmpProgramTitle = _stmt.getText(_columnProgramTitleIndex);
                            String _tmpProgramDesc = _stmt.getText(_columnProgramDescIndex);
                            long _tmpLastTurnOnTime = _stmt.getLong(_columnLastTurnOnTimeIndex);
                            _result = new HistoryProgram(_tmpId, _tmpChannelId, _tmpProgramStartSeconds, _tmpProgramStopSeconds, _tmpProgramTitle, _tmpProgramDesc, _tmpLastTurnOnTime);
                        }
                        _queryResult = _result;
                    } finally {
                        _stmt.close();
                    }
                    // Null when step finds no row for this channel and start time.
                    return (HistoryProgram) _queryResult;
                }
                // Deletes the saved position for one channel and program start. It returns Unit
                // whether zero or several rows matched.
                case 4: {
                    ResultKt.throwOnFailure(result);
                    _stmt = _connection.prepare("\n        DELETE FROM last_played_positions\n        WHERE channel_id == ? AND program_start_seconds == ?\n        ");
                    try {
                        _stmt.bindLong(_idArg, 1);
                        _stmt.bindLong(_timeArg, 2);
                        _stmt.step();
                        _queryResult = UnitValue.INSTANCE;
                    } finally {
                        _stmt.close();
                    }
                    return _queryResult;
                }
                // The result is null in two cases: no row matched, or the row exists but
                // position_ms is NULL. Callers cannot tell these apart. For example, a stored
                // 45000 comes back as Long 45000.
                case 5: {
                    ResultKt.throwOnFailure(result);
                    _stmt = _connection.prepare("\n        SELECT position_ms\n        FROM last_played_positions\n        WHERE channel_id == ? AND program_start_seconds == ?\n        ");
                    try {
                        _stmt.bindLong(_idArg, 1);
                        _stmt.bindLong(_timeArg, 2);
                        Long _result_1 = null;
                        if (_stmt.step()) {
                            // Column 0 is position_ms, the only selected column.
                            boolean _isNull = _stmt.isNull(0);
                            if (!_isNull) {
                                long _tmp_1 = _stmt.getLong(0);
                                // Boxed only here, so a SQL NULL stays a Java null instead of
                                // turning into 0.
                                _result_1 = (Long) _tmp_1;
                            }
                        }
                        _queryResult = _result_1;
                    } finally {
                        _stmt.close();
                    }
                    return (Long) _queryResult;
                }
                // Same cutoff purge as case 0, applied to movie_categories.
                case 6: {
                    ResultKt.throwOnFailure(result);
                    _stmt = _connection.prepare("\n        DELETE FROM movie_categories\n        WHERE playlist_id == ? AND deleted_time IS NOT NULL AND deleted_time < ?\n        ");
                    try {
                        _stmt.bindLong(_idArg, 1);
                        _stmt.bindLong(_timeArg, 2);
                        _stmt.step();
                        _queryResult = UnitValue.INSTANCE;
                    } finally {
                        _stmt.close();
                    }
                    return _queryResult;
                }
                // Same cutoff purge as case 0, applied to movies.
                case 7: {
                    ResultKt.throwOnFailure(result);
                    _stmt = _connection.prepare("\n        DELETE FROM movies\n        WHERE playlist_id == ? AND deleted_time IS NOT NULL AND deleted_time < ?\n        ");
                    try {
                        _stmt.bindLong(_idArg, 1);
                        _stmt.bindLong(_timeArg, 2);
                        _stmt.step();
                        _queryResult = UnitValue.INSTANCE;
                    } finally {
                        _stmt.close();
                    }
                    return _queryResult;
                }
                // Finds a live movie by playlist and the id in stalker_id; rows with any
                // deleted_time are skipped, so column 12 read below is always NULL for a matched
                // row. Columns are read by their position in the explicit SELECT list, so
                // reordering that list means reordering the reads.
                case 8: {
                    ResultKt.throwOnFailure(result);
                    _stmt = _connection.prepare("\n        SELECT id, category_id, xc_id, stalker_json, name, url, image, rating, added_time,\n        drm_scheme, drm_license_url, position_in_category, deleted_time\n        FROM movies\n        WHERE deleted_time IS NULL AND playlist_id == ? AND stalker_id == ?\n        ");
                    try {
                        _stmt.bindLong(_idArg, 1);
                        _stmt.bindLong(_timeArg, 2);
                        MovieSummary _result_2 = null;
                        if (_stmt.step()) {
                            long _tmp_2 = _stmt.getLong(0);
                            long _tmp_3 = _stmt.getLong(1);
                            // Narrowed to int with a plain cast, so only the low 32 bits of a
                            // larger stored value are kept.
                            int _tmp_4 = (int) _stmt.getLong(2);
                            // The stalker_json, url, image, drm_scheme and drm_license_url columns
                            // are each checked with isNull first, so NULL maps to a Java null.
                            // name at column 4 is read without that check.
                            boolean _isNull_1 = _stmt.isNull(3);
                            String _tmp_5 = null;
                            if (!_isNull_1) {
                                _tmp_5 = _stmt.getText(3);
                            }
                            String _tmp_6 = _stmt.getText(4);
                            boolean _isNull_2 = _stmt.isNull(5);
                            String _tmp_7 = null;
                            if (!_isNull_2) {
                                _tmp_7 = _stmt.getText(5);
                            }
                            boolean _isNull_3 = _stmt.isNull(6);
                            String _tmp_8 = null;
                            if (!_isNull_3) {
                                _tmp_8 = _stmt.getText(6);
                            }
                            // The rating is read as a double and narrowed to float, so values lose
                            // precision beyond float range, for example 7.123456789 becomes about
                            // 7.123457.
                            float _tmp_9 = (float) _stmt.getDouble(7);
                            long _tmp_10 = _stmt.getLong(8);
                            boolean _isNull_4 = _stmt.isNull(9);
                            String _tmp_11 = null;
                            if (!_isNull_4) {
                                _tmp_11 = _stmt.getText(9);
                            }
                            boolean _isNull_5 = _stmt.isNull(10);
                            String _tmp_12 = null;
                            if (!_isNull_5) {
                                _tmp_12 = _stmt.getText(10);
                            }
                            // The int value is declared before the Long, but both are passed to
                            // the constructor in SELECT order: position_in_category, then
                            // deleted_time.
                            int _tmp_14 = (int) _stmt.getLong(11);
                            Long _tmp_13;
                            boolean _isNull_6 = _stmt.isNull(12);
                            if (_isNull_6) {
                                _tmp_13 = null;
                            } else {
                                long _tmp_15 = _stmt.getLong(12);
                                _tmp_13 = (Long) _tmp_15;
                            }
                            _result_2 = new MovieSummary(_tmp_2, _tmp_3, _tmp_4, _tmp_5, _tmp_6, _tmp_7, _tmp_8, _tmp_9, _tmp_10, _tmp_11, _tmp_12, _tmp_14, _tmp_13);
                        }
                        _queryResult = _result_2;
                    } finally {
                        _stmt.close();
                    }
                    // Null when no live movie matches both ids.
                    return (MovieSummary) _queryResult;
                }
                // Same lookup as case 3 on my_programs, with one column fewer; the mapped
                // ProgramEntry has no last-turn-on time.
                case 9: {
                    ResultKt.throwOnFailure(result);
                    _stmt = _connection.prepare("SELECT * FROM my_programs WHERE channel_id == ? AND program_start_seconds == ?");
                    try {
                        _stmt.bindLong(_idArg, 1);
                        _stmt.bindLong(_timeArg, 2);
                        // The name lookups depend on the table's column names, because SELECT *
                        // fixes no order.
                        int _columnIdIndex_1 = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
                        int _columnChannelIdIndex_1 = SQLiteStatementUtil.getColumnIndex(_stmt, "channel_id");
                        int _columnProgramStartSecondsIndex_1 = SQLiteStatementUtil.getColumnIndex(_stmt, "program_start_seconds");
                        int _columnProgramStopSecondsIndex_1 = SQLiteStatementUtil.getColumnIndex(_stmt, "program_stop_seconds");
                        int _columnProgramTitleIndex_1 = SQLiteStatementUtil.getColumnIndex(_stmt, "program_title");
                        int _columnProgramDescIndex_1 = SQLiteStatementUtil.getColumnIndex(_stmt, "program_desc");
                        ProgramEntry _result_3 = null;
                        if (_stmt.step()) {
                            long _tmpId_1 = _stmt.getLong(_columnIdIndex_1);
                            long _tmpChannelId_1 = _stmt.getLong(_columnChannelIdIndex_1);
                            long _tmpProgramStartSeconds_1 = _stmt.getLong(_columnProgramStartSecondsIndex_1);
                            long _tmpProgramStopSeconds_1 = _stmt.getLong(_columnProgramStopSecondsIndex_1);
                            String _tmpProgramTitle_1 = _stmt.getText(_columnProgramTitleIndex_1);
                            String _tmpProgramDesc_1 = _stmt.getText(_columnProgramDescIndex_1);
                            _result_3 = new ProgramEntry(_tmpId_1, _tmpChannelId_1, _tmpProgramStartSeconds_1, _tmpProgramStopSeconds_1, _tmpProgramTitle_1, _tmpProgramDesc_1);
                        }
                        _queryResult = _result_3;
                    } finally {
                        _stmt.close();
                    }
                    // Null when no row matches the channel and start time.
                    return (ProgramEntry) _queryResult;
                }
                // Sets last_update_time to the first captured value on the playlist whose id is
                // the second value. For example, 1700 and 3 write 1700 into playlist 3.
                case 10: {
                    ResultKt.throwOnFailure(result);
                    _stmt = _connection.prepare("UPDATE playlists SET last_update_time = ? WHERE id == ?");
                    try {
                        _stmt.bindLong(_idArg, 1);
                        _stmt.bindLong(_timeArg, 2);
                        _stmt.step();
                        _queryResult = UnitValue.INSTANCE;
                    } finally {
                        _stmt.close();
                    }
                    return _queryResult;
                }
                // Writes the first captured value as stop_seconds of the recording with id equal
                // to the second value.
                case 11: {
                    ResultKt.throwOnFailure(result);
                    _stmt = _connection.prepare("UPDATE recordings SET stop_seconds = ? WHERE id == ?");
                    try {
                        _stmt.bindLong(_idArg, 1);
                        _stmt.bindLong(_timeArg, 2);
                        _stmt.step();
                        _queryResult = UnitValue.INSTANCE;
                    } finally {
                        _stmt.close();
                    }
                    return _queryResult;
                }
                // Writes the first captured value as last_played_position_ms of the recording
                // whose id is the second value. Non-matching ids change nothing.
                case 12: {
                    ResultKt.throwOnFailure(result);
                    _stmt = _connection.prepare("UPDATE recordings SET last_played_position_ms = ? WHERE id == ?");
                    try {
                        _stmt.bindLong(_idArg, 1);
                        _stmt.bindLong(_timeArg, 2);
                        _stmt.step();
                        _queryResult = UnitValue.INSTANCE;
                    } finally {
                        _stmt.close();
                    }
                    return _queryResult;
                }
                // Same cutoff purge as case 0, applied to series_categories.
                case 13: {
                    ResultKt.throwOnFailure(result);
                    _stmt = _connection.prepare("\n        DELETE FROM series_categories\n        WHERE playlist_id == ? AND deleted_time IS NOT NULL AND deleted_time < ?\n        ");
                    try {
                        _stmt.bindLong(_idArg, 1);
                        _stmt.bindLong(_timeArg, 2);
                        _stmt.step();
                        _queryResult = UnitValue.INSTANCE;
                    } finally {
                        _stmt.close();
                    }
                    return _queryResult;
                }
                // Same cutoff purge as case 0, applied to series.
                case 14: {
                    ResultKt.throwOnFailure(result);
                    _stmt = _connection.prepare("\n        DELETE FROM series\n        WHERE playlist_id == ? AND deleted_time IS NOT NULL AND deleted_time < ?\n        ");
                    try {
                        _stmt.bindLong(_idArg, 1);
                        _stmt.bindLong(_timeArg, 2);
                        _stmt.step();
                        _queryResult = UnitValue.INSTANCE;
                    } finally {
                        _stmt.close();
                    }
                    return _queryResult;
                }
                // Mirrors case 8 for series: a live row matched by playlist and stalker_id, read
                // by position from the explicit column list. Column 9, deleted_time, is always
                // NULL for a match because of the WHERE clause.
                case 15: {
                    ResultKt.throwOnFailure(result);
                    _stmt = _connection.prepare("\n        SELECT id, category_id, xc_id, stalker_json, name, image, rating, last_modified_time, position_in_category, deleted_time\n        FROM series\n        WHERE deleted_time IS NULL AND playlist_id == ? AND stalker_id == ?\n        ");
                    try {
                        _stmt.bindLong(_idArg, 1);
                        _stmt.bindLong(_timeArg, 2);
                        StalkerResponseAlt _result_4 = null;
                        if (_stmt.step()) {
                            long _tmp_16 = _stmt.getLong(0);
                            long _tmp_17 = _stmt.getLong(1);
                            // The xc_id value is narrowed from long to int with a plain cast, the
                            // same as in case 8.
                            int _tmp_18 = (int) _stmt.getLong(2);
                            boolean _isNull_7 = _stmt.isNull(3);
                            String _tmp_19 = null;
                            if (!_isNull_7) {
                                _tmp_19 = _stmt.getText(3);
                            }
                            String _tmp_20 = _stmt.getText(4);
                            boolean _isNull_8 = _stmt.isNull(5);
                            String _tmp_21 = null;
                            if (!_isNull_8) {
                                _tmp_21 = _stmt.getText(5);
                            }
                            // rating comes back as a double and is stored as float. Column 7 is
                            // last_modified_time, read as a long.
                            float _tmp_22 = (float) _stmt.getDouble(6);
                            long _tmp_23 = _stmt.getLong(7);
                            int _tmp_24 = (int) _stmt.getLong(8);
                            Long _tmp_25;
                            boolean _isNull_9 = _stmt.isNull(9);
                            if (_isNull_9) {
                                _tmp_25 = null;
                            } else {
                                long _tmp_26 = _stmt.getLong(9);
                                _tmp_25 = (Long) _tmp_26;
                            }
                            _result_4 = new StalkerResponseAlt(_tmp_16, _tmp_17, _tmp_18, _tmp_19, _tmp_20, _tmp_21, _tmp_22, _tmp_23, _tmp_24, _tmp_25);
                        }
                        _queryResult = _result_4;
                    } finally {
                        _stmt.close();
                    }
                    // Null when no live series matches.
                    return (StalkerResponseAlt) _queryResult;
                }
                // This SQL has three placeholders: two offsets in the SELECT list, then the id in
                // WHERE. The shifted times are computed by SQLite, not in Java. For example, with
                // an offset of 3600 and a stored start 1000 and stop 2800, the row comes back with
                // 4600 and 6400. An unknown id gives null.
                case 16: {
                    ResultKt.throwOnFailure(result);
                    _stmt = _connection.prepare("\n        SELECT\n            id,\n            tvg_channel_id,\n            (start_epoch_seconds + ?) 'start_epoch_seconds',\n            (stop_epoch_seconds + ?) 'stop_epoch_seconds',\n            title,\n            desc,\n            title_length,\n            desc_length\n        FROM tvg_programs\n        WHERE id == ?\n        ");
                    try {
                        // The same offset shifts both the start and the stop time
                        _stmt.bindLong(_idArg, 1);
                        _stmt.bindLong(_idArg, 2);
                        // The id moves to parameter 3 here, so the second captured value is not at
                        // position 2 as in the other branches.
                        _stmt.bindLong(_timeArg, 3);
                        ContentItem _result_5 = null;
                        if (_stmt.step()) {
                            long _tmp_27 = _stmt.getLong(0);
                            long _tmp_28 = _stmt.getLong(1);
                            long _tmp_29 = _stmt.getLong(2);
                            long _tmp_30 = _stmt.getLong(3);
                            String _tmp_31 = _stmt.getText(4);
                            String _tmp_32 = _stmt.getText(5);
                            Integer _tmp_33;
                            // title_length and desc_length may be NULL, so each is boxed to
                            // Integer only when present. Compare the default branch, which uses
                            // COALESCE to turn NULL into 0 in SQL.
                            boolean _isNull_10 = _stmt.isNull(6);
                            if (_isNull_10) {
                                _tmp_33 = null;
                            } else {
                                int _tmp_34 = (int) _stmt.getLong(6);
                                _tmp_33 = (Integer) _tmp_34;
                            }
                            Integer _tmp_35;
                            boolean _isNull_11 = _stmt.isNull(7);
                            if (_isNull_11) {
                                _tmp_35 = null;
                            } else {
                                int _tmp_36 = (int) _stmt.getLong(7);
                                _tmp_35 = (Integer) _tmp_36;
                            }
                            _result_5 = new ContentItem(_tmp_27, _tmp_28, _tmp_29, _tmp_30, _tmp_31, _tmp_32, _tmp_33, _tmp_35);
                        }
                        _queryResult = _result_5;
                    } finally {
                        _stmt.close();
                    }
                    return (ContentItem) _queryResult;
                }
                // Reached for index 17 and any index outside 0 to 16. It collects every program of
                // the channel given by parameter 1 whose start is at or after parameter 2, in
                // ascending start order. For example, starts at 900, 1000 and 1200 with parameter
                // 2 at 1000 yield the 1000 and 1200 rows. No match gives an empty list, never
                // null.
                default: {
                    ResultKt.throwOnFailure(result);
                    _stmt = _connection.prepare("\n        SELECT id, start_epoch_seconds, stop_epoch_seconds,\n            COALESCE(title_length, 0) AS title_length,\n            COALESCE(desc_length, 0) AS desc_length\n        FROM tvg_programs\n        WHERE tvg_channel_id == ? AND start_epoch_seconds >= ?\n        ORDER BY start_epoch_seconds\n        ");
                    try {
                        _stmt.bindLong(_idArg, 1);
                        _stmt.bindLong(_timeArg, 2);
                        // A new list for each call, filled and returned with no copy.
                        ArrayList<TvgProgramSummary> _collection = new ArrayList<>();
                        while (_stmt.step()) {
                            long _tmp_37 = _stmt.getLong(0);
                            long _tmp_38 = _stmt.getLong(1);
                            long _tmp_39 = _stmt.getLong(2);
                            // COALESCE in the SQL turns NULL lengths into 0, so these casts never
                            // see NULL.
                            int _tmp_40 = (int) _stmt.getLong(3);
                            int _tmp_41 = (int) _stmt.getLong(4);
                            TvgProgramSummary _item = new TvgProgramSummary(_tmp_37, _tmp_38, _tmp_39, _tmp_40, _tmp_41);
                            _collection.add(_item);
                        }
                        _queryResult = _collection;
                    } finally {
                        _stmt.close();
                    }
                    return (List<TvgProgramSummary>) _queryResult;
                }
            }
        } catch (Throwable thrown) {
            // Wrapped in throw only so the compiler knows the method ends here; rethrow itself
            // always throws the original object.
            throw rethrow(thrown);
        }
    }

    /**
     * Entry point taking the connection and the caller's continuation. Each branch builds a fresh
     * instance through create, which stores the connection, and calls its invokeSuspend directly
     * with Unit as the result. Because of this, this instance's own database field is never read
     * on this path.
     */
    @Override
    public final Object invoke(Object database, Object emitter) {
        int switchIndex = this.switchIndex;
        // Unit passed as the incoming result, so the throwOnFailure check in each branch always
        // passes on this path.
        UnitValue _bodyResult = UnitValue.INSTANCE;
        AppDatabase _connection = (AppDatabase) database;
        Continuation _completion = (Continuation) emitter;
        DaoQuery _inlineQueryFn;
        switch (switchIndex) {
            // The write branches 0, 1, 2, 4, 6, 7, 10, 11, 12, 13 and 14 drop invokeSuspend's
            // return value and return Unit themselves. That is the same value their bodies already
            // produce.
            case 0: {
                _inlineQueryFn = (DaoQuery) create(_completion, _connection);
                _inlineQueryFn.invokeSuspend(_bodyResult);
                return UnitValue.INSTANCE;
            }
            case 1: {
                _inlineQueryFn = (DaoQuery) create(_completion, _connection);
                _inlineQueryFn.invokeSuspend(_bodyResult);
                return UnitValue.INSTANCE;
            }
            case 2: {
                _inlineQueryFn = (DaoQuery) create(_completion, _connection);
                _inlineQueryFn.invokeSuspend(_bodyResult);
                return UnitValue.INSTANCE;
            }
            // Read branches 3, 5, 8, 9, 15, 16 and default return invokeSuspend's value, which may
            // be null for the single-row reads.
            case 3: {
                _inlineQueryFn = (DaoQuery) create(_completion, _connection);
                return _inlineQueryFn.invokeSuspend(_bodyResult);
            }
            case 4: {
                _inlineQueryFn = (DaoQuery) create(_completion, _connection);
                _inlineQueryFn.invokeSuspend(_bodyResult);
                return UnitValue.INSTANCE;
            }
            case 5: {
                _inlineQueryFn = (DaoQuery) create(_completion, _connection);
                return _inlineQueryFn.invokeSuspend(_bodyResult);
            }
            case 6: {
                _inlineQueryFn = (DaoQuery) create(_completion, _connection);
                _inlineQueryFn.invokeSuspend(_bodyResult);
                return UnitValue.INSTANCE;
            }
            case 7: {
                _inlineQueryFn = (DaoQuery) create(_completion, _connection);
                _inlineQueryFn.invokeSuspend(_bodyResult);
                return UnitValue.INSTANCE;
            }
            case 8: {
                _inlineQueryFn = (DaoQuery) create(_completion, _connection);
                return _inlineQueryFn.invokeSuspend(_bodyResult);
            }
            case 9: {
                _inlineQueryFn = (DaoQuery) create(_completion, _connection);
                return _inlineQueryFn.invokeSuspend(_bodyResult);
            }
            case 10: {
                _inlineQueryFn = (DaoQuery) create(_completion, _connection);
                _inlineQueryFn.invokeSuspend(_bodyResult);
                return UnitValue.INSTANCE;
            }
            case 11: {
                _inlineQueryFn = (DaoQuery) create(_completion, _connection);
                _inlineQueryFn.invokeSuspend(_bodyResult);
                return UnitValue.INSTANCE;
            }
            case 12: {
                _inlineQueryFn = (DaoQuery) create(_completion, _connection);
                _inlineQueryFn.invokeSuspend(_bodyResult);
                return UnitValue.INSTANCE;
            }
            case 13: {
                _inlineQueryFn = (DaoQuery) create(_completion, _connection);
                _inlineQueryFn.invokeSuspend(_bodyResult);
                return UnitValue.INSTANCE;
            }
            case 14: {
                _inlineQueryFn = (DaoQuery) create(_completion, _connection);
                _inlineQueryFn.invokeSuspend(_bodyResult);
                return UnitValue.INSTANCE;
            }
            case 15: {
                _inlineQueryFn = (DaoQuery) create(_completion, _connection);
                return _inlineQueryFn.invokeSuspend(_bodyResult);
            }
            case 16: {
                _inlineQueryFn = (DaoQuery) create(_completion, _connection);
                return _inlineQueryFn.invokeSuspend(_bodyResult);
            }
            // Covers index 17 and every out-of-range index. It returns the list from the default
            // branch of invokeSuspend.
            default: {
                _inlineQueryFn = (DaoQuery) create(_completion, _connection);
                return _inlineQueryFn.invokeSuspend(_bodyResult);
            }
        }
    }

    /**
     * Builds a new instance that copies both captured values and this instance's branch index,
     * then sets the given object as its connection. Every case differs only in the index literal,
     * so the copy always runs the same SQL as the original.
     */
    @Override
    public final Continuation create(Continuation emitter, Object value) {
        switch (switchIndex) {
            case 0: {
                long _timeArgLocal;

                long _idArg;
                // Both values are copied unchanged. Swapping them here would swap the parameters
                // bound to every statement.
                _idArg = $idArg;
                _timeArgLocal = $timeArg;

                DaoQuery emit = new DaoQuery(_idArg, _timeArgLocal, emitter, 0);
                // Must be set before invokeSuspend runs, since that method casts and uses this
                // field right away.
                emit.database = value;

                return (Continuation) emit;
            }
            case 1: {
                long _timeArgLocal;

                long _idArg;
                _idArg = $idArg;
                _timeArgLocal = $timeArg;

                DaoQuery emit = new DaoQuery(_idArg, _timeArgLocal, emitter, 1);
                emit.database = value;

                return (Continuation) emit;
            }
            case 2: {
                long _timeArgLocal;

                long _idArg;
                _idArg = $idArg;
                _timeArgLocal = $timeArg;

                DaoQuery emit = new DaoQuery(_idArg, _timeArgLocal, emitter, 2);
                emit.database = value;

                return (Continuation) emit;
            }
            case 3: {
                long _timeArgLocal;

                long _idArg;
                _idArg = $idArg;
                _timeArgLocal = $timeArg;

                DaoQuery emit = new DaoQuery(_idArg, _timeArgLocal, emitter, 3);
                emit.database = value;

                return (Continuation) emit;
            }
            case 4: {
                long _timeArgLocal;

                long _idArg;
                _idArg = $idArg;
                _timeArgLocal = $timeArg;

                DaoQuery emit = new DaoQuery(_idArg, _timeArgLocal, emitter, 4);
                emit.database = value;

                return (Continuation) emit;
            }
            case 5: {
                long _timeArgLocal;

                long _idArg;
                _idArg = $idArg;
                _timeArgLocal = $timeArg;

                DaoQuery emit = new DaoQuery(_idArg, _timeArgLocal, emitter, 5);
                emit.database = value;

                return (Continuation) emit;
            }
            case 6: {
                long _timeArgLocal;

                long _idArg;
                _idArg = $idArg;
                _timeArgLocal = $timeArg;

                DaoQuery emit = new DaoQuery(_idArg, _timeArgLocal, emitter, 6);
                emit.database = value;

                return (Continuation) emit;
            }
            case 7: {
                long _timeArgLocal;

                long _idArg;
                _idArg = $idArg;
                _timeArgLocal = $timeArg;

                DaoQuery emit = new DaoQuery(_idArg, _timeArgLocal, emitter, 7);
                emit.database = value;

                return (Continuation) emit;
            }
            case 8: {
                long _timeArgLocal;

                long _idArg;
                _idArg = $idArg;
                _timeArgLocal = $timeArg;

                DaoQuery emit = new DaoQuery(_idArg, _timeArgLocal, emitter, 8);
                emit.database = value;

                return (Continuation) emit;
            }
            case 9: {
                long _timeArgLocal;

                long _idArg;
                _idArg = $idArg;
                _timeArgLocal = $timeArg;

                DaoQuery emit = new DaoQuery(_idArg, _timeArgLocal, emitter, 9);
                emit.database = value;

                return (Continuation) emit;
            }
            case 10: {
                long _timeArgLocal;

                long _idArg;
                _idArg = $idArg;
                _timeArgLocal = $timeArg;

                DaoQuery emit = new DaoQuery(_idArg, _timeArgLocal, emitter, 10);
                emit.database = value;

                return (Continuation) emit;
            }
            case 11: {
                long _timeArgLocal;

                long _idArg;
                _idArg = $idArg;
                _timeArgLocal = $timeArg;

                DaoQuery emit = new DaoQuery(_idArg, _timeArgLocal, emitter, 11);
                emit.database = value;

                return (Continuation) emit;
            }
            case 12: {
                long _timeArgLocal;

                long _idArg;
                _idArg = $idArg;
                _timeArgLocal = $timeArg;

                DaoQuery emit = new DaoQuery(_idArg, _timeArgLocal, emitter, 12);
                emit.database = value;

                return (Continuation) emit;
            }
            case 13: {
                long _timeArgLocal;

                long _idArg;
                _idArg = $idArg;
                _timeArgLocal = $timeArg;

                DaoQuery emit = new DaoQuery(_idArg, _timeArgLocal, emitter, 13);
                emit.database = value;

                return (Continuation) emit;
            }
            case 14: {
                long _timeArgLocal;

                long _idArg;
                _idArg = $idArg;
                _timeArgLocal = $timeArg;

                DaoQuery emit = new DaoQuery(_idArg, _timeArgLocal, emitter, 14);
                emit.database = value;

                return (Continuation) emit;
            }
            case 15: {
                long _timeArgLocal;

                long _idArg;
                _idArg = $idArg;
                _timeArgLocal = $timeArg;

                DaoQuery emit = new DaoQuery(_idArg, _timeArgLocal, emitter, 15);
                emit.database = value;

                return (Continuation) emit;
            }
            case 16: {
                long _timeArgLocal;

                long _idArg;
                _idArg = $idArg;
                _timeArgLocal = $timeArg;

                DaoQuery emit = new DaoQuery(_idArg, _timeArgLocal, emitter, 16);
                emit.database = value;

                return (Continuation) emit;
            }
            default: {
                long _timeArgLocal;

                long _idArg;
                _idArg = $idArg;
                _timeArgLocal = $timeArg;

                // Indices 0 to 16 are copied exactly, but all others become 17 here. That still
                // selects the same default branch, so behaviour stays the same.
                DaoQuery emit = new DaoQuery(_idArg, _timeArgLocal, emitter, 17);
                emit.database = value;

                return (Continuation) emit;
            }
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the caller's use infer T as RuntimeException. Any throwable,
        // checked or not, is thrown as the same object with no wrapping, and the method never
        // returns normally.
        throw (T) thrown;
    }

}
