/*
 * Runs one of thirty fixed SQL statements against an AppDatabase as a coroutine-style lambda.
 * opIndex picks the statement, targetId supplies the row, group or playlist id, and flag supplies
 * a 0 or 1 value. invoke receives the database and a continuation and calls create to build a
 * fresh instance that copies opIndex, targetId and flag and stores the database. It then runs
 * invokeSuspend on that copy at once. invokeSuspend compiles the statement, binds its arguments,
 * steps it and closes it in a finally block, then returns either a list of rows (indexes 0, 13 and
 * 17) or UnitValue.INSTANCE for updates. Anything thrown along the way is rethrown unchanged
 * through sneakyThrow.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;

/**
 * Suspend lambda shared by several DAO queries: opIndex selects the statement,
 * targetId and flag are bound as its arguments.
 */
public final class DaoSuspendLambda extends BaseItem implements SuspendFunction2 {
    /**
     * Database passed to invoke. It stays null on an instance built directly by a constructor and
     * is set only by create on the copy it returns. invokeSuspend casts it to AppDatabase, so it
     * must hold one before that method runs.
     */
    public Object database;
    /**
     * Selects the branch in invokeSuspend, invoke and create. Values 0 to 28 each have their own
     * branch. Any other value, including the 29 that create passes for the last branch, falls to
     * default, which updates is_visible_in_all_favorites.
     */
    public final int opIndex;
    /**
     * Bound as the id argument, so its meaning depends on opIndex: a channel, group, option row,
     * movie category, movie or playlist id. In case 0 it is one group id bound three times. In the
     * playlist-wide channel updates, a value of 0 makes every channel match.
     */
    public final long targetId;
    /**
     * Turned into 1 or 0 before binding. For updates it is the new column value. In case 0, false
     * switches the three visibility filters off. In cases 13 and 17, true includes soft-deleted
     * rows.
     */
    public final boolean flag;

    /**
     * Id-first constructor, which create uses for the three query branches. Both constructors
     * store the same three fields and differ only in parameter order, so equal values give equal
     * state whichever one is called.
     */
    public DaoSuspendLambda(long targetId, boolean flag, Continuation completion, int opIndex) {
        super(2, completion);
        this.opIndex = opIndex;
        this.targetId = targetId;
        this.flag = flag;
    }

    /**
     * Flag-first constructor, which create uses for every update branch. Apart from argument order
     * it matches the other constructor exactly.
     */
    public DaoSuspendLambda(boolean flag, long targetId, Continuation completion, int opIndex) {
        super(2, completion);
        this.opIndex = opIndex;
        this.flag = flag;
        this.targetId = targetId;
    }

    /**
     * Runs the selected statement in one pass with no suspension point: compile, bind, step or
     * read rows, close, return. The result argument is checked first with throwOnFailure, which
     * throws when result holds a failure; invoke passes UnitValue.INSTANCE, so that check lets it
     * through. Returns an ArrayList for branches 0, 13 and 17 and UnitValue.INSTANCE for all
     * others.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Wraps the whole switch, so anything thrown reaches the single catch at the end and is
        // rethrown untouched. That covers a failure from throwOnFailure, the cast, or SQL
        // compilation and execution.
        try {
            int opIndex = this.opIndex;
            UnitValue unit = UnitValue.INSTANCE;
            long id = targetId;
            // SQLite stores truth values as integers, so true becomes 1 and false 0. Every branch
            // binds this value rather than the boolean itself.
            int flagValue = flag ? 1 : 0;
            // Casting a null database yields null rather than throwing. The first compileStatement
            // call then throws, and the catch below rethrows that.
            AppDatabase db = (AppDatabase) this.database;
            switch (opIndex) {
                case 0:
                    {
                        // Each branch calls throwOnFailure before touching the database, so a
                        // failed incoming result aborts before any statement is compiled.
                        ResultKt.throwOnFailure(result);
                        // Placeholders in order are three group ids (manual-position join,
                        // group-options join, group membership), then three flags. Each `? == 0`
                        // test passes every row when the flag is 0. So flag false returns hidden
                        // channels, channels of hidden groups and non-favorites of favorites-only
                        // groups alike, while flag true applies all three filters. In either case
                        // the playlist must be enabled and the channel not deleted.
                        SqlStatement statement = db.compileStatement("\n        SELECT c.id, c.name, c.custom_name, c.playlist_id, p.name playlist_name, p.position playlist_position, c.position_in_playlist,\n        NULL group_position_in_playlist, c.position_in_group, m.position manual_position, c.is_favorite, c.watch_time\n        FROM channels c\n        INNER JOIN playlists p ON c.playlist_id == p.id\n        LEFT OUTER JOIN channel_manual_positions m ON c.id == m.channel_id AND m.group_id == ?\n        LEFT OUTER JOIN channel_group_options o ON o.group_id == ?\n        WHERE p.is_enabled == 1\n            AND c.deleted_time IS NULL\n            AND c.id IN (SELECT channel_id FROM channel_group_links WHERE group_id == ?)\n            AND (c.is_visible == 1 OR ? == 0)\n            AND (IFNULL(o.is_visible, 1) == 1 OR ? == 0)\n            AND (IFNULL(o.are_favorites_only, 0) == 0 OR c.is_favorite == 1 OR ? == 0)\n        ");
                        ArrayList<ChannelRow> rows;
                        try {
                            // bindLong takes the value first and the 1-based placeholder index
                            // second. The same id fills placeholders 1 to 3 because all three
                            // refer to one group.
                            statement.bindLong(id, 1);
                            statement.bindLong(id, 2);
                            statement.bindLong(id, 3);
                            // Widened once so placeholders 4 to 6 all receive the identical 0 or
                            // 1. Example: flag true gives 1, so `? == 0` is false and c.is_visible
                            // must equal 1 for the row to appear.
                            long flagLong = flagValue;
                            statement.bindLong(flagLong, 4);
                            statement.bindLong(flagLong, 5);
                            statement.bindLong(flagLong, 6);
                            // Created only after binding succeeds. If a bind throws, the finally
                            // still closes the statement and no partial list escapes.
                            rows = new ArrayList<>();
                            // Each moveToNext advances to the next result row, and false ends the
                            // loop. An empty result therefore yields an empty list, not null.
                            while (statement.moveToNext()) {
                                // Columns are read by fixed position matching the SELECT list: 0
                                // id, 1 name, 2 custom_name, and so on up to 11 watch_time.
                                // Reordering or inserting a column in the SELECT requires shifting
                                // every index below.
                                long channelId = statement.getLong(0);
                                String name = statement.getString(1);
                                // custom_name may be NULL, so it is checked before reading; name
                                // and playlist_name are read directly.
                                String customName = statement.isNull(2) ? null : statement.getString(2);
                                long playlistId = statement.getLong(3);
                                String playlistName = statement.getString(4);
                                Integer playlistPosition;
                                if (statement.isNull(5)) {
                                    playlistPosition = null;
                                } else {
                                    // Stored values are read as long and narrowed to int, which
                                    // keeps only the low 32 bits of any value outside int range.
                                    playlistPosition = Integer.valueOf((int) statement.getLong(5));
                                }
                                Integer positionInPlaylist;
                                if (statement.isNull(6)) {
                                    positionInPlaylist = null;
                                } else {
                                    positionInPlaylist = Integer.valueOf((int) statement.getLong(6));
                                }
                                Integer groupPositionInPlaylist;
                                // The SELECT lists a literal NULL for this column, so isNull is
                                // true on every row and this value is always null.
                                if (statement.isNull(7)) {
                                    groupPositionInPlaylist = null;
                                } else {
                                    groupPositionInPlaylist = Integer.valueOf((int) statement.getLong(7));
                                }
                                int positionInGroup = (int) statement.getLong(8);
                                Integer manualPosition;
                                if (statement.isNull(9)) {
                                    manualPosition = null;
                                } else {
                                    manualPosition = Integer.valueOf((int) statement.getLong(9));
                                }
                                // Any non-zero stored integer counts as favorite; only 0 counts as
                                // not.
                                boolean isFavorite = (int) statement.getLong(10) != 0;
                                long watchTime = statement.getLong(11);
                                rows.add(new ChannelRow(channelId, name, customName, playlistId, playlistName,
                                        playlistPosition, positionInPlaylist, groupPositionInPlaylist, positionInGroup,
                                        manualPosition, isFavorite, watchTime));
                            }
                        } finally {
                            // Runs whether the loop completes or throws, so the compiled statement
                            // is released on every path.
                            statement.close();
                        }
                        // rows is definitely assigned here: either the try body completed and set
                        // it, or an exception skipped this return.
                        return rows;
                    }
                case 1:
                    {
                        ResultKt.throwOnFailure(result);
                        // Both id placeholders get the same value. When it is 0, the first test is
                        // true and every channel row is updated; otherwise only rows whose
                        // playlist_id equals it change. Example: id 7 with flag true sets
                        // is_blocked to 1 for the channels of playlist 7 only.
                        SqlStatement statement = db.compileStatement("\n        UPDATE channels SET is_blocked = ?\n        WHERE ? == 0 OR playlist_id == ?\n        ");
                        // Already narrowed to 0 or 1; widened here because bindLong takes a long.
                        long flagLong = flagValue;
                        try {
                            statement.bindLong(flagLong, 1);
                            statement.bindLong(id, 2);
                            statement.bindLong(id, 3);
                            // Stepping an UPDATE once executes it. The returned boolean is ignored
                            // because no rows come back.
                            statement.moveToNext();
                        } finally {
                            statement.close();
                        }
                        // Update branches return the unit singleton, which invoke also returns for
                        // them.
                        return unit;
                    }
                case 2:
                    {
                        ResultKt.throwOnFailure(result);
                        // Same playlist-or-all filter as the is_blocked update above, writing
                        // is_favorite instead.
                        SqlStatement statement = db.compileStatement("\n        UPDATE channels SET is_favorite = ?\n        WHERE ? == 0 OR playlist_id == ?\n        ");
                        long flagLong = flagValue;
                        try {
                            statement.bindLong(flagLong, 1);
                            statement.bindLong(id, 2);
                            statement.bindLong(id, 3);
                            statement.moveToNext();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 3:
                    {
                        ResultKt.throwOnFailure(result);
                        // Same shape again, for is_visible: id 0 updates all channels, and any
                        // other id only that playlist's channels.
                        SqlStatement statement = db.compileStatement("\n        UPDATE channels SET is_visible = ?\n        WHERE ? == 0 OR playlist_id == ?\n        ");
                        long flagLong = flagValue;
                        try {
                            statement.bindLong(flagLong, 1);
                            statement.bindLong(id, 2);
                            statement.bindLong(id, 3);
                            statement.moveToNext();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 4:
                    {
                        ResultKt.throwOnFailure(result);
                        // Single-channel update. The id placeholder is compared with the primary
                        // key, so at most one row changes, and an unknown id changes none without
                        // raising an error.
                        SqlStatement statement = db.compileStatement("UPDATE channels SET is_blocked = ? WHERE id == ?");
                        long flagLong = flagValue;
                        try {
                            statement.bindLong(flagLong, 1);
                            statement.bindLong(id, 2);
                            statement.moveToNext();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 5:
                    {
                        ResultKt.throwOnFailure(result);
                        // Sets is_favorite on the one channel whose id equals targetId.
                        SqlStatement statement = db.compileStatement("UPDATE channels SET is_favorite = ? WHERE id == ?");
                        long flagLong = flagValue;
                        try {
                            statement.bindLong(flagLong, 1);
                            statement.bindLong(id, 2);
                            statement.moveToNext();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 6:
                    {
                        ResultKt.throwOnFailure(result);
                        // Sets is_visible on the one channel whose id equals targetId.
                        SqlStatement statement = db.compileStatement("UPDATE channels SET is_visible = ? WHERE id == ?");
                        long flagLong = flagValue;
                        try {
                            statement.bindLong(flagLong, 1);
                            statement.bindLong(id, 2);
                            statement.moveToNext();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 7:
                    {
                        ResultKt.throwOnFailure(result);
                        // For a non-zero id, only channels of that playlist whose is_favorite is
                        // already 1 receive the new is_blocked value.
                        SqlStatement statement = db.compileStatement("\n        UPDATE channels SET is_blocked = ?\n        WHERE ? == 0 OR playlist_id == ? AND is_favorite == 1\n        ");
                        long flagLong = flagValue;
                        try {
                            statement.bindLong(flagLong, 1);
                            statement.bindLong(id, 2);
                            statement.bindLong(id, 3);
                            statement.moveToNext();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 8:
                    {
                        ResultKt.throwOnFailure(result);
                        // Writes is_favorite under the same favorite-restricted playlist filter as
                        // the branch above.
                        SqlStatement statement = db.compileStatement("\n        UPDATE channels SET is_favorite = ?\n        WHERE ? == 0 OR playlist_id == ? AND is_favorite == 1\n        ");
                        long flagLong = flagValue;
                        try {
                            statement.bindLong(flagLong, 1);
                            statement.bindLong(id, 2);
                            statement.bindLong(id, 3);
                            statement.moveToNext();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 9:
                    {
                        ResultKt.throwOnFailure(result);
                        // Writes is_visible under the same favorite-restricted playlist filter.
                        SqlStatement statement = db.compileStatement("\n        UPDATE channels SET is_visible = ?\n        WHERE ? == 0 OR playlist_id == ? AND is_favorite == 1\n        ");
                        long flagLong = flagValue;
                        try {
                            statement.bindLong(flagLong, 1);
                            statement.bindLong(id, 2);
                            statement.bindLong(id, 3);
                            statement.moveToNext();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 10:
                    {
                        ResultKt.throwOnFailure(result);
                        // Here targetId is a group id. The subquery collects every channel linked
                        // to that group through channel_group_links, and all of them get the new
                        // is_blocked value. A group with no links changes nothing.
                        SqlStatement statement = db.compileStatement("\n        UPDATE channels SET is_blocked = ?\n        WHERE id IN (SELECT channel_id FROM channel_group_links WHERE group_id == ?)\n        ");
                        long flagLong = flagValue;
                        try {
                            statement.bindLong(flagLong, 1);
                            statement.bindLong(id, 2);
                            statement.moveToNext();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 11:
                    {
                        ResultKt.throwOnFailure(result);
                        // Same group-membership filter, writing is_favorite to every channel
                        // linked to the group.
                        SqlStatement statement = db.compileStatement("\n        UPDATE channels SET is_favorite = ?\n        WHERE id IN (SELECT channel_id FROM channel_group_links WHERE group_id == ?)\n        ");
                        long flagLong = flagValue;
                        try {
                            statement.bindLong(flagLong, 1);
                            statement.bindLong(id, 2);
                            statement.moveToNext();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 12:
                    {
                        ResultKt.throwOnFailure(result);
                        // Same group-membership filter, writing is_visible to every channel linked
                        // to the group.
                        SqlStatement statement = db.compileStatement("\n        UPDATE channels SET is_visible = ?\n        WHERE id IN (SELECT channel_id FROM channel_group_links WHERE group_id == ?)\n        ");
                        long flagLong = flagValue;
                        try {
                            statement.bindLong(flagLong, 1);
                            statement.bindLong(id, 2);
                            statement.moveToNext();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 13:
                    {
                        ResultKt.throwOnFailure(result);
                        // Returns the non-custom groups of one playlist. With flag true, the `? ==
                        // 1` test passes every row, so groups with deleted_time set are included.
                        // With flag false, only rows whose deleted_time is NULL come back.
                        SqlStatement statement = db.compileStatement("\n        SELECT * FROM channel_groups\n        WHERE playlist_id == ?\n            AND is_custom == 0\n            AND (? == 1 OR deleted_time IS NULL)\n        ");
                        ArrayList<ChannelGroup> groups;
                        try {
                            statement.bindLong(id, 1);
                            // flagValue is an int here and is widened to long by the call, giving
                            // the same 0 or 1 that other branches bind as flagLong.
                            statement.bindLong(flagValue, 2);
                            // SELECT * fixes no column order in the code, so each index is looked
                            // up by name once before the loop. A missing column makes the lookup
                            // throw, and the finally and outer catch still handle that.
                            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                            int playlistIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "playlist_id");
                            int xcIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "xc_id");
                            int stalkerIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stalker_id");
                            int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                            int isCustomColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_custom");
                            int positionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "position_in_playlist");
                            int deletedTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deleted_time");
                            groups = new ArrayList<>();
                            // Reads each row through the looked-up indexes. Every nullable column
                            // is tested with isNull first, so a SQL NULL becomes a Java null
                            // rather than a number.
                            while (statement.moveToNext()) {
                                long groupId = statement.getLong(idColumn);
                                Long playlistId;
                                if (statement.isNull(playlistIdColumn)) {
                                    playlistId = null;
                                } else {
                                    playlistId = Long.valueOf(statement.getLong(playlistIdColumn));
                                }
                                Integer xcId;
                                if (statement.isNull(xcIdColumn)) {
                                    xcId = null;
                                } else {
                                    xcId = Integer.valueOf((int) statement.getLong(xcIdColumn));
                                }
                                Long stalkerId;
                                if (statement.isNull(stalkerIdColumn)) {
                                    stalkerId = null;
                                } else {
                                    stalkerId = Long.valueOf(statement.getLong(stalkerIdColumn));
                                }
                                String name = statement.getString(nameColumn);
                                // Stored as an integer; any non-zero value maps to true.
                                boolean isCustom = (int) statement.getLong(isCustomColumn) != 0;
                                Integer positionInPlaylist;
                                if (statement.isNull(positionColumn)) {
                                    positionInPlaylist = null;
                                } else {
                                    positionInPlaylist = Integer.valueOf((int) statement.getLong(positionColumn));
                                }
                                Long deletedTime;
                                if (statement.isNull(deletedTimeColumn)) {
                                    deletedTime = null;
                                } else {
                                    deletedTime = Long.valueOf(statement.getLong(deletedTimeColumn));
                                }
                                // Constructor arguments follow the order of the name lookups
                                // above, not the table's physical column order.
                                groups.add(new ChannelGroup(groupId, playlistId, xcId, stalkerId, name, isCustom,
                                        positionInPlaylist, deletedTime));
                            }
                        } finally {
                            statement.close();
                        }
                        // Groups arrive in whatever order SQLite produced them, since the query
                        // has no ORDER BY.
                        return groups;
                    }
                case 14:
                    {
                        ResultKt.throwOnFailure(result);
                        // Updates one row of channel_group_options, matched by that table's own id
                        // column, not by group_id.
                        SqlStatement statement = db.compileStatement("UPDATE channel_group_options SET is_blocked = ? WHERE id == ?");
                        long flagLong = flagValue;
                        try {
                            statement.bindLong(flagLong, 1);
                            statement.bindLong(id, 2);
                            statement.moveToNext();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 15:
                    {
                        ResultKt.throwOnFailure(result);
                        // Sets are_favorites_only on one option row. Case 0 reads this column
                        // through IFNULL and, when its flag is 1, hides non-favorite channels of
                        // such groups.
                        SqlStatement statement = db.compileStatement("UPDATE channel_group_options SET are_favorites_only = ? WHERE id == ?");
                        long flagLong = flagValue;
                        try {
                            statement.bindLong(flagLong, 1);
                            statement.bindLong(id, 2);
                            statement.moveToNext();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 16:
                    {
                        ResultKt.throwOnFailure(result);
                        // Sets is_visible on one option row. Case 0 reads it through IFNULL, so a
                        // group with no option row counts as visible there.
                        SqlStatement statement = db.compileStatement("UPDATE channel_group_options SET is_visible = ? WHERE id == ?");
                        long flagLong = flagValue;
                        try {
                            statement.bindLong(flagLong, 1);
                            statement.bindLong(id, 2);
                            statement.moveToNext();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 17:
                    {
                        ResultKt.throwOnFailure(result);
                        // Movie categories of one playlist, with the same deleted-row switch as
                        // the group query: flag true includes rows with deleted_time set, and flag
                        // false excludes them. There is no is_custom condition here.
                        SqlStatement statement = db.compileStatement("\n        SELECT * FROM movie_categories\n        WHERE playlist_id == ? AND (? == 1 OR deleted_time IS NULL)\n        ");
                        ArrayList<MovieCategory> categories;
                        try {
                            statement.bindLong(id, 1);
                            statement.bindLong(flagValue, 2);
                            // Thirteen columns are resolved by name up front, so table column
                            // order does not matter as long as every name exists.
                            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                            int playlistIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "playlist_id");
                            int xcIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "xc_id");
                            int stalkerIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stalker_id");
                            int stalkerGenreIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stalker_genre_id");
                            int stalkerTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stalker_type");
                            int itemCountColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "item_count");
                            int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                            int isVisibleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_visible");
                            int manualPositionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "manual_position");
                            int positionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "position_in_playlist");
                            int maxAddedTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "max_movie_added_time");
                            int deletedTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deleted_time");
                            categories = new ArrayList<>();
                            while (statement.moveToNext()) {
                                long categoryId = statement.getLong(idColumn);
                                long playlistId = statement.getLong(playlistIdColumn);
                                Integer xcId;
                                if (statement.isNull(xcIdColumn)) {
                                    xcId = null;
                                } else {
                                    xcId = Integer.valueOf((int) statement.getLong(xcIdColumn));
                                }
                                Long stalkerId;
                                if (statement.isNull(stalkerIdColumn)) {
                                    stalkerId = null;
                                } else {
                                    stalkerId = Long.valueOf(statement.getLong(stalkerIdColumn));
                                }
                                Long stalkerGenreId;
                                if (statement.isNull(stalkerGenreIdColumn)) {
                                    stalkerGenreId = null;
                                } else {
                                    stalkerGenreId = Long.valueOf(statement.getLong(stalkerGenreIdColumn));
                                }
                                // stalker_type is text and may be NULL; the nullable numeric
                                // columns use the isNull-then-read pattern below.
                                String stalkerType = statement.isNull(stalkerTypeColumn) ? null : statement.getString(stalkerTypeColumn);
                                Integer itemCount;
                                if (statement.isNull(itemCountColumn)) {
                                    itemCount = null;
                                } else {
                                    itemCount = Integer.valueOf((int) statement.getLong(itemCountColumn));
                                }
                                String name = statement.getString(nameColumn);
                                // is_visible is read without a null check; any non-zero value
                                // means visible.
                                boolean isVisible = (int) statement.getLong(isVisibleColumn) != 0;
                                Integer manualPosition;
                                if (statement.isNull(manualPositionColumn)) {
                                    manualPosition = null;
                                } else {
                                    manualPosition = Integer.valueOf((int) statement.getLong(manualPositionColumn));
                                }
                                Integer positionInPlaylist;
                                if (statement.isNull(positionColumn)) {
                                    positionInPlaylist = null;
                                } else {
                                    positionInPlaylist = Integer.valueOf((int) statement.getLong(positionColumn));
                                }
                                Long maxMovieAddedTime;
                                if (statement.isNull(maxAddedTimeColumn)) {
                                    maxMovieAddedTime = null;
                                } else {
                                    maxMovieAddedTime = Long.valueOf(statement.getLong(maxAddedTimeColumn));
                                }
                                Long deletedTime;
                                if (statement.isNull(deletedTimeColumn)) {
                                    deletedTime = null;
                                } else {
                                    deletedTime = Long.valueOf(statement.getLong(deletedTimeColumn));
                                }
                                categories.add(new MovieCategory(categoryId, playlistId, xcId, stalkerId, stalkerGenreId,
                                        stalkerType, itemCount, name, isVisible, manualPosition, positionInPlaylist,
                                        maxMovieAddedTime, deletedTime));
                            }
                        } finally {
                            statement.close();
                        }
                        // Categories come back in SQLite's order, since the query specifies none.
                        return categories;
                    }
                case 18:
                    {
                        ResultKt.throwOnFailure(result);
                        // Sets is_visible on one movie category, matched by its id.
                        SqlStatement statement = db.compileStatement("UPDATE movie_categories SET is_visible = ? WHERE id == ?");
                        long flagLong = flagValue;
                        try {
                            statement.bindLong(flagLong, 1);
                            statement.bindLong(id, 2);
                            statement.moveToNext();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 19:
                    {
                        ResultKt.throwOnFailure(result);
                        // Sets is_favorite on one movie, matched by its id.
                        SqlStatement statement = db.compileStatement("UPDATE movies SET is_favorite = ? WHERE id == ?");
                        long flagLong = flagValue;
                        try {
                            statement.bindLong(flagLong, 1);
                            statement.bindLong(id, 2);
                            statement.moveToNext();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 20:
                    {
                        ResultKt.throwOnFailure(result);
                        // From here to the end, targetId is a playlist id and the flag sets one
                        // boolean column of that playlist row. This branch sets the setting for
                        // newly added groups.
                        SqlStatement statement = db.compileStatement("UPDATE playlists SET are_new_groups_visible = ? WHERE id == ?");
                        long flagLong = flagValue;
                        try {
                            statement.bindLong(flagLong, 1);
                            statement.bindLong(id, 2);
                            statement.moveToNext();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 21:
                    {
                        ResultKt.throwOnFailure(result);
                        // Same per-playlist pattern, for the movie-group counterpart of the
                        // previous setting.
                        SqlStatement statement = db.compileStatement("UPDATE playlists SET are_new_movie_groups_visible = ? WHERE id == ?");
                        long flagLong = flagValue;
                        try {
                            statement.bindLong(flagLong, 1);
                            statement.bindLong(id, 2);
                            statement.moveToNext();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 22:
                    {
                        ResultKt.throwOnFailure(result);
                        // Same per-playlist pattern, for the series-group counterpart.
                        SqlStatement statement = db.compileStatement("UPDATE playlists SET are_new_series_groups_visible = ? WHERE id == ?");
                        long flagLong = flagValue;
                        try {
                            statement.bindLong(flagLong, 1);
                            statement.bindLong(id, 2);
                            statement.moveToNext();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 23:
                    {
                        ResultKt.throwOnFailure(result);
                        // Sets the auto_update switch of one playlist.
                        SqlStatement statement = db.compileStatement("UPDATE playlists SET auto_update = ? WHERE id == ?");
                        long flagLong = flagValue;
                        try {
                            statement.bindLong(flagLong, 1);
                            statement.bindLong(id, 2);
                            statement.moveToNext();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 24:
                    {
                        ResultKt.throwOnFailure(result);
                        // Sets is_enabled for one playlist. Case 0 only returns channels from
                        // playlists where this column is 1.
                        SqlStatement statement = db.compileStatement("UPDATE playlists SET is_enabled = ? WHERE id == ?");
                        long flagLong = flagValue;
                        try {
                            statement.bindLong(flagLong, 1);
                            statement.bindLong(id, 2);
                            statement.moveToNext();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 25:
                    {
                        ResultKt.throwOnFailure(result);
                        // Sets is_expanded for one playlist.
                        SqlStatement statement = db.compileStatement("UPDATE playlists SET is_expanded = ? WHERE id == ?");
                        long flagLong = flagValue;
                        try {
                            statement.bindLong(flagLong, 1);
                            statement.bindLong(id, 2);
                            statement.moveToNext();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 26:
                    {
                        ResultKt.throwOnFailure(result);
                        // Sets is_expanded_in_movies for one playlist.
                        SqlStatement statement = db.compileStatement("UPDATE playlists SET is_expanded_in_movies = ? WHERE id == ?");
                        long flagLong = flagValue;
                        try {
                            statement.bindLong(flagLong, 1);
                            statement.bindLong(id, 2);
                            statement.moveToNext();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 27:
                    {
                        ResultKt.throwOnFailure(result);
                        // Sets is_expanded_in_series for one playlist.
                        SqlStatement statement = db.compileStatement("UPDATE playlists SET is_expanded_in_series = ? WHERE id == ?");
                        long flagLong = flagValue;
                        try {
                            statement.bindLong(flagLong, 1);
                            statement.bindLong(id, 2);
                            statement.moveToNext();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 28:
                    {
                        ResultKt.throwOnFailure(result);
                        // Sets is_visible_in_all_channels for one playlist.
                        SqlStatement statement = db.compileStatement("UPDATE playlists SET is_visible_in_all_channels = ? WHERE id == ?");
                        long flagLong = flagValue;
                        try {
                            statement.bindLong(flagLong, 1);
                            statement.bindLong(id, 2);
                            statement.moveToNext();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                // Reached for opIndex 29, which create passes for this branch, and for any value
                // outside 0 to 28.
                default:
                    {
                        ResultKt.throwOnFailure(result);
                        SqlStatement statement = db.compileStatement("UPDATE playlists SET is_visible_in_all_favorites = ? WHERE id == ?");
                        long flagLong = flagValue;
                        try {
                            statement.bindLong(flagLong, 1);
                            statement.bindLong(id, 2);
                            statement.moveToNext();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. The throw keyword here only satisfies the
            // compiler, and the original throwable propagates unchanged, whether checked or not.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Entry point called with the database and a continuation. The work does not run on this
     * instance: create makes a copy that carries the database, and that copy's invokeSuspend runs
     * immediately with the unit value. The statement has therefore already executed when this
     * method returns.
     */
    @Override
    public final Object invoke(Object database, Object completion) {
        // Read from this template instance. The copy made by create carries the same value, so
        // both switches pick matching branches.
        int opIndex = this.opIndex;
        UnitValue unit = UnitValue.INSTANCE;
        // Cast here only so it can be passed on to create, which stores it on the copy's database
        // field.
        AppDatabase db = (AppDatabase) database;
        // Becomes the completion continuation of the copy created below.
        Continuation emitter = (Continuation) completion;
        switch (opIndex) {
            case 0:
                // Query branch: the list from invokeSuspend is returned as it stands. Only
                // branches 0, 13 and 17 pass the result through this way.
                return ((DaoSuspendLambda) create(emitter, db)).invokeSuspend(unit);
            // Update branches discard the invokeSuspend result and return the unit value.
            // invokeSuspend already returns unit for them, so callers see the same value either
            // way.
            case 1:
                {
                    ((DaoSuspendLambda) create(emitter, db)).invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    ((DaoSuspendLambda) create(emitter, db)).invokeSuspend(unit);
                    return unit;
                }
            case 3:
                {
                    ((DaoSuspendLambda) create(emitter, db)).invokeSuspend(unit);
                    return unit;
                }
            case 4:
                {
                    ((DaoSuspendLambda) create(emitter, db)).invokeSuspend(unit);
                    return unit;
                }
            case 5:
                {
                    ((DaoSuspendLambda) create(emitter, db)).invokeSuspend(unit);
                    return unit;
                }
            case 6:
                {
                    ((DaoSuspendLambda) create(emitter, db)).invokeSuspend(unit);
                    return unit;
                }
            case 7:
                {
                    ((DaoSuspendLambda) create(emitter, db)).invokeSuspend(unit);
                    return unit;
                }
            case 8:
                {
                    ((DaoSuspendLambda) create(emitter, db)).invokeSuspend(unit);
                    return unit;
                }
            case 9:
                {
                    ((DaoSuspendLambda) create(emitter, db)).invokeSuspend(unit);
                    return unit;
                }
            case 10:
                {
                    ((DaoSuspendLambda) create(emitter, db)).invokeSuspend(unit);
                    return unit;
                }
            case 11:
                {
                    ((DaoSuspendLambda) create(emitter, db)).invokeSuspend(unit);
                    return unit;
                }
            case 12:
                {
                    ((DaoSuspendLambda) create(emitter, db)).invokeSuspend(unit);
                    return unit;
                }
            case 13:
                // Returns the list of channel groups built by invokeSuspend.
                return ((DaoSuspendLambda) create(emitter, db)).invokeSuspend(unit);
            case 14:
                {
                    ((DaoSuspendLambda) create(emitter, db)).invokeSuspend(unit);
                    return unit;
                }
            case 15:
                {
                    ((DaoSuspendLambda) create(emitter, db)).invokeSuspend(unit);
                    return unit;
                }
            case 16:
                {
                    ((DaoSuspendLambda) create(emitter, db)).invokeSuspend(unit);
                    return unit;
                }
            case 17:
                // Returns the list of movie categories built by invokeSuspend.
                return ((DaoSuspendLambda) create(emitter, db)).invokeSuspend(unit);
            case 18:
                {
                    ((DaoSuspendLambda) create(emitter, db)).invokeSuspend(unit);
                    return unit;
                }
            case 19:
                {
                    ((DaoSuspendLambda) create(emitter, db)).invokeSuspend(unit);
                    return unit;
                }
            case 20:
                {
                    ((DaoSuspendLambda) create(emitter, db)).invokeSuspend(unit);
                    return unit;
                }
            case 21:
                {
                    ((DaoSuspendLambda) create(emitter, db)).invokeSuspend(unit);
                    return unit;
                }
            case 22:
                {
                    ((DaoSuspendLambda) create(emitter, db)).invokeSuspend(unit);
                    return unit;
                }
            case 23:
                {
                    ((DaoSuspendLambda) create(emitter, db)).invokeSuspend(unit);
                    return unit;
                }
            case 24:
                {
                    ((DaoSuspendLambda) create(emitter, db)).invokeSuspend(unit);
                    return unit;
                }
            case 25:
                {
                    ((DaoSuspendLambda) create(emitter, db)).invokeSuspend(unit);
                    return unit;
                }
            case 26:
                {
                    ((DaoSuspendLambda) create(emitter, db)).invokeSuspend(unit);
                    return unit;
                }
            case 27:
                {
                    ((DaoSuspendLambda) create(emitter, db)).invokeSuspend(unit);
                    return unit;
                }
            case 28:
                {
                    ((DaoSuspendLambda) create(emitter, db)).invokeSuspend(unit);
                    return unit;
                }
            // Mirrors the default branch of invokeSuspend, so opIndex 29 and out-of-range values
            // take the is_visible_in_all_favorites update.
            default:
                {
                    ((DaoSuspendLambda) create(emitter, db)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    /**
     * Builds a new instance with the same opIndex, targetId and flag, the given continuation and
     * the database field set, leaving this instance unchanged. Each call returns a new object, so
     * runs started by invoke share no mutable state.
     */
    @Override
    public final Continuation create(Continuation emitter, Object database) {
        // Branches differ only in the literal index passed and in which constructor is used. The
        // literal must equal the case label, or the copy would run a different statement.
        switch (opIndex) {
            case 0:
                {
                    boolean flagValue = flag;
                    // Query branches 0, 13 and 17 use the id-first constructor; the resulting
                    // fields are the same as with the flag-first one.
                    DaoSuspendLambda lambda = new DaoSuspendLambda(targetId, flagValue, emitter, 0);
                    // Assigned after construction because neither constructor takes the database;
                    // invokeSuspend reads it from this field.
                    lambda.database = database;
                    return lambda;
                }
            case 1:
                {
                    long id = targetId;
                    // Update branches use the flag-first constructor with the same targetId and
                    // flag.
                    DaoSuspendLambda lambda = new DaoSuspendLambda(flag, id, emitter, 1);
                    lambda.database = database;
                    return lambda;
                }
            case 2:
                {
                    long id = targetId;
                    DaoSuspendLambda lambda = new DaoSuspendLambda(flag, id, emitter, 2);
                    lambda.database = database;
                    return lambda;
                }
            case 3:
                {
                    long id = targetId;
                    DaoSuspendLambda lambda = new DaoSuspendLambda(flag, id, emitter, 3);
                    lambda.database = database;
                    return lambda;
                }
            case 4:
                {
                    long id = targetId;
                    DaoSuspendLambda lambda = new DaoSuspendLambda(flag, id, emitter, 4);
                    lambda.database = database;
                    return lambda;
                }
            case 5:
                {
                    long id = targetId;
                    DaoSuspendLambda lambda = new DaoSuspendLambda(flag, id, emitter, 5);
                    lambda.database = database;
                    return lambda;
                }
            case 6:
                {
                    long id = targetId;
                    DaoSuspendLambda lambda = new DaoSuspendLambda(flag, id, emitter, 6);
                    lambda.database = database;
                    return lambda;
                }
            case 7:
                {
                    long id = targetId;
                    DaoSuspendLambda lambda = new DaoSuspendLambda(flag, id, emitter, 7);
                    lambda.database = database;
                    return lambda;
                }
            case 8:
                {
                    long id = targetId;
                    DaoSuspendLambda lambda = new DaoSuspendLambda(flag, id, emitter, 8);
                    lambda.database = database;
                    return lambda;
                }
            case 9:
                {
                    long id = targetId;
                    DaoSuspendLambda lambda = new DaoSuspendLambda(flag, id, emitter, 9);
                    lambda.database = database;
                    return lambda;
                }
            case 10:
                {
                    long id = targetId;
                    DaoSuspendLambda lambda = new DaoSuspendLambda(flag, id, emitter, 10);
                    lambda.database = database;
                    return lambda;
                }
            case 11:
                {
                    long id = targetId;
                    DaoSuspendLambda lambda = new DaoSuspendLambda(flag, id, emitter, 11);
                    lambda.database = database;
                    return lambda;
                }
            case 12:
                {
                    long id = targetId;
                    DaoSuspendLambda lambda = new DaoSuspendLambda(flag, id, emitter, 12);
                    lambda.database = database;
                    return lambda;
                }
            case 13:
                {
                    boolean flagValue = flag;
                    // Id-first constructor for the group query, as in branch 0.
                    DaoSuspendLambda lambda = new DaoSuspendLambda(targetId, flagValue, emitter, 13);
                    lambda.database = database;
                    return lambda;
                }
            case 14:
                {
                    long id = targetId;
                    DaoSuspendLambda lambda = new DaoSuspendLambda(flag, id, emitter, 14);
                    lambda.database = database;
                    return lambda;
                }
            case 15:
                {
                    long id = targetId;
                    DaoSuspendLambda lambda = new DaoSuspendLambda(flag, id, emitter, 15);
                    lambda.database = database;
                    return lambda;
                }
            case 16:
                {
                    long id = targetId;
                    DaoSuspendLambda lambda = new DaoSuspendLambda(flag, id, emitter, 16);
                    lambda.database = database;
                    return lambda;
                }
            case 17:
                {
                    boolean flagValue = flag;
                    // Id-first constructor for the movie-category query.
                    DaoSuspendLambda lambda = new DaoSuspendLambda(targetId, flagValue, emitter, 17);
                    lambda.database = database;
                    return lambda;
                }
            case 18:
                {
                    long id = targetId;
                    DaoSuspendLambda lambda = new DaoSuspendLambda(flag, id, emitter, 18);
                    lambda.database = database;
                    return lambda;
                }
            case 19:
                {
                    long id = targetId;
                    DaoSuspendLambda lambda = new DaoSuspendLambda(flag, id, emitter, 19);
                    lambda.database = database;
                    return lambda;
                }
            case 20:
                {
                    long id = targetId;
                    DaoSuspendLambda lambda = new DaoSuspendLambda(flag, id, emitter, 20);
                    lambda.database = database;
                    return lambda;
                }
            case 21:
                {
                    long id = targetId;
                    DaoSuspendLambda lambda = new DaoSuspendLambda(flag, id, emitter, 21);
                    lambda.database = database;
                    return lambda;
                }
            case 22:
                {
                    long id = targetId;
                    DaoSuspendLambda lambda = new DaoSuspendLambda(flag, id, emitter, 22);
                    lambda.database = database;
                    return lambda;
                }
            case 23:
                {
                    long id = targetId;
                    DaoSuspendLambda lambda = new DaoSuspendLambda(flag, id, emitter, 23);
                    lambda.database = database;
                    return lambda;
                }
            case 24:
                {
                    long id = targetId;
                    DaoSuspendLambda lambda = new DaoSuspendLambda(flag, id, emitter, 24);
                    lambda.database = database;
                    return lambda;
                }
            case 25:
                {
                    long id = targetId;
                    DaoSuspendLambda lambda = new DaoSuspendLambda(flag, id, emitter, 25);
                    lambda.database = database;
                    return lambda;
                }
            case 26:
                {
                    long id = targetId;
                    DaoSuspendLambda lambda = new DaoSuspendLambda(flag, id, emitter, 26);
                    lambda.database = database;
                    return lambda;
                }
            case 27:
                {
                    long id = targetId;
                    DaoSuspendLambda lambda = new DaoSuspendLambda(flag, id, emitter, 27);
                    lambda.database = database;
                    return lambda;
                }
            case 28:
                {
                    long id = targetId;
                    DaoSuspendLambda lambda = new DaoSuspendLambda(flag, id, emitter, 28);
                    lambda.database = database;
                    return lambda;
                }
            default:
                {
                    long id = targetId;
                    // Passes 29 rather than this instance's opIndex, so an out-of-range index
                    // becomes 29 in the copy. Both values reach the same default branch in
                    // invokeSuspend.
                    DaoSuspendLambda lambda = new DaoSuspendLambda(flag, id, emitter, 29);
                    lambda.database = database;
                    return lambda;
                }
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the throwable is thrown as itself
        // without wrapping. Callers need no throws clause. The declared RuntimeException return
        // type exists only so callers can write `throw sneakyThrow(...)`; nothing is ever
        // returned.
        throw (T) thrown;
    }
}
