/*
 * Runs one of three database operations on series categories and series, chosen by variant, as a
 * suspend-function object. A caller passes an AppDatabase and a Continuation to invoke. invoke
 * uses create to copy the id, flag and variant into a fresh instance that holds that connection,
 * then runs invokeSuspend on the copy. invokeSuspend prepares a SQL statement, binds the id and
 * the flag as 1 or 0, steps it and closes it. It returns the mapped rows for variant 0 and
 * UnitValue.INSTANCE otherwise, and any throwable leaves unchanged through rethrow.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

// variant 0 lists the series categories of a playlist, 1 sets a category's visibility, 2 sets a series' favorite flag
public final class SeriesCategoryTask extends BaseItem implements SuspendFunction2 {
    /**
     * Set only on copies made by create. An instance built by a constructor alone leaves it null, and
     * invokeSuspend casts and uses it.
     */
    public Object connection;
    /**
     * Chooses the branch in create, invoke and invokeSuspend: 0 and 1 by value, while every other
     * value falls to the series favorite update; for such values create stores 2 in the copy.
     */
    public final int variant;
    /**
     * Row key bound into the SQL: the playlist id for variant 0, the category id for variant 1 and
     * the series id for variant 2.
     */
    public final long id;
    /**
     * Bound as 1 or 0. For variant 0, true also returns rows whose deleted_time is set; for
     * variant 1 it is the new is_visible, and for variant 2 the new is_favorite.
     */
    public final boolean flag;

    /**
     * Always builds a variant 0 task; here the id comes before the continuation, unlike the other
     * constructor.
     */
    public SeriesCategoryTask(long id, Continuation continuation, boolean flag) {
        super(2, continuation);
        this.variant = 0;
        this.id = id;
        this.flag = flag;
    }

    /**
     * Builds a task of any variant; create uses it for variants 1 and 2.
     */
    public SeriesCategoryTask(boolean flag, long id, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.flag = flag;
        this.id = id;
    }

    /**
     * Each branch first passes obj to ResultChecks.throwOnFailure, then prepares, runs and closes
     * one statement; invoke passes UnitValue.INSTANCE as obj.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int variant = this.variant;
            UnitValue unitValue = UnitValue.INSTANCE;
            long j = this.id;
            // Converts the flag to the SQL integer form that every branch binds.
            int i = this.flag ? 1 : 0;
            AppDatabase connection = (AppDatabase) this.connection;
            switch (variant) {
                case 0: {
                    ResultChecks.throwOnFailure(obj);
                    // With the flag bound as 1, the OR is true for every row of the playlist; with
                    // 0, only rows whose deleted_time IS NULL pass. For example, flag false and a
                    // playlist with three categories, one of them deleted, returns two.
                    SqlStatement statement = connection.prepare("\n        SELECT * FROM series_categories\n        WHERE playlist_id == ? AND (? == 1 OR deleted_time IS NULL)\n        ");
                    ArrayList list;
                    try {
                        statement.bindLong(j, 1);
                        statement.bindLong(i, 2);
                        // Column positions are looked up by name once before the loop, so the
                        // order of the SELECT * columns does not matter; a missing column throws
                        // here, and the finally still closes the statement.
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int playlistIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "playlist_id");
                        int xcIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "xc_id");
                        int stalkerIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stalker_id");
                        int stalkerGenreIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stalker_genre_id");
                        int stalkerTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stalker_type");
                        int itemCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "item_count");
                        int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                        int visibleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_visible");
                        int manualPositionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "manual_position");
                        int positionInPlaylistIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "position_in_playlist");
                        int maxSeriesLastModifiedTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "max_series_last_modified_time");
                        int deletedTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deleted_time");
                        list = new ArrayList<>();
                        // step moves to the next row and returns false after the last one, so an
                        // empty result yields an empty list rather than null.
                        while (statement.step()) {
                            long categoryId = statement.getLong(idIndex);
                            long playlistId = statement.getLong(playlistIdIndex);
                            Integer xcId;
                            // Nullable columns are checked with isNull first because getLong alone
                            // cannot tell NULL from 0; the same pattern repeats for each nullable
                            // field below.
                            if (statement.isNull(xcIdIndex)) {
                                xcId = null;
                            } else {
                                // The stored 64-bit value is narrowed to int, keeping only its low
                                // 32 bits.
                                int value = (int) statement.getLong(xcIdIndex);
                                xcId = new Integer(value);
                            }
                            Long stalkerId;
                            if (statement.isNull(stalkerIdIndex)) {
                                stalkerId = null;
                            } else {
                                long value = statement.getLong(stalkerIdIndex);
                                stalkerId = new Long(value);
                            }
                            Long stalkerGenreId;
                            if (statement.isNull(stalkerGenreIdIndex)) {
                                stalkerGenreId = null;
                            } else {
                                long value = statement.getLong(stalkerGenreIdIndex);
                                stalkerGenreId = new Long(value);
                            }
                            String stalkerType = statement.isNull(stalkerTypeIndex) ? null : statement.getText(stalkerTypeIndex);
                            Integer itemCount;
                            if (statement.isNull(itemCountIndex)) {
                                itemCount = null;
                            } else {
                                int value = (int) statement.getLong(itemCountIndex);
                                itemCount = new Integer(value);
                            }
                            // name is read without an isNull check, unlike the nullable columns
                            // around it, so the mapping treats it as required.
                            String name = statement.getText(nameIndex);
                            // is_visible is stored as an integer: 1 gives true and 0 gives false.
                            boolean visible = (int) statement.getLong(visibleIndex) != 0;
                            Integer manualPosition;
                            if (statement.isNull(manualPositionIndex)) {
                                manualPosition = null;
                            } else {
                                int value = (int) statement.getLong(manualPositionIndex);
                                manualPosition = new Integer(value);
                            }
                            Integer positionInPlaylist;
                            if (statement.isNull(positionInPlaylistIndex)) {
                                positionInPlaylist = null;
                            } else {
                                int value = (int) statement.getLong(positionInPlaylistIndex);
                                positionInPlaylist = new Integer(value);
                            }
                            Long maxSeriesLastModifiedTime;
                            if (statement.isNull(maxSeriesLastModifiedTimeIndex)) {
                                maxSeriesLastModifiedTime = null;
                            } else {
                                long value = statement.getLong(maxSeriesLastModifiedTimeIndex);
                                maxSeriesLastModifiedTime = new Long(value);
                            }
                            Long deletedTime;
                            if (statement.isNull(deletedTimeIndex)) {
                                deletedTime = null;
                            } else {
                                long value = statement.getLong(deletedTimeIndex);
                                deletedTime = new Long(value);
                            }
                            // Several arguments share a type, so a swapped order would still
                            // compile; keep them matched to SeriesCategory2's parameter order.
                            list.add(new SeriesCategory2(categoryId, playlistId, xcId, stalkerId, stalkerGenreId, stalkerType,
                                    itemCount, name, visible, manualPosition, positionInPlaylist,
                                    maxSeriesLastModifiedTime, deletedTime));
                        }
                    } finally {
                        // Closing in finally releases the statement whether the loop completes or
                        // a read throws, before the throwable reaches the outer catch.
                        statement.close();
                    }
                    return list;
                }
                case 1: {
                    ResultChecks.throwOnFailure(obj);
                    // Changes one category's visibility; here the id is the category row id, not a
                    // playlist id.
                    SqlStatement statement = connection.prepare("UPDATE series_categories SET is_visible = ? WHERE id == ?");
                    // Widened from 1 or 0 for the long binding.
                    long value = i;
                    try {
                        statement.bindLong(value, 1);
                        statement.bindLong(j, 2);
                        // One step runs the update; if no row has that id, nothing changes and the
                        // branch still returns unit.
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unitValue;
                }
                // Reached for variant 2 and for any value other than 0 or 1.
                default: {
                    ResultChecks.throwOnFailure(obj);
                    // Writes the favorite flag on the series table rather than on
                    // series_categories.
                    SqlStatement statement = connection.prepare("UPDATE series SET is_favorite = ? WHERE id == ?");
                    long value = i;
                    try {
                        statement.bindLong(value, 1);
                        statement.bindLong(j, 2);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unitValue;
                }
            }
        } catch (Throwable th) {
            // rethrow lets any throwable, checked or not, leave unwrapped; it never returns, and
            // this throw only satisfies the compiler.
            throw rethrow(th);
        }
    }

    /**
     * obj is the AppDatabase connection and obj2 the continuation. Each call builds a fresh copy
     * through create, so the receiving task itself never gets a connection and can be invoked
     * again. Variant 0 returns the list; the others discard invokeSuspend's result and return
     * unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        UnitValue unitValue = UnitValue.INSTANCE;
        AppDatabase connection = (AppDatabase) obj;
        Continuation continuation = (Continuation) obj2;
        switch (variant) {
            case 0:
                return ((SeriesCategoryTask) create(continuation, connection)).invokeSuspend(unitValue);
            case 1: {
                ((SeriesCategoryTask) create(continuation, connection)).invokeSuspend(unitValue);
                return unitValue;
            }
            default: {
                ((SeriesCategoryTask) create(continuation, connection)).invokeSuspend(unitValue);
                return unitValue;
            }
        }
    }

    /**
     * Copies the id and flag into a new task that carries the given connection. The value is
     * stored untyped and only cast to AppDatabase in invokeSuspend, so a wrong type fails there
     * with a ClassCastException.
     */
    @Override
    public final Continuation create(Continuation continuation, Object value) {
        switch (this.variant) {
            case 0: {
                SeriesCategoryTask task = new SeriesCategoryTask(this.id, continuation, this.flag);
                task.connection = value;
                return task;
            }
            case 1: {
                long j = this.id;
                SeriesCategoryTask task = new SeriesCategoryTask(this.flag, j, continuation, 1);
                task.connection = value;
                return task;
            }
            default: {
                long j = this.id;
                SeriesCategoryTask task = new SeriesCategoryTask(this.flag, j, continuation, 2);
                task.connection = value;
                return task;
            }
        }
    }

    /**
     * The generic cast is erased at runtime, so the throwable is thrown as it is, without wrapping
     * and without the compiler requiring a throws clause for checked types.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
