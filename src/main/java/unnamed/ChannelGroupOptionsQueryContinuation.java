/*
 * Runs one of three database tasks picked by label, each against a statement compiled from the
 * given AppDatabase. Labels 0 and 1 read at most one channel_group_options row matching a group
 * type, playlist id and group id and map it into ChannelGroupOptions. Any other label deletes the
 * matching channel_manual_positions rows. invoke is the entry point: it calls create to copy this
 * instance with the same keys plus the given database, then runs invokeSuspend on that copy.
 * invokeSuspend compiles the SQL, binds the three keys, reads or executes, and closes the
 * statement.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;

import kotlin.coroutines.Continuation;

public final class ChannelGroupOptionsQueryContinuation extends BaseItem implements TwoArgFunction {
    /**
     * Null on an instance built by the constructor; create sets it on the copy it returns and
     * invokeSuspend casts it to AppDatabase, so invokeSuspend must only run on an instance
     * produced by create.
     */
    public Object database;
    // 0 and 1: load channel group options, otherwise: delete manual channel positions
    public final int label;
    /**
     * Only cast and passed along by create, to ChannelGroupOptionsDao for labels 0 and 1 and to
     * ChannelManualPositionsDaoImpl otherwise, so a receiver of the wrong type throws
     * ClassCastException there; invokeSuspend never reads it.
     */
    public final Object capturedReceiver;
    /**
     * Its code is bound as the first SQL parameter; labels 0 and 2 bind NULL when it is null,
     * while label 1 dereferences it and needs it non-null.
     */
    public final ChannelGroupType groupType;
    public final long playlistId;
    /**
     * Compared against IFNULL(group_id, 0), so 0 selects rows whose group_id is NULL as well as
     * rows whose group_id is 0.
     */
    public final long groupId;

    /**
     * The label is stored as given, and invokeSuspend routes every value other than 0 and 1 to the
     * delete task.
     */
    public ChannelGroupOptionsQueryContinuation(final Object capturedReceiver, final ChannelGroupType groupType, final long playlistId, final long groupId, final Continuation emitter, final int label) {
        super(2, emitter);
        this.label = label;
        this.capturedReceiver = capturedReceiver;
        this.groupType = groupType;
        this.playlistId = playlistId;
        this.groupId = groupId;
    }

    /**
     * Builds a new instance with the same receiver, type, playlist id and group id, the given
     * continuation and the given database. The three branches differ only in the receiver cast,
     * and the default branch sets any other label to 2.
     */
    @Override
    public final Continuation create(final Continuation emitter, final Object database) {
        switch (this.label) {
            case 0: {
                final ChannelGroupOptionsQueryContinuation channelGroupOptionsQueryContinuation = new ChannelGroupOptionsQueryContinuation((ChannelGroupOptionsDao) this.capturedReceiver, this.groupType, this.playlistId, this.groupId, emitter, 0);
                // Setting database here is what invokeSuspend relies on; without it the cast there
                // yields null and the first compileStatement call throws NullPointerException.
                channelGroupOptionsQueryContinuation.database = database;
                return channelGroupOptionsQueryContinuation;
            }
            case 1: {
                final ChannelGroupOptionsQueryContinuation channelGroupOptionsQueryContinuation3 = new ChannelGroupOptionsQueryContinuation((ChannelGroupOptionsDao) this.capturedReceiver, this.groupType, this.playlistId, this.groupId, emitter, 1);
                channelGroupOptionsQueryContinuation3.database = database;
                return channelGroupOptionsQueryContinuation3;
            }
            default: {
                // Any label other than 0 or 1, for example 5, becomes 2 on the copy, which
                // invokeSuspend still routes to the delete branch.
                final ChannelGroupOptionsQueryContinuation channelGroupOptionsQueryContinuation2 = new ChannelGroupOptionsQueryContinuation((ChannelManualPositionsDaoImpl) this.capturedReceiver, this.groupType, this.playlistId, this.groupId, emitter, 2);
                channelGroupOptionsQueryContinuation2.database = database;
                return channelGroupOptionsQueryContinuation2;
            }
        }
    }

    /**
     * Casts its arguments, builds a fresh copy with create and runs it at once with
     * UnitValue.INSTANCE as the resume value, so this instance's own database field is never
     * written.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // A first argument that is not an AppDatabase, or a second that is not a Continuation,
        // throws ClassCastException before any SQL runs.
        final AppDatabase appDatabase = (AppDatabase) o;
        final Continuation emitter = (Continuation) o2;
        switch (this.label) {
            case 0: {
                // Returns the mapped ChannelGroupOptions, or null when no row matched.
                return ((ChannelGroupOptionsQueryContinuation) this.create(emitter, appDatabase)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 1: {
                return ((ChannelGroupOptionsQueryContinuation) this.create(emitter, appDatabase)).invokeSuspend(UnitValue.INSTANCE);
            }
            default: {
                ((ChannelGroupOptionsQueryContinuation) this.create(emitter, appDatabase)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * Performs the work for the current label; any Throwable, checked or not, goes through
     * rethrow, so callers see the original exception rather than a wrapper.
     */
    @Override
    public final Object invokeSuspend(final Object o) {
        try {
            switch (this.label) {
                case 0: {
                    final AppDatabase appDatabase = (AppDatabase) this.database;
                    // The resume value is checked before the statement is compiled, so nothing
                    // touches the database if throwOnFailure throws.
                    ResultChecks.throwOnFailure(o);
                    final long groupId = this.groupId;
                    final long playlistId = this.playlistId;
                    // The surrounding newlines and spaces are only whitespace in the SQL. A bound
                    // NULL makes type == ? evaluate to NULL, which WHERE treats as false, so a
                    // null groupType finds no row and this branch returns null.
                    final SqlStatement compileStatement = appDatabase.compileStatement("\n        SELECT * FROM channel_group_options\n        WHERE type == ? AND playlist_id == ? AND IFNULL(group_id, 0) == ?\n        ");
                    // The finally closes the statement on every exit: a mapped row, no row, or an
                    // exception while binding or mapping.
                    try {
                        // Example: a groupType whose code is 3 binds 3 to parameter 1; a null
                        // groupType binds NULL instead.
                        final Integer channelGroupType = this.groupType != null ? this.groupType.code : null;
                        if (channelGroupType == null) {
                            compileStatement.bindNull(1);
                        } else {
                            // bindLong takes the value first and the 1-based parameter index
                            // second, matching the three placeholders in order.
                            compileStatement.bindLong((long) channelGroupType, 1);
                        }
                        // Playlist and group ids are bound as given with no range check, so any
                        // long, negatives included, is compared directly.
                        compileStatement.bindLong(playlistId, 2);
                        compileStatement.bindLong(groupId, 3);
                        // Each index is found by column name in the SELECT * result and throws if
                        // the column is absent, so the mapping does not depend on the table's
                        // column order.
                        final int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "id");
                        final int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "type");
                        final int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "playlist_id");
                        final int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "group_id");
                        final int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "custom_group_name");
                        final int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "sorting");
                        final int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "prev_sorting");
                        final int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "is_visible");
                        final int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "is_blocked");
                        final int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "are_favorites_only");
                        final int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "use_external_player");
                        final int columnIndexOrThrow12 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "manual_position");
                        final int columnIndexOrThrow13 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "tvg_time_offset");
                        // Only the first row is read; further matching rows are ignored, and an
                        // empty result returns null.
                        if (compileStatement.moveToNext()) {
                            final long long1 = compileStatement.getLong(columnIndexOrThrow);
                            Integer value;
                            // The NULL check keeps a NULL column from being read as a number, so
                            // the converter receives null for it.
                            if (compileStatement.isNull(columnIndexOrThrow2)) {
                                value = null;
                            } else {
                                // Narrowing the long to int keeps the low 32 bits, so a stored
                                // 4294967297 arrives as 1.
                                value = (int) compileStatement.getLong(columnIndexOrThrow2);
                            }
                            // A null result here throws IllegalStateException rather than building
                            // options without a type.
                            final ChannelGroupType channelGroupType2 = Converters.toChannelGroupType(value);
                            if (channelGroupType2 != null) {
                                final long long2 = compileStatement.getLong(columnIndexOrThrow3);
                                Long value2;
                                // group_id stays nullable in the result, so a NULL column comes
                                // back as null even though the query matched it as 0 through
                                // IFNULL.
                                if (compileStatement.isNull(columnIndexOrThrow4)) {
                                    value2 = null;
                                } else {
                                    value2 = compileStatement.getLong(columnIndexOrThrow4);
                                }
                                String customGroupName;
                                if (compileStatement.isNull(columnIndexOrThrow5)) {
                                    customGroupName = null;
                                } else {
                                    customGroupName = compileStatement.getString(columnIndexOrThrow5);
                                }
                                Integer value3;
                                if (compileStatement.isNull(columnIndexOrThrow6)) {
                                    value3 = null;
                                } else {
                                    value3 = (int) compileStatement.getLong(columnIndexOrThrow6);
                                }
                                // Both sorting and prev_sorting are required: a null converter
                                // result for either throws IllegalStateException and no partial
                                // object is returned.
                                final ChannelsSorting channelsSorting = Converters.toChannelsSorting(value3);
                                if (channelsSorting != null) {
                                    Integer value4;
                                    if (compileStatement.isNull(columnIndexOrThrow7)) {
                                        value4 = null;
                                    } else {
                                        value4 = (int) compileStatement.getLong(columnIndexOrThrow7);
                                    }
                                    final ChannelsSorting channelsSorting2 = Converters.toChannelsSorting(value4);
                                    if (channelsSorting2 != null) {
                                        // is_visible and are_favorites_only are read as plain
                                        // booleans with no NULL check; any nonzero stored value,
                                        // for example 2, becomes true.
                                        final boolean b = ((int) compileStatement.getLong(columnIndexOrThrow8)) != 0;
                                        // is_blocked and use_external_player keep NULL as a null
                                        // Boolean, distinct from false.
                                        final boolean blockedIsNull = compileStatement.isNull(columnIndexOrThrow9);
                                        Boolean boolean2;
                                        if (blockedIsNull) {
                                            boolean2 = null;
                                        } else {
                                            boolean2 = ((int) compileStatement.getLong(columnIndexOrThrow9)) != 0;
                                        }
                                        final boolean b2 = ((int) compileStatement.getLong(columnIndexOrThrow10)) != 0;
                                        final boolean externalPlayerIsNull = compileStatement.isNull(columnIndexOrThrow11);
                                        Boolean boolean4;
                                        if (externalPlayerIsNull) {
                                            boolean4 = null;
                                        } else {
                                            boolean4 = (((int) compileStatement.getLong(columnIndexOrThrow11)) != 0);
                                        }
                                        Integer value5;
                                        // manual_position and tvg_time_offset stay null when the
                                        // column is NULL and are narrowed to int otherwise.
                                        if (compileStatement.isNull(columnIndexOrThrow12)) {
                                            value5 = null;
                                        } else {
                                            value5 = (int) compileStatement.getLong(columnIndexOrThrow12);
                                        }
                                        Integer value6;
                                        if (compileStatement.isNull(columnIndexOrThrow13)) {
                                            value6 = null;
                                        } else {
                                            value6 = (int) compileStatement.getLong(columnIndexOrThrow13);
                                        }
                                        // Arguments follow the column lookups above: id, type,
                                        // playlist_id, group_id, custom_group_name, sorting,
                                        // prev_sorting, is_visible, is_blocked,
                                        // are_favorites_only, use_external_player,
                                        // manual_position, tvg_time_offset.
                                        return new ChannelGroupOptions(long1, channelGroupType2, long2, value2, customGroupName, channelsSorting, channelsSorting2, b, boolean2, b2, boolean4, value5, value6);
                                    }
                                    // Reached when prev_sorting converts to null.
                                    throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.ChannelsSorting', but it was NULL.");
                                } else {
                                    // Reached when sorting converts to null.
                                    throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.ChannelsSorting', but it was NULL.");
                                }
                            } else {
                                // Reached when the type column converts to null.
                                throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.ChannelGroupType', but it was NULL.");
                            }
                        } else {
                            return null;
                        }
                    } finally {
                        // Runs after the values have been read into the result, so every read
                        // happens while the statement is open.
                        compileStatement.close();
                    }
                }
                // Same query and mapping as label 0; only the binding of the type parameter
                // differs.
                case 1: {
                    final AppDatabase appDatabase3 = (AppDatabase) this.database;
                    ResultChecks.throwOnFailure(o);
                    final long groupId3 = this.groupId;
                    final long playlistId3 = this.playlistId;
                    final SqlStatement compileStatement3 = appDatabase3.compileStatement("\n        SELECT * FROM channel_group_options\n        WHERE type == ? AND playlist_id == ? AND IFNULL(group_id, 0) == ?\n        ");
                    try {
                        // groupType is dereferenced without a null check, so a null groupType
                        // throws NullPointerException, which the outer catch passes on unchanged.
                        compileStatement3.bindLong(this.groupType.code, 1);
                        compileStatement3.bindLong(playlistId3, 2);
                        compileStatement3.bindLong(groupId3, 3);
                        final int columnIndexOrThrow14 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement3, "id");
                        final int columnIndexOrThrow15 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement3, "type");
                        final int columnIndexOrThrow16 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement3, "playlist_id");
                        final int columnIndexOrThrow17 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement3, "group_id");
                        final int columnIndexOrThrow18 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement3, "custom_group_name");
                        final int columnIndexOrThrow19 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement3, "sorting");
                        final int columnIndexOrThrow20 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement3, "prev_sorting");
                        final int columnIndexOrThrow21 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement3, "is_visible");
                        final int columnIndexOrThrow22 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement3, "is_blocked");
                        final int columnIndexOrThrow23 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement3, "are_favorites_only");
                        final int columnIndexOrThrow24 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement3, "use_external_player");
                        final int columnIndexOrThrow25 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement3, "manual_position");
                        final int columnIndexOrThrow26 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement3, "tvg_time_offset");
                        // As in label 0, at most one row is mapped and an empty result returns
                        // null.
                        if (compileStatement3.moveToNext()) {
                            final long long3 = compileStatement3.getLong(columnIndexOrThrow14);
                            Integer value9;
                            if (compileStatement3.isNull(columnIndexOrThrow15)) {
                                value9 = null;
                            } else {
                                value9 = (int) compileStatement3.getLong(columnIndexOrThrow15);
                            }
                            // A null type result throws IllegalStateException below.
                            final ChannelGroupType channelGroupType3 = Converters.toChannelGroupType(value9);
                            if (channelGroupType3 != null) {
                                final long long4 = compileStatement3.getLong(columnIndexOrThrow16);
                                Long value10;
                                if (compileStatement3.isNull(columnIndexOrThrow17)) {
                                    value10 = null;
                                } else {
                                    value10 = compileStatement3.getLong(columnIndexOrThrow17);
                                }
                                String customGroupName2;
                                if (compileStatement3.isNull(columnIndexOrThrow18)) {
                                    customGroupName2 = null;
                                } else {
                                    customGroupName2 = compileStatement3.getString(columnIndexOrThrow18);
                                }
                                Integer value11;
                                if (compileStatement3.isNull(columnIndexOrThrow19)) {
                                    value11 = null;
                                } else {
                                    value11 = (int) compileStatement3.getLong(columnIndexOrThrow19);
                                }
                                // Both sortings must convert to non-null, or the branch throws
                                // IllegalStateException.
                                final ChannelsSorting channelsSorting3 = Converters.toChannelsSorting(value11);
                                if (channelsSorting3 != null) {
                                    Integer value12;
                                    if (compileStatement3.isNull(columnIndexOrThrow20)) {
                                        value12 = null;
                                    } else {
                                        value12 = (int) compileStatement3.getLong(columnIndexOrThrow20);
                                    }
                                    final ChannelsSorting channelsSorting4 = Converters.toChannelsSorting(value12);
                                    if (channelsSorting4 != null) {
                                        // Any nonzero stored value means true, as in label 0.
                                        final boolean b3 = ((int) compileStatement3.getLong(columnIndexOrThrow21)) != 0;
                                        final boolean blockedIsNull2 = compileStatement3.isNull(columnIndexOrThrow22);
                                        Boolean boolean9;
                                        if (blockedIsNull2) {
                                            boolean9 = null;
                                        } else {
                                            boolean9 = ((int) compileStatement3.getLong(columnIndexOrThrow22)) != 0;
                                        }
                                        final boolean b4 = ((int) compileStatement3.getLong(columnIndexOrThrow23)) != 0;
                                        final boolean externalPlayerIsNull2 = compileStatement3.isNull(columnIndexOrThrow24);
                                        Boolean boolean11;
                                        if (externalPlayerIsNull2) {
                                            boolean11 = null;
                                        } else {
                                            boolean11 = (((int) compileStatement3.getLong(columnIndexOrThrow24)) != 0);
                                        }
                                        Integer value13;
                                        if (compileStatement3.isNull(columnIndexOrThrow25)) {
                                            value13 = null;
                                        } else {
                                            value13 = (int) compileStatement3.getLong(columnIndexOrThrow25);
                                        }
                                        Integer value14;
                                        if (compileStatement3.isNull(columnIndexOrThrow26)) {
                                            value14 = null;
                                        } else {
                                            value14 = (int) compileStatement3.getLong(columnIndexOrThrow26);
                                        }
                                        // Same argument order as the label 0 constructor call.
                                        return new ChannelGroupOptions(long3, channelGroupType3, long4, value10, customGroupName2, channelsSorting3, channelsSorting4, b3, boolean9, b4, boolean11, value13, value14);
                                    }
                                    throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.ChannelsSorting', but it was NULL.");
                                } else {
                                    throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.ChannelsSorting', but it was NULL.");
                                }
                            } else {
                                throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.ChannelGroupType', but it was NULL.");
                            }
                        } else {
                            return null;
                        }
                    } finally {
                        // Closes the statement on every exit, as in label 0.
                        compileStatement3.close();
                    }
                }
                // Delete task: removes every channel_manual_positions row matching the three keys,
                // with the same IFNULL rule, so groupId 0 also removes rows whose group_id is
                // NULL.
                default: {
                    final AppDatabase appDatabase2 = (AppDatabase) this.database;
                    ResultChecks.throwOnFailure(o);
                    final long groupId2 = this.groupId;
                    final long playlistId2 = this.playlistId;
                    final SqlStatement compileStatement2 = appDatabase2.compileStatement("\n        DELETE FROM channel_manual_positions\n        WHERE type == ? AND playlist_id == ? AND IFNULL(group_id, 0) == ?\n        ");
                    try {
                        // A null groupType binds NULL, and since type == NULL never matches,
                        // nothing is deleted in that case.
                        final Integer value7 = this.groupType != null ? this.groupType.code : null;
                        if (value7 == null) {
                            compileStatement2.bindNull(1);
                        } else {
                            compileStatement2.bindLong((long) value7, 1);
                        }
                        compileStatement2.bindLong(playlistId2, 2);
                        compileStatement2.bindLong(groupId2, 3);
                        // One step executes the DELETE; no row is read, and the statement is
                        // closed in finally before returning.
                        compileStatement2.moveToNext();
                    } finally {
                        compileStatement2.close();
                    }
                    // The result does not report how many rows were removed.
                    return UnitValue.INSTANCE;
                }
            }
        } catch (Throwable t) {
            // Rethrows the same Throwable object, so an IllegalStateException from mapping or an
            // exception from the database reaches the caller as is.
            throw rethrow(t);
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so this throws any Throwable, checked
     * or not, without wrapping or declaring it. The RuntimeException return type only lets callers
     * write throw rethrow(t); the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable cause) throws T {
        throw (T) cause;
    }
}
