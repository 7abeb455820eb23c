/*
 * Coroutine body that writes one nullable integer option for one row, with an AppDatabase as its
 * receiver. target picks the column: 0 is channels.audio_decoder_priority, 1 is
 * channels.user_tvg_time_offset, 2 is channels.video_decoder_priority, and any other value is
 * channel_group_options.tvg_time_offset. invoke builds a fresh copy through create, binds the
 * database to it and runs the body at once, without suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ChannelOptionUpdater extends SuspendLambdaBase implements BinaryFunction {
    /**
     * Set by create on each copy; invokeSuspend reads it as the AppDatabase to update.
     */
    public Object receiver;
    /**
     * Values outside 0 to 2 all take the default branch, the channel_group_options update.
     */
    public final int target;
    /**
     * A null value binds SQL NULL, clearing the column for that row.
     */
    public final Integer value;
    public final long rowId;

    public ChannelOptionUpdater(int target, long rowId, Continuation completion, Integer value) {
        super(2, completion);
        this.target = target;
        this.value = value;
        this.rowId = rowId;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int target = this.target;
            UnitValue unit = UnitValue.INSTANCE;
            long rowId = this.rowId;
            Integer value = this.value;
            AppDatabase database = (AppDatabase) this.receiver;
            switch (target) {
                case 0: {
                    // This check runs before any statement is prepared, so if it throws, no SQL is
                    // executed.
                    ResultChecks.throwIfFailure(result);
                    SqlStatement statement = database.prepare("UPDATE channels SET audio_decoder_priority = ? WHERE id == ?");
                    try {
                        // bindLong takes the value first and the 1-based parameter index second:
                        // index 1 is the SET placeholder and index 2 is the id in the WHERE
                        // clause.
                        if (value == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindLong(value.intValue(), 1);
                        }
                        statement.bindLong(rowId, 2);
                        statement.step();
                    } finally {
                        // Closing in finally releases the statement even when binding or step
                        // throws.
                        statement.close();
                    }
                    // The body has no suspension point, so it always finishes with
                    // UnitValue.INSTANCE.
                    return unit;
                }
                case 1: {
                    ResultChecks.throwIfFailure(result);
                    SqlStatement statement = database.prepare("UPDATE channels SET user_tvg_time_offset = ? WHERE id == ?");
                    try {
                        if (value == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindLong(value.intValue(), 1);
                        }
                        statement.bindLong(rowId, 2);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 2: {
                    ResultChecks.throwIfFailure(result);
                    SqlStatement statement = database.prepare("UPDATE channels SET video_decoder_priority = ? WHERE id == ?");
                    try {
                        if (value == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindLong(value.intValue(), 1);
                        }
                        statement.bindLong(rowId, 2);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                default: {
                    ResultChecks.throwIfFailure(result);
                    SqlStatement statement = database.prepare("UPDATE channel_group_options SET tvg_time_offset = ? WHERE id == ?");
                    try {
                        if (value == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindLong(value.intValue(), 1);
                        }
                        statement.bindLong(rowId, 2);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unwrapped; sneakyThrow never returns, and the
            // throw keyword only satisfies the return type.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // Every branch does the same thing: make a copy bound to this receiver and continuation,
        // run its body synchronously, and return UnitValue.INSTANCE whatever the body returned.
        int target = this.target;
        UnitValue unit = UnitValue.INSTANCE;
        AppDatabase database = (AppDatabase) receiver;
        Continuation continuation = (Continuation) completion;
        switch (target) {
            case 0: {
                ((ChannelOptionUpdater) create(continuation, database)).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ((ChannelOptionUpdater) create(continuation, database)).invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ((ChannelOptionUpdater) create(continuation, database)).invokeSuspend(unit);
                return unit;
            }
            default: {
                ((ChannelOptionUpdater) create(continuation, database)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object receiver) {
        // Copies rowId and value into a new instance; the default branch sets any target outside 0
        // to 2 to 3, which still selects the channel_group_options update.
        switch (target) {
            case 0: {
                ChannelOptionUpdater updater = new ChannelOptionUpdater(0, rowId, completion, value);
                updater.receiver = receiver;
                return updater;
            }
            case 1: {
                ChannelOptionUpdater updater = new ChannelOptionUpdater(1, rowId, completion, value);
                updater.receiver = receiver;
                return updater;
            }
            case 2: {
                ChannelOptionUpdater updater = new ChannelOptionUpdater(2, rowId, completion, value);
                updater.receiver = receiver;
                return updater;
            }
            default: {
                ChannelOptionUpdater updater = new ChannelOptionUpdater(3, rowId, completion, value);
                updater.receiver = receiver;
                return updater;
            }
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked at runtime, so a checked exception passes through without a
        // throws clause naming it.
        throw (T) thrown;
    }
}
