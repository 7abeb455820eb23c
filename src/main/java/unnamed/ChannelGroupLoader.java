/*
 * Loads one channel group by id as a two-argument suspending lambda. invoke takes a database and a
 * continuation, and create makes a copy bound to that database. invokeSuspend then runs the query
 * on that copy before returning. The result is a ChannelGroupRow2 joined with its playlist and
 * options, or null when no group has that id. Both variant branches run the same query and column
 * mapping. The variant only decides which branch each copy takes.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ChannelGroupLoader extends BaseItem implements SuspendFunction2 {

    /**
     * Set only by create on the fresh copy; the instance invoke is called on keeps it null and
     * never queries.
     */
    public Object database;
    /**
     * Zero selects the first branch; create turns any other value into 1.
     */
    public final int variant;
    public final long groupId;
    public final ChannelDao driver;

    public ChannelGroupLoader(long groupId, ChannelDao driver, Continuation emitter, int variant) {
        // The 2 matches the two parameters that invoke receives.
        super(2, emitter);
        this.variant = variant;
        this.groupId = groupId;
        this.driver = driver;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        try {
            ChannelGroupRow2 row = null;
            switch (this.variant) {
                case 0: {
                    // Throws if the resumed result is a failure, before any query runs.
                    ResultKt.throwOnFailure(result);
                    // The outer joins keep the group row when no playlist or options row matches,
                    // and those columns then read as SQL NULL. Column 10 is the constant 0, so
                    // position_in_playlist is never null here.
                    String sql = "\n        SELECT g.id, p.id playlist_id, p.name playlist_name, p.position playlist_position, p.is_expanded,\n        p.groups_sorting, p.prev_groups_sorting, g.name group_name, o.custom_group_name, g.is_custom,\n        0 position_in_playlist, o.is_visible, o.manual_position, o.id options_id\n        FROM channel_groups g\n        LEFT OUTER JOIN playlists p ON p.id == g.playlist_id\n        LEFT OUTER JOIN channel_group_options o ON o.group_id == g.id\n        WHERE g.id == ?\n        ";
                    AppDatabase db = (AppDatabase) this.database;
                    SqlStatement statement = db.compileQuery(sql);
                    try {
                        // Binds groupId to the single ? placeholder, index 1.
                        statement.bindLong(this.groupId, 1);
                        // Only the first row is read; with no match row stays null and null is
                        // returned.
                        if (statement.moveToNext()) {
                            Long id = statement.isNull(0) ? null : Long.valueOf(statement.getLong(0));
                            Long playlistId = statement.isNull(1) ? null : Long.valueOf(statement.getLong(1));
                            String playlistName = statement.isNull(2) ? null : statement.getString(2);
                            // Integer columns are read as long and narrowed to int.
                            Integer playlistPosition = statement.isNull(3) ? null : Integer.valueOf((int) statement.getLong(3));
                            Integer expandedValue = statement.isNull(4) ? null : Integer.valueOf((int) statement.getLong(4));
                            // The stored integer becomes a tri-state value: 1 gives TRUE, 0 gives
                            // FALSE, and NULL, as when no playlist was joined, gives null.
                            Boolean isExpanded = expandedValue != null ? Boolean.valueOf(expandedValue.intValue() != 0) : null;
                            Integer sortingValue = statement.isNull(5) ? null : Integer.valueOf((int) statement.getLong(5));
                            // Converters receives null whenever the sorting column is NULL.
                            GroupsSorting groupsSorting = Converters.toGroupsSorting(sortingValue);
                            Integer prevSortingValue = statement.isNull(6) ? null : Integer.valueOf((int) statement.getLong(6));
                            GroupsSorting prevGroupsSorting = Converters.toGroupsSorting(prevSortingValue);
                            String groupName = statement.isNull(7) ? null : statement.getString(7);
                            String customGroupName = statement.isNull(8) ? null : statement.getString(8);
                            // Unlike the other columns, is_custom is read without a null check.
                            boolean isCustom = (int) statement.getLong(9) != 0;
                            Integer positionInPlaylist = statement.isNull(10) ? null : Integer.valueOf((int) statement.getLong(10));
                            Integer visibleValue = statement.isNull(11) ? null : Integer.valueOf((int) statement.getLong(11));
                            Boolean isVisible = visibleValue != null ? Boolean.valueOf(visibleValue.intValue() != 0) : null;
                            Integer manualPosition = statement.isNull(12) ? null : Integer.valueOf((int) statement.getLong(12));
                            // A null optionsId means no channel_group_options row exists for this
                            // group.
                            Long optionsId = statement.isNull(13) ? null : Long.valueOf(statement.getLong(13));
                            row = new ChannelGroupRow2(id, playlistId, playlistName, playlistPosition, isExpanded, groupsSorting,
                                    prevGroupsSorting, groupName, customGroupName, isCustom, positionInPlaylist, isVisible,
                                    manualPosition, optionsId);
                        }
                    } finally {
                        // Closing in finally releases the statement even when reading a column
                        // throws.
                        statement.close();
                    }
                    return row;
                }
                // Runs the same SQL and mapping as case 0.
                default: {
                    ResultKt.throwOnFailure(result);
                    String sql = "\n        SELECT g.id, p.id playlist_id, p.name playlist_name, p.position playlist_position, p.is_expanded,\n        p.groups_sorting, p.prev_groups_sorting, g.name group_name, o.custom_group_name, g.is_custom,\n        0 position_in_playlist, o.is_visible, o.manual_position, o.id options_id\n        FROM channel_groups g\n        LEFT OUTER JOIN playlists p ON p.id == g.playlist_id\n        LEFT OUTER JOIN channel_group_options o ON o.group_id == g.id\n        WHERE g.id == ?\n        ";
                    AppDatabase db = (AppDatabase) this.database;
                    SqlStatement statement = db.compileQuery(sql);
                    try {
                        statement.bindLong(this.groupId, 1);
                        if (statement.moveToNext()) {
                            Long id = statement.isNull(0) ? null : Long.valueOf(statement.getLong(0));
                            Long playlistId = statement.isNull(1) ? null : Long.valueOf(statement.getLong(1));
                            String playlistName = statement.isNull(2) ? null : statement.getString(2);
                            Integer playlistPosition = statement.isNull(3) ? null : Integer.valueOf((int) statement.getLong(3));
                            Integer expandedValue = statement.isNull(4) ? null : Integer.valueOf((int) statement.getLong(4));
                            Boolean isExpanded = expandedValue != null ? Boolean.valueOf(expandedValue.intValue() != 0) : null;
                            Integer sortingValue = statement.isNull(5) ? null : Integer.valueOf((int) statement.getLong(5));
                            GroupsSorting groupsSorting = Converters.toGroupsSorting(sortingValue);
                            Integer prevSortingValue = statement.isNull(6) ? null : Integer.valueOf((int) statement.getLong(6));
                            GroupsSorting prevGroupsSorting = Converters.toGroupsSorting(prevSortingValue);
                            String groupName = statement.isNull(7) ? null : statement.getString(7);
                            String customGroupName = statement.isNull(8) ? null : statement.getString(8);
                            boolean isCustom = (int) statement.getLong(9) != 0;
                            Integer positionInPlaylist = statement.isNull(10) ? null : Integer.valueOf((int) statement.getLong(10));
                            Integer visibleValue = statement.isNull(11) ? null : Integer.valueOf((int) statement.getLong(11));
                            Boolean isVisible = visibleValue != null ? Boolean.valueOf(visibleValue.intValue() != 0) : null;
                            Integer manualPosition = statement.isNull(12) ? null : Integer.valueOf((int) statement.getLong(12));
                            Long optionsId = statement.isNull(13) ? null : Long.valueOf(statement.getLong(13));
                            row = new ChannelGroupRow2(id, playlistId, playlistName, playlistPosition, isExpanded, groupsSorting,
                                    prevGroupsSorting, groupName, customGroupName, isCustom, positionInPlaylist, isVisible,
                                    manualPosition, optionsId);
                        }
                    } finally {
                        statement.close();
                    }
                    return row;
                }
            }
        } catch (Throwable throwable) {
            // rethrow throws the original throwable unchanged, checked or not. The throw keyword
            // here only satisfies the compiler, since rethrow never returns.
            throw rethrow(throwable);
        }
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // p1 must be the database and p2 the continuation, or the casts throw. The query runs on a
        // new copy, driven directly with UnitValue.INSTANCE as a successful result.
        switch (this.variant) {
            case 0: {
                AppDatabase db = (AppDatabase) p1;
                Continuation emitter = (Continuation) p2;
                return ((ChannelGroupLoader) create(emitter, db)).invokeSuspend(UnitValue.INSTANCE);
            }
            default: {
                AppDatabase db = (AppDatabase) p1;
                Continuation emitter = (Continuation) p2;
                return ((ChannelGroupLoader) create(emitter, db)).invokeSuspend(UnitValue.INSTANCE);
            }
        }
    }

    @Override
    public final Continuation create(final Continuation emitter, final Object db) {
        // The copy keeps groupId and driver and gets the database. Variant 0 stays 0 and any other
        // becomes 1.
        switch (this.variant) {
            case 0: {
                ChannelGroupLoader loader = new ChannelGroupLoader(this.groupId, this.driver, emitter, 0);
                loader.database = db;
                return loader;
            }
            default: {
                ChannelGroupLoader loader = new ChannelGroupLoader(this.groupId, this.driver, emitter, 1);
                loader.database = db;
                return loader;
            }
        }
    }

    /** Rethrows any throwable without having to declare it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the actual throwable is thrown as is.
        throw (T) thrown;
    }
}
