/*
 * Writes a new and a previous sort order for one row in a single SQL UPDATE, run as a two-argument
 * suspend lambda. invoke takes the database connection and a continuation, has create build a
 * fresh copy holding that connection, and runs the copy's invokeSuspend directly. variant picks
 * the table and columns: variants 0 to 2 update one of a playlist's group-sorting column pairs,
 * any other value the sorting pair of a channel_group_options row. Every case matches rows by the
 * same id.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class PlaylistSortingUpdate extends SuspendLambdaBase implements TwoArgFunction {
    /**
     * Null on instances built by the constructor; create sets it, and invokeSuspend casts it to
     * AppDatabase, so only copies from create may run.
     */
    public Object connection;
    // 0: channel groups, 1: movie groups, 2: series groups, otherwise channel group options
    public final int variant;
    /**
     * Cast to ProgramDao for variants 0 to 2 and ChannelGroupOptionsDao otherwise when create
     * copies the lambda; invokeSuspend itself does not read it.
     */
    public final Object dao;
    /**
     * GroupsSorting for variants 0 to 2, ChannelsSorting otherwise; the casts in create and
     * invokeSuspend fail on any other type.
     */
    public final Enum sorting;
    public final Enum prevSorting;
    /**
     * Row key bound to the WHERE clause's third parameter.
     */
    public final long id;

    public PlaylistSortingUpdate(Object dao, Enum sorting, Enum prevSorting, long id,
            Continuation continuation, int variant) {
        // Arity 2 matches invoke's connection and continuation arguments.
        super(2, continuation);
        this.variant = variant;
        this.dao = dao;
        this.sorting = sorting;
        this.prevSorting = prevSorting;
        this.id = id;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int variant = this.variant;
            UnitValue unit = UnitValue.INSTANCE;
            long id = this.id;
            Enum prevSorting = this.prevSorting;
            Enum sorting = this.sorting;
            // Read from the field set by create; the connection passed to invoke ends up here.
            AppDatabase connection = (AppDatabase) this.connection;
            switch (variant) {
                case 0:
                    {
                        // Rethrows a failure carried in the resumed result before any SQL is
                        // prepared.
                        ResultChecks.throwOnFailure(result);
                        SqlStatement statement = connection.prepare("UPDATE playlists SET groups_sorting = ?, prev_groups_sorting = ? WHERE id == ?");
                        try {
                            // A sorting the converter maps to null is stored as SQL NULL rather
                            // than a number.
                            Integer sortingValue = Converters.groupsSortingToInt((GroupsSorting) sorting);
                            if (sortingValue == null) {
                                statement.bindNull(1);
                            } else {
                                // bindLong takes the value first and the one-based parameter index
                                // second, here index 1 for the new sorting.
                                statement.bindLong(sortingValue.intValue(), 1);
                            }
                            Integer prevSortingValue = Converters.groupsSortingToInt((GroupsSorting) prevSorting);
                            if (prevSortingValue == null) {
                                statement.bindNull(2);
                            } else {
                                statement.bindLong(prevSortingValue.intValue(), 2);
                            }
                            // For example, variant 0 with id 42 updates groups_sorting and
                            // prev_groups_sorting of playlist 42 only.
                            statement.bindLong(id, 3);
                            statement.step();
                        } finally {
                            // Closing in finally releases the statement even when binding or step
                            // throws.
                            statement.close();
                        }
                        return unit;
                    }
                case 1:
                    {
                        ResultChecks.throwOnFailure(result);
                        // Same binding as variant 0, aimed at the movie group columns.
                        SqlStatement statement = connection.prepare("UPDATE playlists SET movie_groups_sorting = ?, prev_movie_groups_sorting = ? WHERE id == ?");
                        try {
                            Integer sortingValue = Converters.groupsSortingToInt((GroupsSorting) sorting);
                            if (sortingValue == null) {
                                statement.bindNull(1);
                            } else {
                                statement.bindLong(sortingValue.intValue(), 1);
                            }
                            Integer prevSortingValue = Converters.groupsSortingToInt((GroupsSorting) prevSorting);
                            if (prevSortingValue == null) {
                                statement.bindNull(2);
                            } else {
                                statement.bindLong(prevSortingValue.intValue(), 2);
                            }
                            statement.bindLong(id, 3);
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 2:
                    {
                        ResultChecks.throwOnFailure(result);
                        // Same binding again for the series group columns.
                        SqlStatement statement = connection.prepare("UPDATE playlists SET series_groups_sorting = ?, prev_series_groups_sorting = ? WHERE id == ?");
                        try {
                            Integer sortingValue = Converters.groupsSortingToInt((GroupsSorting) sorting);
                            if (sortingValue == null) {
                                statement.bindNull(1);
                            } else {
                                statement.bindLong(sortingValue.intValue(), 1);
                            }
                            Integer prevSortingValue = Converters.groupsSortingToInt((GroupsSorting) prevSorting);
                            if (prevSortingValue == null) {
                                statement.bindNull(2);
                            } else {
                                statement.bindLong(prevSortingValue.intValue(), 2);
                            }
                            statement.bindLong(id, 3);
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                default:
                    {
                        ResultChecks.throwOnFailure(result);
                        // Channel sortings are bound by their code field without a null check, so
                        // both sortings must be non-null here.
                        SqlStatement statement = connection.prepare("UPDATE channel_group_options SET sorting = ?, prev_sorting = ? WHERE id == ?");
                        try {
                            statement.bindLong(((ChannelsSorting) sorting).code, 1);
                            statement.bindLong(((ChannelsSorting) prevSorting).code, 2);
                            statement.bindLong(id, 3);
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves unchanged and undeclared through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs synchronously: invokeSuspend is called on the fresh copy with Unit, its own return is
     * discarded, and Unit is returned. All four cases do the same.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        int variant = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        AppDatabase connection = (AppDatabase) first;
        Continuation continuation = (Continuation) second;
        switch (variant) {
            case 0:
                {
                    ((PlaylistSortingUpdate) create(continuation, connection)).invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    ((PlaylistSortingUpdate) create(continuation, connection)).invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    ((PlaylistSortingUpdate) create(continuation, connection)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ((PlaylistSortingUpdate) create(continuation, connection)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    /**
     * Copies every field into a new instance with the given continuation and stores the connection
     * on it, leaving this instance untouched.
     */
    @Override
    public final Continuation create(Continuation continuation, Object connection) {
        int variant = this.variant;
        Enum prevSorting = this.prevSorting;
        Enum sorting = this.sorting;
        Object dao = this.dao;
        switch (variant) {
            case 0:
                {
                    // Variant is written as a literal matching the branch, so the copy takes the
                    // same SQL path.
                    PlaylistSortingUpdate update = new PlaylistSortingUpdate((ProgramDao) dao, (GroupsSorting) sorting,
                            (GroupsSorting) prevSorting, id, continuation, 0);
                    update.connection = connection;
                    return update;
                }
            case 1:
                {
                    PlaylistSortingUpdate update = new PlaylistSortingUpdate((ProgramDao) dao, (GroupsSorting) sorting,
                            (GroupsSorting) prevSorting, id, continuation, 1);
                    update.connection = connection;
                    return update;
                }
            case 2:
                {
                    PlaylistSortingUpdate update = new PlaylistSortingUpdate((ProgramDao) dao, (GroupsSorting) sorting,
                            (GroupsSorting) prevSorting, id, continuation, 2);
                    update.connection = connection;
                    return update;
                }
            default:
                {
                    // Any variant other than 0 to 2 becomes 3 in the copy, which still reaches the
                    // default branches.
                    PlaylistSortingUpdate update = new PlaylistSortingUpdate((ChannelGroupOptionsDao) dao, (ChannelsSorting) sorting,
                            (ChannelsSorting) prevSorting, id, continuation, 3);
                    update.connection = connection;
                    return update;
                }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable is thrown as is; the
        // declared RuntimeException return only lets callers write throw and never happens.
        throw (T) thrown;
    }
}
