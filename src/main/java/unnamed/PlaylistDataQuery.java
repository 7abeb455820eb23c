/*
 * Runs one of twenty-nine fixed SQL statements, or a membership check on a channel list, for a
 * single long argument, with the integer label choosing which. A caller invokes a template object
 * with a value and a continuation. The value is an AppDatabase, or the channel list for label 0.
 * invoke asks create for a fresh copy that carries the value in its database field, then runs
 * invokeSuspend on that copy straight away. invokeSuspend switches on the label, binds id into the
 * statement, maps the rows it reads into result objects, and closes the statement in a finally
 * block. Reads give back a string, number, entity, list or null, deletes and the one update give
 * UnitValue, and any throwable escaping a branch is rethrown unchanged without being declared.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Suspend lambda that runs one database query for the given id; {@link #label} selects which query.
 */
public final class PlaylistDataQuery extends BaseItem implements SuspendFunction2 {
    /**
     * Holds whatever create received as value: the channel List for label 0 and an AppDatabase for
     * every other label. It stays null on an object built by the constructor alone, so
     * invokeSuspend has to run on a copy returned by create, which is the order invoke keeps.
     */
    public Object database;
    /**
     * Selects the branch in create, invoke and invokeSuspend. Labels 0 to 28 each have their own
     * branch, and create maps any other label to 29, which then takes the default branches.
     */
    public final int label;
    /**
     * The single argument of every branch, whose meaning depends on the label. It is compared with
     * each list element's id for label 0, and it is a playlist id for labels 1 to 8 and a
     * recording id for 9 to 11. For 12, 15 and 17 it is a start-time threshold in seconds, for 21,
     * 24, 26 and 28 a series id, and in the default branch a channel_id in channel_tvg_bindings.
     */
    public final long id;

    /**
     * Stores id and label, which stay fixed for the object's lifetime; the 2 and the completion go
     * to BaseItem unchanged, and the database field is left for create to fill.
     */
    public PlaylistDataQuery(long id, Continuation completion, int label) {
        super(2, completion);
        this.label = label;
        this.id = id;
    }

    /**
     * Builds a new instance with the same id, puts value into its database field, and leaves the
     * receiver untouched, so one template object can serve many calls with different databases or
     * lists. The cases 0 to 28 differ only in the label constant they pass on.
     */
    @Override
    public final Continuation create(Continuation completion, Object value) {
        // value is stored without a cast here; its type is checked by the cast in invoke before
        // this call and again by the cast in invokeSuspend.
        switch (this.label) {
            case 0: {
                // With label 0 the stored value is the channel list that invokeSuspend scans, not
                // a database, despite the field's name.
                PlaylistDataQuery query = new PlaylistDataQuery(this.id, completion, 0);
                query.database = value;
                return query;
            }
            case 1: {
                PlaylistDataQuery query = new PlaylistDataQuery(this.id, completion, 1);
                query.database = value;
                return query;
            }
            case 2: {
                PlaylistDataQuery query = new PlaylistDataQuery(this.id, completion, 2);
                query.database = value;
                return query;
            }
            case 3: {
                PlaylistDataQuery query = new PlaylistDataQuery(this.id, completion, 3);
                query.database = value;
                return query;
            }
            case 4: {
                PlaylistDataQuery query = new PlaylistDataQuery(this.id, completion, 4);
                query.database = value;
                return query;
            }
            case 5: {
                PlaylistDataQuery query = new PlaylistDataQuery(this.id, completion, 5);
                query.database = value;
                return query;
            }
            case 6: {
                PlaylistDataQuery query = new PlaylistDataQuery(this.id, completion, 6);
                query.database = value;
                return query;
            }
            case 7: {
                PlaylistDataQuery query = new PlaylistDataQuery(this.id, completion, 7);
                query.database = value;
                return query;
            }
            case 8: {
                PlaylistDataQuery query = new PlaylistDataQuery(this.id, completion, 8);
                query.database = value;
                return query;
            }
            case 9: {
                PlaylistDataQuery query = new PlaylistDataQuery(this.id, completion, 9);
                query.database = value;
                return query;
            }
            case 10: {
                PlaylistDataQuery query = new PlaylistDataQuery(this.id, completion, 10);
                query.database = value;
                return query;
            }
            case 11: {
                PlaylistDataQuery query = new PlaylistDataQuery(this.id, completion, 11);
                query.database = value;
                return query;
            }
            case 12: {
                PlaylistDataQuery query = new PlaylistDataQuery(this.id, completion, 12);
                query.database = value;
                return query;
            }
            case 13: {
                PlaylistDataQuery query = new PlaylistDataQuery(this.id, completion, 13);
                query.database = value;
                return query;
            }
            case 14: {
                PlaylistDataQuery query = new PlaylistDataQuery(this.id, completion, 14);
                query.database = value;
                return query;
            }
            case 15: {
                PlaylistDataQuery query = new PlaylistDataQuery(this.id, completion, 15);
                query.database = value;
                return query;
            }
            case 16: {
                PlaylistDataQuery query = new PlaylistDataQuery(this.id, completion, 16);
                query.database = value;
                return query;
            }
            case 17: {
                PlaylistDataQuery query = new PlaylistDataQuery(this.id, completion, 17);
                query.database = value;
                return query;
            }
            case 18: {
                PlaylistDataQuery query = new PlaylistDataQuery(this.id, completion, 18);
                query.database = value;
                return query;
            }
            case 19: {
                PlaylistDataQuery query = new PlaylistDataQuery(this.id, completion, 19);
                query.database = value;
                return query;
            }
            case 20: {
                PlaylistDataQuery query = new PlaylistDataQuery(this.id, completion, 20);
                query.database = value;
                return query;
            }
            case 21: {
                PlaylistDataQuery query = new PlaylistDataQuery(this.id, completion, 21);
                query.database = value;
                return query;
            }
            case 22: {
                PlaylistDataQuery query = new PlaylistDataQuery(this.id, completion, 22);
                query.database = value;
                return query;
            }
            case 23: {
                PlaylistDataQuery query = new PlaylistDataQuery(this.id, completion, 23);
                query.database = value;
                return query;
            }
            case 24: {
                PlaylistDataQuery query = new PlaylistDataQuery(this.id, completion, 24);
                query.database = value;
                return query;
            }
            case 25: {
                PlaylistDataQuery query = new PlaylistDataQuery(this.id, completion, 25);
                query.database = value;
                return query;
            }
            case 26: {
                PlaylistDataQuery query = new PlaylistDataQuery(this.id, completion, 26);
                query.database = value;
                return query;
            }
            case 27: {
                PlaylistDataQuery query = new PlaylistDataQuery(this.id, completion, 27);
                query.database = value;
                return query;
            }
            case 28: {
                PlaylistDataQuery query = new PlaylistDataQuery(this.id, completion, 28);
                query.database = value;
                return query;
            }
            default: {
                // Any label not matched above becomes 29 here, including negative values and
                // values above 28. The copy then always runs the tvg channel query in the default
                // branch of invokeSuspend.
                PlaylistDataQuery query = new PlaylistDataQuery(this.id, completion, 29);
                query.database = value;
                return query;
            }
        }
    }

    /**
     * Casts the argument to the type the label needs, gets a fresh copy from create, and
     * immediately runs that copy's invokeSuspend with UnitValue as the resumed result. A wrong
     * argument type fails here with a ClassCastException before any copy is made, for example an
     * AppDatabase passed to a label 0 object.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        // Labels 1, 9, 15, 16, 20, 21 and 28 are the DELETE and UPDATE branches, and they return
        // UnitValue directly. Every other label hands back whatever invokeSuspend produced, which
        // can be null when a lookup finds no row.
        switch (this.label) {
            case 0: {
                // Label 0 is the only branch that expects a List; every other branch casts the
                // argument to AppDatabase.
                List channels = (List) value;
                // The cast of create's result back to PlaylistDataQuery always holds, because
                // every branch of create returns a PlaylistDataQuery.
                return ((PlaylistDataQuery) this.create((Continuation) completion, channels)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 1: {
                AppDatabase db = (AppDatabase) value;
                ((PlaylistDataQuery) this.create((Continuation) completion, db)).invokeSuspend(UnitValue.INSTANCE);
                // Writes report UnitValue here instead of passing on the value of invokeSuspend.
                return UnitValue.INSTANCE;
            }
            case 2: {
                AppDatabase db = (AppDatabase) value;
                // Read labels such as this one pass the copy's result straight through, so a
                // missing playlist row reaches the caller as null.
                return ((PlaylistDataQuery) this.create((Continuation) completion, db)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 3: {
                AppDatabase db = (AppDatabase) value;
                return ((PlaylistDataQuery) this.create((Continuation) completion, db)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 4: {
                AppDatabase db = (AppDatabase) value;
                return ((PlaylistDataQuery) this.create((Continuation) completion, db)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 5: {
                AppDatabase db = (AppDatabase) value;
                return ((PlaylistDataQuery) this.create((Continuation) completion, db)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 6: {
                AppDatabase db = (AppDatabase) value;
                return ((PlaylistDataQuery) this.create((Continuation) completion, db)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 7: {
                AppDatabase db = (AppDatabase) value;
                return ((PlaylistDataQuery) this.create((Continuation) completion, db)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 8: {
                AppDatabase db = (AppDatabase) value;
                return ((PlaylistDataQuery) this.create((Continuation) completion, db)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 9: {
                AppDatabase db = (AppDatabase) value;
                ((PlaylistDataQuery) this.create((Continuation) completion, db)).invokeSuspend(UnitValue.INSTANCE);
                // The recording delete in invokeSuspend also returns UnitValue, so the caller sees
                // the same value either way.
                return UnitValue.INSTANCE;
            }
            case 10: {
                AppDatabase db = (AppDatabase) value;
                return ((PlaylistDataQuery) this.create((Continuation) completion, db)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 11: {
                AppDatabase db = (AppDatabase) value;
                return ((PlaylistDataQuery) this.create((Continuation) completion, db)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 12: {
                AppDatabase db = (AppDatabase) value;
                return ((PlaylistDataQuery) this.create((Continuation) completion, db)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 13: {
                AppDatabase db = (AppDatabase) value;
                return ((PlaylistDataQuery) this.create((Continuation) completion, db)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 14: {
                AppDatabase db = (AppDatabase) value;
                return ((PlaylistDataQuery) this.create((Continuation) completion, db)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 15: {
                AppDatabase db = (AppDatabase) value;
                ((PlaylistDataQuery) this.create((Continuation) completion, db)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
            case 16: {
                AppDatabase db = (AppDatabase) value;
                ((PlaylistDataQuery) this.create((Continuation) completion, db)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
            case 17: {
                AppDatabase db = (AppDatabase) value;
                return ((PlaylistDataQuery) this.create((Continuation) completion, db)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 18: {
                AppDatabase db = (AppDatabase) value;
                return ((PlaylistDataQuery) this.create((Continuation) completion, db)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 19: {
                AppDatabase db = (AppDatabase) value;
                return ((PlaylistDataQuery) this.create((Continuation) completion, db)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 20: {
                AppDatabase db = (AppDatabase) value;
                ((PlaylistDataQuery) this.create((Continuation) completion, db)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
            case 21: {
                AppDatabase db = (AppDatabase) value;
                ((PlaylistDataQuery) this.create((Continuation) completion, db)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
            case 22: {
                AppDatabase db = (AppDatabase) value;
                return ((PlaylistDataQuery) this.create((Continuation) completion, db)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 23: {
                AppDatabase db = (AppDatabase) value;
                return ((PlaylistDataQuery) this.create((Continuation) completion, db)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 24: {
                AppDatabase db = (AppDatabase) value;
                return ((PlaylistDataQuery) this.create((Continuation) completion, db)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 25: {
                AppDatabase db = (AppDatabase) value;
                return ((PlaylistDataQuery) this.create((Continuation) completion, db)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 26: {
                AppDatabase db = (AppDatabase) value;
                return ((PlaylistDataQuery) this.create((Continuation) completion, db)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 27: {
                AppDatabase db = (AppDatabase) value;
                return ((PlaylistDataQuery) this.create((Continuation) completion, db)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 28: {
                AppDatabase db = (AppDatabase) value;
                ((PlaylistDataQuery) this.create((Continuation) completion, db)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
            default: {
                AppDatabase db = (AppDatabase) value;
                // Labels outside 0 to 28 land here. create turns them into 29, so the copy runs
                // the tvg channel lookup, and its TvgChannel or null is returned.
                return ((PlaylistDataQuery) this.create((Continuation) completion, db)).invokeSuspend(UnitValue.INSTANCE);
            }
        }
    }

    /**
     * Runs the branch for this object's label against the value that create placed in the database
     * field. Every branch passes result to ResultChecks.throwOnFailure before touching the data.
     * Each SQL branch then compiles one statement, binds id, reads what it needs, and closes the
     * statement in a finally block, so the statement is released on success and on exception
     * alike. Single-row reads give null when nothing matches, and list reads give an empty
     * ArrayList.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Wraps the whole switch so that anything thrown, checked or not, goes through rethrow,
        // after the inner finally blocks have already closed their statements.
        try {
            switch (this.label) {
                case 0: {
                    // For label 0 the database field holds the channel list handed to invoke, not
                    // a database.
                    List channels = (List) this.database;
                    ResultChecks.throwOnFailure(result);
                    // Returns true when no element has this.id as its id, and false as soon as one
                    // does; an empty list gives true without iterating. Example: with element ids
                    // 3 and 7 and this.id 7, the loop returns false at the second element, while
                    // this.id 5 returns true after both.
                    if (!channels.isEmpty()) {
                        Iterator iterator = channels.iterator();

                        while (true) {
                            if (!iterator.hasNext()) {
                                // Running out of elements without a match means the id is absent
                                // from the list.
                                return true;
                            }

                            // Each element is cast to ChannelForPlayer, so a list holding any
                            // other type fails with a ClassCastException, which the outer catch
                            // rethrows.
                            if (((ChannelForPlayer) iterator.next()).id == this.id) {
                                return false;
                            }
                        }
                    } else {
                        return true;
                    }
                }
                case 1: {
                    AppDatabase db = (AppDatabase) this.database;
                    ResultChecks.throwOnFailure(result);
                    // Removes the playlist row whose id equals this.id; when no row matches,
                    // nothing is deleted and the branch still returns normally.
                    SqlStatement statement = db.compileStatement("DELETE FROM playlists WHERE id == ?");
                    try {
                        // bindLong takes the value first and the 1-based parameter position
                        // second, as label 28 shows by binding the id at position 2 for its second
                        // placeholder.
                        statement.bindLong(this.id, 1);
                        // moveToNext is the only step taken between binding and closing, and its
                        // boolean result is ignored for this DELETE.
                        statement.moveToNext();
                    } finally {
                        statement.close();
                    }
                    // The result carries no data; invoke also returns UnitValue for this label.
                    return UnitValue.INSTANCE;
                }
                case 2: {
                    AppDatabase db = (AppDatabase) this.database;
                    ResultChecks.throwOnFailure(result);
                    // Returns the playlist's name, or null both when no row has this id and when
                    // the name column is NULL, so a caller cannot tell those two cases apart.
                    SqlStatement statement = db.compileStatement("SELECT name FROM playlists WHERE id == ?");
                    try {
                        statement.bindLong(this.id, 1);
                        // The && short-circuits, so isNull and getString are reached only after
                        // moveToNext has reported a row.
                        return statement.moveToNext() && !statement.isNull(0) ? statement.getString(0) : null;
                    } finally {
                        statement.close();
                    }
                }
                case 3: {
                    AppDatabase db = (AppDatabase) this.database;
                    ResultChecks.throwOnFailure(result);
                    // Same shape as the name lookup: the playlist's url, or null for a missing row
                    // or a NULL column.
                    SqlStatement statement = db.compileStatement("SELECT url FROM playlists WHERE id == ?");
                    try {
                        statement.bindLong(this.id, 1);
                        return statement.moveToNext() && !statement.isNull(0) ? statement.getString(0) : null;
                    } finally {
                        statement.close();
                    }
                }
                case 4: {
                    AppDatabase db = (AppDatabase) this.database;
                    ResultChecks.throwOnFailure(result);
                    // Returns the playlist's user_agent, with the same null result for a missing
                    // row or a NULL value.
                    SqlStatement statement = db.compileStatement("SELECT user_agent FROM playlists WHERE id == ?");
                    try {
                        statement.bindLong(this.id, 1);
                        return statement.moveToNext() && !statement.isNull(0) ? statement.getString(0) : null;
                    } finally {
                        statement.close();
                    }
                }
                case 5: {
                    AppDatabase db = (AppDatabase) this.database;
                    ResultChecks.throwOnFailure(result);
                    // Reads both visibility columns from one row; when no playlist has this id,
                    // flags stays null and null is returned.
                    SqlStatement statement = db.compileStatement("SELECT is_visible_in_all_channels, is_visible_in_all_favorites FROM playlists WHERE id == ?");
                    PlaylistVisibility flags = null;
                    try {
                        statement.bindLong(this.id, 1);
                        if (statement.moveToNext()) {
                            // Each column is read as a long, narrowed to int and compared with
                            // zero, so a stored 1 gives true and a stored 0 gives false.
                            boolean visibleInAllChannels = ((int) statement.getLong(0)) != 0;
                            boolean visibleInAllFavorites = ((int) statement.getLong(1)) != 0;
                            flags = new PlaylistVisibility(visibleInAllChannels, visibleInAllFavorites);
                        }
                    } finally {
                        statement.close();
                    }

                    return flags;
                }
                case 6: {
                    AppDatabase db = (AppDatabase) this.database;
                    ResultChecks.throwOnFailure(result);
                    // Returns the playlist's stalker_token string, with the same null handling as
                    // the name lookup.
                    SqlStatement statement = db.compileStatement("SELECT stalker_token FROM playlists WHERE id == ?");
                    try {
                        statement.bindLong(this.id, 1);
                        return statement.moveToNext() && !statement.isNull(0) ? statement.getString(0) : null;
                    } finally {
                        statement.close();
                    }
                }
                case 7: {
                    AppDatabase db = (AppDatabase) this.database;
                    ResultChecks.throwOnFailure(result);
                    // Collects every tvg source assignment of the playlist into a new ArrayList,
                    // in ascending priority order; a playlist without assignments yields an empty
                    // list, not null.
                    SqlStatement statement = db.compileStatement("SELECT * FROM playlist_tvg_source_assignments WHERE playlist_id == ? ORDER BY priority");
                    ArrayList assignments;
                    try {
                        statement.bindLong(this.id, 1);
                        // The columns of SELECT * are located by name through
                        // getColumnIndexOrThrow, so a result missing any of these four columns
                        // fails here, before any row is read.
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int playlistIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "playlist_id");
                        int tvgSourceIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tvg_source_id");
                        int priorityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "priority");
                        assignments = new ArrayList();

                        while (statement.moveToNext()) {
                            long assignmentId = statement.getLong(idIndex);
                            long playlistId = statement.getLong(playlistIdIndex);
                            Long tvgSourceId;
                            // tvg_source_id may be NULL and is then kept as a null Long, while id,
                            // playlist_id and priority are read directly.
                            if (statement.isNull(tvgSourceIdIndex)) {
                                tvgSourceId = null;
                            } else {
                                tvgSourceId = statement.getLong(tvgSourceIdIndex);
                            }

                            // priority is narrowed from long to int for the assignment object; the
                            // order of the list still comes from the SQL ORDER BY.
                            int priority = (int) statement.getLong(priorityIndex);
                            PlaylistTvgSourceAssignment assignment = new PlaylistTvgSourceAssignment(assignmentId, playlistId, tvgSourceId, priority);
                            assignments.add(assignment);
                        }
                    } finally {
                        statement.close();
                    }

                    return assignments;
                }
                case 8: {
                    AppDatabase db = (AppDatabase) this.database;
                    ResultChecks.throwOnFailure(result);
                    // Label 8 runs exactly the same query and row mapping as label 7, so both
                    // labels give the same list for the same playlist id.
                    SqlStatement statement = db.compileStatement("SELECT * FROM playlist_tvg_source_assignments WHERE playlist_id == ? ORDER BY priority");
                    ArrayList assignments;
                    try {
                        statement.bindLong(this.id, 1);
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int playlistIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "playlist_id");
                        int tvgSourceIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tvg_source_id");
                        int priorityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "priority");
                        assignments = new ArrayList();

                        while (statement.moveToNext()) {
                            long assignmentId = statement.getLong(idIndex);
                            long playlistId = statement.getLong(playlistIdIndex);
                            Long tvgSourceId;
                            if (statement.isNull(tvgSourceIdIndex)) {
                                tvgSourceId = null;
                            } else {
                                tvgSourceId = statement.getLong(tvgSourceIdIndex);
                            }

                            int priority = (int) statement.getLong(priorityIndex);
                            PlaylistTvgSourceAssignment assignment = new PlaylistTvgSourceAssignment(assignmentId, playlistId, tvgSourceId, priority);
                            assignments.add(assignment);
                        }
                    } finally {
                        statement.close();
                    }

                    return assignments;
                }
                case 9: {
                    AppDatabase db = (AppDatabase) this.database;
                    ResultChecks.throwOnFailure(result);
                    // Deletes the recording row with this id, following the same bind, step and
                    // close sequence as the playlist delete of label 1.
                    SqlStatement statement = db.compileStatement("DELETE FROM recordings WHERE id == ?");
                    try {
                        statement.bindLong(this.id, 1);
                        statement.moveToNext();
                    } finally {
                        statement.close();
                    }
                    return UnitValue.INSTANCE;
                }
                case 10: {
                    AppDatabase db = (AppDatabase) this.database;
                    ResultChecks.throwOnFailure(result);
                    // Returns the recording's file_path, or null for a missing row or a NULL
                    // value.
                    SqlStatement statement = db.compileStatement("SELECT file_path FROM recordings WHERE id == ?");
                    try {
                        statement.bindLong(this.id, 1);
                        return statement.moveToNext() && !statement.isNull(0) ? statement.getString(0) : null;
                    } finally {
                        statement.close();
                    }
                }
                case 11: {
                    AppDatabase db = (AppDatabase) this.database;
                    ResultChecks.throwOnFailure(result);
                    // The result is a boxed Long: null means either that no such recording exists
                    // or that its position is NULL, while 0 is a real stored position distinct
                    // from null.
                    SqlStatement statement = db.compileStatement("SELECT last_played_position_ms FROM recordings WHERE id == ?");
                    Long position = null;
                    try {
                        statement.bindLong(this.id, 1);
                        if (statement.moveToNext() && !statement.isNull(0)) {
                            position = statement.getLong(0);
                        }
                    } finally {
                        statement.close();
                    }

                    return position;
                }
                case 12: {
                    AppDatabase db = (AppDatabase) this.database;
                    ResultChecks.throwOnFailure(result);
                    // Here id is a time in seconds, not a row id. The query finds the earliest
                    // start_seconds strictly after it among rows with status 1 and no
                    // repeat_rules. Example: with start times 100, 200 and 300, id 150 gives 200
                    // and id 300 gives null.
                    SqlStatement statement = db.compileStatement("\n        SELECT MIN(start_seconds)\n        FROM recordings\n        WHERE status == 1\n            AND repeat_rules IS NULL\n            AND start_seconds > ?\n        ");
                    Long startSeconds = null;
                    try {
                        statement.bindLong(this.id, 1);
                        // MIN over no matching rows still produces one row whose value is NULL, so
                        // it is the isNull test, not moveToNext, that yields null when nothing
                        // starts later.
                        if (statement.moveToNext() && !statement.isNull(0)) {
                            startSeconds = statement.getLong(0);
                        }
                    } finally {
                        statement.close();
                    }

                    return startSeconds;
                }
                case 13: {
                    AppDatabase db = (AppDatabase) this.database;
                    ResultChecks.throwOnFailure(result);
                    // Finds a recording whose parent_id is this id and whose status is 2. Only the
                    // first row is read, and with several matches the query has no ORDER BY to
                    // decide which one.
                    SqlStatement statement = db.compileStatement("SELECT id FROM recordings WHERE parent_id == ? AND status == 2");
                    Long recordingId = null;
                    try {
                        statement.bindLong(this.id, 1);
                        if (statement.moveToNext() && !statement.isNull(0)) {
                            recordingId = statement.getLong(0);
                        }
                    } finally {
                        statement.close();
                    }

                    return recordingId;
                }
                case 14: {
                    AppDatabase db = (AppDatabase) this.database;
                    ResultChecks.throwOnFailure(result);
                    // Collects the ids of recordings with status 1, no repeat_rules and
                    // start_seconds exactly equal to id, so id is a time in seconds here; no match
                    // gives an empty list.
                    SqlStatement statement = db.compileStatement("\n        SELECT id\n        FROM recordings\n        WHERE status == 1 AND repeat_rules IS NULL AND start_seconds == ?\n        ");
                    ArrayList ids;
                    try {
                        statement.bindLong(this.id, 1);
                        ids = new ArrayList();

                        while (statement.moveToNext()) {
                            // Column 0 is the id, read without a null check and boxed into the
                            // list as a Long.
                            long recordingId = statement.getLong(0);
                            ids.add(recordingId);
                        }
                    } finally {
                        statement.close();
                    }

                    return ids;
                }
                case 15: {
                    AppDatabase db = (AppDatabase) this.database;
                    ResultChecks.throwOnFailure(result);
                    // Deletes every reminder whose program_start_seconds is strictly below id.
                    // Example: with id 1000, a reminder at 999 is removed and one at 1000 is kept.
                    SqlStatement statement = db.compileStatement("DELETE FROM reminders WHERE program_start_seconds < ?");
                    try {
                        statement.bindLong(this.id, 1);
                        statement.moveToNext();
                    } finally {
                        statement.close();
                    }
                    return UnitValue.INSTANCE;
                }
                case 16: {
                    AppDatabase db = (AppDatabase) this.database;
                    ResultChecks.throwOnFailure(result);
                    // Removes the single reminder whose id equals this.id; a missing id deletes
                    // nothing.
                    SqlStatement statement = db.compileStatement("DELETE FROM reminders WHERE id == ?");
                    try {
                        statement.bindLong(this.id, 1);
                        statement.moveToNext();
                    } finally {
                        statement.close();
                    }
                    return UnitValue.INSTANCE;
                }
                case 17: {
                    AppDatabase db = (AppDatabase) this.database;
                    ResultChecks.throwOnFailure(result);
                    // Returns the earliest reminder start strictly after the id threshold. As with
                    // label 12, MIN yields a row holding NULL when no reminder is later, and that
                    // becomes null.
                    SqlStatement statement = db.compileStatement("SELECT MIN(program_start_seconds) FROM reminders WHERE program_start_seconds > ?");
                    Long startSeconds = null;
                    try {
                        statement.bindLong(this.id, 1);
                        if (statement.moveToNext() && !statement.isNull(0)) {
                            startSeconds = statement.getLong(0);
                        }
                    } finally {
                        statement.close();
                    }

                    return startSeconds;
                }
                case 18: {
                    AppDatabase db = (AppDatabase) this.database;
                    ResultChecks.throwOnFailure(result);
                    // Loads the full reminder row with this id into a ReminderEntity, or returns
                    // null when no row has that id.
                    SqlStatement statement = db.compileStatement("SELECT * FROM reminders WHERE id == ?");
                    ReminderEntity reminder = null;
                    try {
                        statement.bindLong(this.id, 1);
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int channelIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "channel_id");
                        int startIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "program_start_seconds");
                        int stopIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "program_stop_seconds");
                        int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "program_title");
                        int descIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "program_desc");
                        // Only one row is read, and program_title and program_desc are taken with
                        // getString without a null check, unlike the nullable columns in other
                        // branches.
                        if (statement.moveToNext()) {
                            long reminderId = statement.getLong(idIndex);
                            long channelId = statement.getLong(channelIdIndex);
                            long programStart = statement.getLong(startIndex);
                            long programStop = statement.getLong(stopIndex);
                            String programTitle = statement.getString(titleIndex);
                            String programDesc = statement.getString(descIndex);
                            reminder = new ReminderEntity(reminderId, channelId, programStart, programStop, programTitle, programDesc);
                        }
                    } finally {
                        statement.close();
                    }

                    return reminder;
                }
                case 19: {
                    AppDatabase db = (AppDatabase) this.database;
                    ResultChecks.throwOnFailure(result);
                    // Despite the LEFT OUTER JOINs, a reminder is listed only if its channel row
                    // exists and that channel's playlist row exists with is_enabled 1. When either
                    // join finds nothing, p.is_enabled is NULL, and NULL == 1 is not true. The
                    // channel must also have no deleted_time, and the reminder must start exactly
                    // at id seconds.
                    SqlStatement statement = db.compileStatement("\n        SELECT r.id\n        FROM reminders r\n        LEFT OUTER JOIN channels c ON r.channel_id == c.id\n        LEFT OUTER JOIN playlists p ON c.playlist_id == p.id\n        WHERE c.deleted_time IS NULL AND p.is_enabled == 1 AND r.program_start_seconds == ?\n        ");
                    ArrayList ids;
                    try {
                        statement.bindLong(this.id, 1);
                        ids = new ArrayList();

                        while (statement.moveToNext()) {
                            long reminderId = statement.getLong(0);
                            ids.add(reminderId);
                        }
                    } finally {
                        statement.close();
                    }

                    return ids;
                }
                case 20: {
                    AppDatabase db = (AppDatabase) this.database;
                    ResultChecks.throwOnFailure(result);
                    // Removes the search_queries row whose id equals this.id.
                    SqlStatement statement = db.compileStatement("DELETE FROM search_queries WHERE id == ?");
                    try {
                        statement.bindLong(this.id, 1);
                        statement.moveToNext();
                    } finally {
                        statement.close();
                    }
                    return UnitValue.INSTANCE;
                }
                case 21: {
                    AppDatabase db = (AppDatabase) this.database;
                    ResultChecks.throwOnFailure(result);
                    // Deletes series that have a stalker_id, no stored audio, video or caption
                    // selection, no audio_offset, display_mode 1, no last_episode_xc_id, and are
                    // not favourites, where a NULL is_favorite counts as 0. Two groups are spared:
                    // the series whose id is this id, and up to 100 series with the latest
                    // positive last_turn_on_time in enabled playlists whose category is visible
                    // and not deleted.
                    SqlStatement statement = db.compileStatement("\n        DELETE FROM series\n        WHERE stalker_id IS NOT NULL\n            AND audio_track_selection IS NULL\n            AND video_track_selection IS NULL\n            AND closed_captions_selection IS NULL\n            AND display_mode == 1\n            AND audio_offset IS NULL\n            AND last_episode_xc_id IS NULL\n            AND IFNULL(is_favorite, 0) == 0\n            AND id != ?\n            AND id NOT IN (\n                SELECT s.id FROM series s\n                INNER JOIN playlists p ON s.playlist_id == p.id\n                LEFT OUTER JOIN series_categories c ON s.category_id == c.id\n                WHERE c.deleted_time IS NULL AND p.is_enabled == 1 AND IFNULL(c.is_visible, 1) == 1 AND s.last_turn_on_time > 0\n                ORDER BY s.last_turn_on_time DESC\n                LIMIT 100)\n        ");
                    try {
                        // The subquery's LEFT OUTER JOIN lets a series without a category pass its
                        // category tests, because c.deleted_time IS NULL holds and
                        // IFNULL(c.is_visible, 1) gives 1. Example: with 150 series qualifying for
                        // the subquery, only the 100 most recently turned on are protected, and
                        // the other 50 are deleted if they meet the outer conditions.
                        statement.bindLong(this.id, 1);
                        statement.moveToNext();
                    } finally {
                        statement.close();
                    }
                    return UnitValue.INSTANCE;
                }
                case 22: {
                    AppDatabase db = (AppDatabase) this.database;
                    ResultChecks.throwOnFailure(result);
                    // Lists the series in category id that are not deleted, whose category is
                    // neither deleted nor hidden, and whose position_in_category is not
                    // 2147483647, the largest int; a NULL is_visible counts as visible. The INNER
                    // JOINs drop any series whose playlist row or category row is missing.
                    SqlStatement statement = db.compileStatement("\n        SELECT s.id, s.playlist_id, p.name playlist_name, p.position playlist_position, s.category_id, s.xc_id, s.stalker_id,\n        c.stalker_type, s.name, length(s.image) image_length, NULL stalker_poster_url, s.rating, s.last_modified_time,\n        c.position_in_playlist category_position_in_playlist, s.position_in_category, s.is_favorite\n        FROM series s\n        INNER JOIN playlists p ON s.playlist_id == p.id\n        INNER JOIN series_categories c ON s.category_id == c.id\n        WHERE s.category_id == ?\n            AND s.deleted_time IS NULL\n            AND c.deleted_time IS NULL\n            AND IFNULL(c.is_visible, 1) == 1\n            AND s.position_in_category != 2147483647\n        ");
                    ArrayList seriesList;
                    try {
                        statement.bindLong(this.id, 1);
                        seriesList = new ArrayList();

                        while (statement.moveToNext()) {
                            // Columns are read by position in SELECT order, so reordering the
                            // select list means changing every index below.
                            long seriesId = statement.getLong(0);
                            long playlistId = statement.getLong(1);
                            // playlist_name and name (column 8) are read without a null check;
                            // every other column is nullable and becomes null when NULL.
                            String playlistName = statement.getString(2);
                            Integer playlistPosition;
                            if (statement.isNull(3)) {
                                playlistPosition = null;
                            } else {
                                playlistPosition = (int) statement.getLong(3);
                            }

                            Long categoryId;
                            if (statement.isNull(4)) {
                                categoryId = null;
                            } else {
                                categoryId = statement.getLong(4);
                            }

                            Integer xcId;
                            if (statement.isNull(5)) {
                                xcId = null;
                            } else {
                                xcId = (int) statement.getLong(5);
                            }

                            Long stalkerId;
                            if (statement.isNull(6)) {
                                stalkerId = null;
                            } else {
                                stalkerId = statement.getLong(6);
                            }

                            String stalkerType;
                            if (statement.isNull(7)) {
                                stalkerType = null;
                            } else {
                                stalkerType = statement.getString(7);
                            }

                            String name = statement.getString(8);
                            Integer imageLength;
                            if (statement.isNull(9)) {
                                imageLength = null;
                            } else {
                                imageLength = (int) statement.getLong(9);
                            }

                            String stalkerPosterUrl;
                            // stalker_poster_url is selected as a literal NULL, so this value is
                            // always null for rows from this query.
                            if (statement.isNull(10)) {
                                stalkerPosterUrl = null;
                            } else {
                                stalkerPosterUrl = statement.getString(10);
                            }

                            Float rating;
                            if (statement.isNull(11)) {
                                rating = null;
                            } else {
                                // rating is read as a double and narrowed to Float.
                                rating = (float) statement.getDouble(11);
                            }

                            Long lastModifiedTime;
                            if (statement.isNull(12)) {
                                lastModifiedTime = null;
                            } else {
                                lastModifiedTime = statement.getLong(12);
                            }

                            Integer categoryPositionInPlaylist;
                            if (statement.isNull(13)) {
                                categoryPositionInPlaylist = null;
                            } else {
                                categoryPositionInPlaylist = (int) statement.getLong(13);
                            }

                            Integer positionInCategory;
                            if (statement.isNull(14)) {
                                positionInCategory = null;
                            } else {
                                positionInCategory = (int) statement.getLong(14);
                            }

                            Integer favoriteFlag;
                            if (statement.isNull(15)) {
                                favoriteFlag = null;
                            } else {
                                favoriteFlag = (int) statement.getLong(15);
                            }

                            Boolean isFavorite;
                            // is_favorite becomes a three-state Boolean: NULL gives null, 0 gives
                            // false, and any other value gives true, so 1 and 2 both give true.
                            if (favoriteFlag != null) {
                                int flag = favoriteFlag;
                                isFavorite = flag != 0;
                            } else {
                                isFavorite = null;
                            }

                            // The arguments follow the SELECT column order, sixteen values per
                            // series.
                            SeriesForList series = new SeriesForList(seriesId, playlistId, playlistName, playlistPosition, categoryId, xcId, stalkerId, stalkerType, name, imageLength, stalkerPosterUrl, rating, lastModifiedTime, categoryPositionInPlaylist, positionInCategory, isFavorite);
                            seriesList.add(series);
                        }
                    } finally {
                        statement.close();
                    }

                    return seriesList;
                }
                case 23: {
                    AppDatabase db = (AppDatabase) this.database;
                    ResultChecks.throwOnFailure(result);
                    // Returns the id of any one non-deleted series in playlist id, or null if the
                    // playlist has none. LIMIT 1 without an ORDER BY leaves which id is returned
                    // unspecified.
                    SqlStatement statement = db.compileStatement("SELECT id FROM series WHERE deleted_time IS NULL AND playlist_id == ? LIMIT 1");
                    Long seriesId = null;
                    try {
                        statement.bindLong(this.id, 1);
                        if (statement.moveToNext() && !statement.isNull(0)) {
                            seriesId = statement.getLong(0);
                        }
                    } finally {
                        statement.close();
                    }

                    return seriesId;
                }
                case 24: {
                    AppDatabase db = (AppDatabase) this.database;
                    ResultChecks.throwOnFailure(result);
                    // Looks up one series by id. The category join is LEFT OUTER, so a series with
                    // no category row still matches because c.deleted_time IS NULL holds, while a
                    // series in a deleted category is excluded. The series' own deleted_time is
                    // not checked.
                    SqlStatement statement = db.compileStatement("\n        SELECT s.id, s.playlist_id, p.name playlist_name, p.position playlist_position, s.category_id, s.xc_id, s.stalker_id,\n        c.stalker_type, s.name, length(s.image) image_length, NULL stalker_poster_url, s.rating, s.last_modified_time,\n        c.position_in_playlist category_position_in_playlist, s.position_in_category, s.is_favorite\n        FROM series s\n        INNER JOIN playlists p ON s.playlist_id == p.id\n        LEFT OUTER JOIN series_categories c ON s.category_id == c.id\n        WHERE s.id == ? AND c.deleted_time IS NULL\n        ");
                    SeriesForList series = null;
                    try {
                        statement.bindLong(this.id, 1);
                        // At most one row is mapped, with the same column handling as label 22;
                        // when no row matches, series stays null.
                        if (statement.moveToNext()) {
                            long seriesId = statement.getLong(0);
                            long playlistId = statement.getLong(1);
                            String playlistName = statement.getString(2);
                            Integer playlistPosition;
                            if (statement.isNull(3)) {
                                playlistPosition = null;
                            } else {
                                playlistPosition = (int) statement.getLong(3);
                            }

                            Long categoryId;
                            if (statement.isNull(4)) {
                                categoryId = null;
                            } else {
                                categoryId = statement.getLong(4);
                            }

                            Integer xcId;
                            if (statement.isNull(5)) {
                                xcId = null;
                            } else {
                                xcId = (int) statement.getLong(5);
                            }

                            Long stalkerId;
                            if (statement.isNull(6)) {
                                stalkerId = null;
                            } else {
                                stalkerId = statement.getLong(6);
                            }

                            String stalkerType;
                            if (statement.isNull(7)) {
                                stalkerType = null;
                            } else {
                                stalkerType = statement.getString(7);
                            }

                            String name = statement.getString(8);
                            Integer imageLength;
                            if (statement.isNull(9)) {
                                imageLength = null;
                            } else {
                                imageLength = (int) statement.getLong(9);
                            }

                            String stalkerPosterUrl;
                            if (statement.isNull(10)) {
                                stalkerPosterUrl = null;
                            } else {
                                stalkerPosterUrl = statement.getString(10);
                            }

                            Float rating;
                            if (statement.isNull(11)) {
                                rating = null;
                            } else {
                                rating = (float) statement.getDouble(11);
                            }

                            Long lastModifiedTime;
                            if (statement.isNull(12)) {
                                lastModifiedTime = null;
                            } else {
                                lastModifiedTime = statement.getLong(12);
                            }

                            Integer categoryPositionInPlaylist;
                            if (statement.isNull(13)) {
                                categoryPositionInPlaylist = null;
                            } else {
                                categoryPositionInPlaylist = (int) statement.getLong(13);
                            }

                            Integer positionInCategory;
                            if (statement.isNull(14)) {
                                positionInCategory = null;
                            } else {
                                positionInCategory = (int) statement.getLong(14);
                            }

                            Integer favoriteFlag;
                            if (statement.isNull(15)) {
                                favoriteFlag = null;
                            } else {
                                favoriteFlag = (int) statement.getLong(15);
                            }

                            Boolean isFavorite;
                            if (favoriteFlag != null) {
                                int flag = favoriteFlag;
                                isFavorite = flag != 0;
                            } else {
                                isFavorite = null;
                            }

                            series = new SeriesForList(seriesId, playlistId, playlistName, playlistPosition, categoryId, xcId, stalkerId, stalkerType, name, imageLength, stalkerPosterUrl, rating, lastModifiedTime, categoryPositionInPlaylist, positionInCategory, isFavorite);
                        }
                    } finally {
                        statement.close();
                    }

                    return series;
                }
                case 25: {
                    AppDatabase db = (AppDatabase) this.database;
                    ResultChecks.throwOnFailure(result);
                    // Reads every series of the playlist, deleted ones included, because
                    // deleted_time is returned rather than filtered. COALESCE replaces NULL with
                    // defaults: category_id and xc_id become 0, rating 0.0, last_modified_time 0
                    // and position_in_category -1. That is why those five columns are read below
                    // without null checks.
                    SqlStatement statement = db.compileStatement("\n        SELECT id, COALESCE(category_id, 0) as category_id, COALESCE(xc_id, 0) as xc_id, stalker_json, name, image,\n        COALESCE(rating, 0.0) as rating, COALESCE(last_modified_time, 0) as last_modified_time,\n        COALESCE(position_in_category, -1) as position_in_category, deleted_time\n        FROM series\n        WHERE playlist_id == ?\n    ");
                    ArrayList rows;
                    try {
                        statement.bindLong(this.id, 1);
                        rows = new ArrayList();

                        while (statement.moveToNext()) {
                            long seriesId = statement.getLong(0);
                            long categoryId = statement.getLong(1);
                            // xc_id is narrowed to int, and a NULL xc_id arrives here as 0.
                            int xcId = (int) statement.getLong(2);
                            String stalkerJson;
                            if (statement.isNull(3)) {
                                stalkerJson = null;
                            } else {
                                stalkerJson = statement.getString(3);
                            }

                            String name = statement.getString(4);
                            String image;
                            if (statement.isNull(5)) {
                                image = null;
                            } else {
                                image = statement.getString(5);
                            }

                            float rating = (float) statement.getDouble(6);
                            long lastModifiedTime = statement.getLong(7);
                            int positionInCategory = (int) statement.getLong(8);
                            Long deletedTime;
                            // deleted_time stays nullable: null when the column is NULL, otherwise
                            // the stored long.
                            if (statement.isNull(9)) {
                                deletedTime = null;
                            } else {
                                deletedTime = statement.getLong(9);
                            }

                            // The arguments follow the SELECT order of the ten columns.
                            StalkerResponseAlt row = new StalkerResponseAlt(seriesId, categoryId, xcId, stalkerJson, name, image, rating, lastModifiedTime, positionInCategory, deletedTime);
                            rows.add(row);
                        }
                    } finally {
                        statement.close();
                    }

                    return rows;
                }
                case 26: {
                    AppDatabase db = (AppDatabase) this.database;
                    ResultChecks.throwOnFailure(result);
                    // Returns the series' image column as a string, or null for a missing row or a
                    // NULL image.
                    SqlStatement statement = db.compileStatement("SELECT image FROM series WHERE id == ?");
                    try {
                        statement.bindLong(this.id, 1);
                        return statement.moveToNext() && !statement.isNull(0) ? statement.getString(0) : null;
                    } finally {
                        statement.close();
                    }
                }
                case 27: {
                    AppDatabase db = (AppDatabase) this.database;
                    ResultChecks.throwOnFailure(result);
                    // Lists the non-deleted series of playlist id that have no category, again
                    // skipping position_in_category 2147483647. stalker_type and
                    // category_position_in_playlist are literal NULLs, and category_id is NULL by
                    // the WHERE clause, so those three fields are always null in the results.
                    SqlStatement statement = db.compileStatement("\n        SELECT s.id, s.playlist_id, p.name playlist_name, p.position playlist_position, s.category_id, s.xc_id, s.stalker_id,\n        NULL stalker_type, s.name, length(s.image) image_length, NULL stalker_poster_url, s.rating, s.last_modified_time,\n        NULL category_position_in_playlist, s.position_in_category, s.is_favorite\n        FROM series s\n        INNER JOIN playlists p ON s.playlist_id == p.id\n        WHERE s.playlist_id == ?\n            AND s.category_id IS NULL\n            AND s.deleted_time IS NULL\n            AND s.position_in_category != 2147483647\n        ");
                    ArrayList seriesList;
                    try {
                        statement.bindLong(this.id, 1);
                        seriesList = new ArrayList();

                        while (statement.moveToNext()) {
                            long seriesId = statement.getLong(0);
                            long playlistId = statement.getLong(1);
                            String playlistName = statement.getString(2);
                            Integer playlistPosition;
                            if (statement.isNull(3)) {
                                playlistPosition = null;
                            } else {
                                playlistPosition = (int) statement.getLong(3);
                            }

                            Long categoryId;
                            if (statement.isNull(4)) {
                                categoryId = null;
                            } else {
                                categoryId = statement.getLong(4);
                            }

                            Integer xcId;
                            if (statement.isNull(5)) {
                                xcId = null;
                            } else {
                                xcId = (int) statement.getLong(5);
                            }

                            Long stalkerId;
                            if (statement.isNull(6)) {
                                stalkerId = null;
                            } else {
                                stalkerId = statement.getLong(6);
                            }

                            String stalkerType;
                            if (statement.isNull(7)) {
                                stalkerType = null;
                            } else {
                                stalkerType = statement.getString(7);
                            }

                            String name = statement.getString(8);
                            Integer imageLength;
                            if (statement.isNull(9)) {
                                imageLength = null;
                            } else {
                                imageLength = (int) statement.getLong(9);
                            }

                            String stalkerPosterUrl;
                            if (statement.isNull(10)) {
                                stalkerPosterUrl = null;
                            } else {
                                stalkerPosterUrl = statement.getString(10);
                            }

                            Float rating;
                            if (statement.isNull(11)) {
                                rating = null;
                            } else {
                                rating = (float) statement.getDouble(11);
                            }

                            Long lastModifiedTime;
                            if (statement.isNull(12)) {
                                lastModifiedTime = null;
                            } else {
                                lastModifiedTime = statement.getLong(12);
                            }

                            Integer categoryPositionInPlaylist;
                            if (statement.isNull(13)) {
                                categoryPositionInPlaylist = null;
                            } else {
                                categoryPositionInPlaylist = (int) statement.getLong(13);
                            }

                            Integer positionInCategory;
                            if (statement.isNull(14)) {
                                positionInCategory = null;
                            } else {
                                positionInCategory = (int) statement.getLong(14);
                            }

                            Integer favoriteFlag;
                            if (statement.isNull(15)) {
                                favoriteFlag = null;
                            } else {
                                favoriteFlag = (int) statement.getLong(15);
                            }

                            Boolean isFavorite;
                            if (favoriteFlag != null) {
                                int flag = favoriteFlag;
                                isFavorite = flag != 0;
                            } else {
                                isFavorite = null;
                            }

                            SeriesForList series = new SeriesForList(seriesId, playlistId, playlistName, playlistPosition, categoryId, xcId, stalkerId, stalkerType, name, imageLength, stalkerPosterUrl, rating, lastModifiedTime, categoryPositionInPlaylist, positionInCategory, isFavorite);
                            seriesList.add(series);
                        }
                    } finally {
                        statement.close();
                    }

                    return seriesList;
                }
                case 28: {
                    AppDatabase db = (AppDatabase) this.database;
                    ResultChecks.throwOnFailure(result);
                    // Sets last_turn_on_time to NULL for the series with this id: the first
                    // placeholder gets bindNull and the id goes to the second.
                    SqlStatement statement = db.compileStatement("UPDATE series SET last_turn_on_time = ? WHERE id == ?");
                    try {
                        // Position 1 is the SET value, and binding null instead of a time clears
                        // the column for that series.
                        statement.bindNull(1);
                        statement.bindLong(this.id, 2);
                        // As with the deletes, a single moveToNext runs between binding and close,
                        // and its result is ignored.
                        statement.moveToNext();
                    } finally {
                        statement.close();
                    }
                    return UnitValue.INSTANCE;
                }
                default: {
                    AppDatabase db = (AppDatabase) this.database;
                    ResultChecks.throwOnFailure(result);
                    // Finds the tvg channel bound to channel id through channel_tvg_bindings. If
                    // several bindings exist, only the first returned row is mapped; no binding
                    // gives null.
                    SqlStatement statement = db.compileStatement("\n        SELECT c.* FROM tvg_channels c\n        INNER JOIN channel_tvg_bindings b ON c.id == b.tvg_channel_id\n        WHERE b.channel_id == ?\n        ");
                    TvgChannel channel = null;
                    try {
                        statement.bindLong(this.id, 1);
                        // SELECT c.* returns only tvg_channels columns, so these names resolve to
                        // the tvg channel's own id and tvg_source_id, not the binding's.
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int xmltvChannelIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "xmltv_channel_id");
                        int iconUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "icon_url");
                        int tvgSourceIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tvg_source_id");
                        if (statement.moveToNext()) {
                            long channelId = statement.getLong(idIndex);
                            // xmltv_channel_id and icon_url are read without null checks; only
                            // tvg_source_id becomes null when NULL.
                            String xmltvChannelId = statement.getString(xmltvChannelIdIndex);
                            String iconUrl = statement.getString(iconUrlIndex);
                            Long tvgSourceId;
                            if (statement.isNull(tvgSourceIdIndex)) {
                                tvgSourceId = null;
                            } else {
                                tvgSourceId = statement.getLong(tvgSourceIdIndex);
                            }
                            channel = new TvgChannel(channelId, xmltvChannelId, iconUrl, tvgSourceId);
                        }
                    } finally {
                        statement.close();
                    }

                    return channel;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally. The throw keyword here only satisfies the compiler's
            // flow analysis, and the original throwable, not a wrapper, reaches the caller.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so it never fails. T is inferred as
        // RuntimeException at the call site, which lets checked exceptions pass through without a
        // throws clause.
        throw (T) thrown;
    }
}
