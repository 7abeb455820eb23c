/*
 * Suspendable database task with two variants picked by $r8$classId. Variant 0 is made with a
 * saved string and runs an UPDATE on channels that stores the string and two ids. Variant 1 is
 * made with a ChannelRepository, runs a SELECT over channel groups joined to playlists and group
 * options, and returns the rows as ChannelGroupRow2 objects. invoke takes the AppDatabase and a
 * continuation, uses create to copy this task with the database in L$0, and runs invokeSuspend on
 * the copy, which reads L$0 back.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import java.util.ArrayList;

public final class ChannelGroupQuery extends BaseItem implements TwoArgFunction {
    /**
     * Database the task runs against, set by create before invokeSuspend reads it.
     */
    public Object L$0;
    public final int $r8$classId;
    public final long $sourceId;
    public final long $targetId;
    public final Object $capturedValue;

    public ChannelGroupQuery(long sourceId, long targetId, ChannelRepository repository, Continuation continuation) {
        super(2, continuation);
        this.$r8$classId = 1;
        this.$sourceId = sourceId;
        this.$targetId = targetId;
        this.$capturedValue = repository;
    }

    public ChannelGroupQuery(long sourceId, long targetId, Continuation continuation, String savedTvgId) {
        super(2, continuation);
        this.$r8$classId = 0;
        this.$capturedValue = savedTvgId;
        this.$sourceId = sourceId;
        this.$targetId = targetId;
    }

    @Override // unnamed.BaseItem
    public final Object invokeSuspend(Object result) {
        try {
            AppDatabase database;
            switch (this.$r8$classId) {
                case 0:
                    database = (AppDatabase) this.L$0;
                    ResultChecks.throwOnFailure(result);
                    SqlStatement compileStatement = database.compileStatement("\n        UPDATE channels\n        SET user_tvg_id = ?, user_tvg_source_id = ?\n        WHERE id == ?\n        ");
                    try {
                        // The captured value must be a String here; it is bound first, then the
                        // two ids in order, and the statement is closed in finally even when
                        // binding or stepping throws.
                        compileStatement.bindString(1, (String) this.$capturedValue);
                        compileStatement.bindLong(this.$sourceId, 2);
                        compileStatement.bindLong(this.$targetId, 3);
                        compileStatement.step();
                    } finally {
                        compileStatement.close();
                    }
                    return UnitValue.INSTANCE;

                default:
                    database = (AppDatabase) this.L$0;
                    ResultChecks.throwOnFailure(result);
                    // A group whose playlist is missing has p.id NULL, so IFNULL swaps in the
                    // first bound value; if both bound values are 5, such groups pass along with
                    // those of playlist 5, while with -1 and 5 only playlist 5's groups pass.
                    // Groups with a deleted_time are always left out.
                    SqlStatement compileStatement2 = database.compileStatement("\n        SELECT g.id, p.id playlist_id, p.name playlist_name, p.position playlist_position, p.is_expanded,\n        p.groups_sorting, p.prev_groups_sorting, g.name group_name, o.custom_group_name, g.is_custom,\n        g.position_in_playlist, o.is_visible, o.manual_position, o.id options_id\n        FROM channel_groups g\n        LEFT OUTER JOIN playlists p ON p.id == g.playlist_id\n        LEFT OUTER JOIN channel_group_options o ON o.group_id == g.id\n        WHERE g.deleted_time IS NULL AND IFNULL(p.id, ?) == ?\n        ");
                    ArrayList arrayList;
                    try {
                        compileStatement2.bindLong(this.$sourceId, 1);
                        compileStatement2.bindLong(this.$targetId, 2);
                        arrayList = new ArrayList();
                        while (compileStatement2.step()) {
                            // Every nullable column becomes null when NULL; integers are narrowed
                            // to int, flags become true when nonzero, columns 5 and 6 go through
                            // Converters.toGroupsSorting, and is_custom at index 9 is read as a
                            // plain boolean with no NULL check.
                            arrayList.add(new ChannelGroupRow2(compileStatement2.isNull(0) ? null : Long.valueOf(compileStatement2.getLong(0)), compileStatement2.isNull(1) ? null : Long.valueOf(compileStatement2.getLong(1)), compileStatement2.isNull(2) ? null : compileStatement2.getString(2), compileStatement2.isNull(3) ? null : Integer.valueOf((int) compileStatement2.getLong(3)), compileStatement2.isNull(4) ? null : Boolean.valueOf((int) compileStatement2.getLong(4) != 0), Converters.toGroupsSorting(compileStatement2.isNull(5) ? null : Integer.valueOf((int) compileStatement2.getLong(5))), Converters.toGroupsSorting(compileStatement2.isNull(6) ? null : Integer.valueOf((int) compileStatement2.getLong(6))), compileStatement2.isNull(7) ? null : compileStatement2.getString(7), compileStatement2.isNull(8) ? null : compileStatement2.getString(8), (int) compileStatement2.getLong(9) != 0, compileStatement2.isNull(10) ? null : Integer.valueOf((int) compileStatement2.getLong(10)), compileStatement2.isNull(11) ? null : Boolean.valueOf((int) compileStatement2.getLong(11) != 0), compileStatement2.isNull(12) ? null : Integer.valueOf((int) compileStatement2.getLong(12)), compileStatement2.isNull(13) ? null : Long.valueOf(compileStatement2.getLong(13))));
                        }
                    } finally {
                        compileStatement2.close();
                    }
                    return arrayList;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // unnamed.TwoArgFunction
    public final Object invoke(Object p1, Object p2) {
        int classId = this.$r8$classId;
        UnitValue unitValue = UnitValue.INSTANCE;
        AppDatabase appDatabase = (AppDatabase) p1;
        Continuation continuation = (Continuation) p2;
        switch (classId) {
            case 0:
                ((ChannelGroupQuery) create(continuation, appDatabase)).invokeSuspend(unitValue);
                return unitValue;
            default:
                return ((ChannelGroupQuery) create(continuation, appDatabase)).invokeSuspend(unitValue);
        }
    }

    @Override // unnamed.BaseItem
    public final Continuation create(Continuation continuation, Object obj) {
        ChannelGroupQuery channelGroupQuery;
        switch (this.$r8$classId) {
            case 0:
                // Each call builds a fresh copy with the same ids and captured value, so the
                // original's L$0 is never touched.
                channelGroupQuery = new ChannelGroupQuery(this.$sourceId, this.$targetId, continuation, (String) this.$capturedValue);
                channelGroupQuery.L$0 = obj;
                return channelGroupQuery;

            default:
                channelGroupQuery = new ChannelGroupQuery(this.$sourceId, this.$targetId, (ChannelRepository) this.$capturedValue, continuation);
                channelGroupQuery.L$0 = obj;
                return channelGroupQuery;
        }
    }

    // Rethrows any throwable unchanged, checked ones included.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
