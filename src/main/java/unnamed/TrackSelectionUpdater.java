/*
 * Suspend block that writes one track selection of a series to the database as JSON. trackType
 * picks the column: 0 audio, 1 closed captions, anything else video. invoke binds a database
 * through create, which copies the captured values into a new instance with the database set. It
 * then runs invokeSuspend on that copy, which compiles, binds and runs one UPDATE statement for
 * the row whose id is seriesId.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class TrackSelectionUpdater extends BaseItem implements SuspendFunction2 {
    /**
     * Fixed per instance; create copies 0 and 1 as given and maps every other value to 2, so such
     * copies land in the video branch.
     */
    public final int trackType;
    public final ChannelLoader2 scope;
    public final TrackSelection selection;
    public final long seriesId;

    /**
     * Null in an instance built by the constructor; only create assigns it, so invokeSuspend must
     * run on a copy returned by create, or compileStatement throws NullPointerException.
     */
    public Object database;

    public TrackSelectionUpdater(ChannelLoader2 scope, TrackSelection selection, long seriesId, Continuation continuation, int trackType) {
        super(2, continuation);
        this.trackType = trackType;
        this.scope = scope;
        this.selection = selection;
        this.seriesId = seriesId;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        int trackType = this.trackType;
        UnitValue unit = UnitValue.INSTANCE;
        long seriesId = this.seriesId;
        TrackSelection selection = this.selection;
        AppDatabase database = (AppDatabase) this.database;
        switch (trackType) {
            case 0:
                try {
                    // A failed result passed as input is thrown here, before any statement is
                    // compiled.
                    ResultChecks.throwOnFailure(input);
                    SqlStatement stmt = database.compileStatement("UPDATE series SET audio_track_selection = ? WHERE id == ?");

                    try {
                        // A null result from toJson is bound as SQL NULL instead of text.
                        String json = Converters.toJson(selection);
                        if (json == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, json);
                        }

                        stmt.bindLong(seriesId, 2);
                        stmt.moveToNext();
                        return unit;
                    } finally {
                        stmt.close();
                    }
                } catch (Throwable e) {
                    throw rethrow(e);
                }
            // Same steps as case 0, writing closed_captions_selection.
            case 1:
                try {
                    ResultChecks.throwOnFailure(input);
                    SqlStatement stmt = database.compileStatement("UPDATE series SET closed_captions_selection = ? WHERE id == ?");

                    try {
                        String json = Converters.toJson(selection);
                        if (json == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, json);
                        }

                        stmt.bindLong(seriesId, 2);
                        stmt.moveToNext();
                        return unit;
                    } finally {
                        stmt.close();
                    }
                } catch (Throwable e) {
                    throw rethrow(e);
                }
            // Same steps again, writing video_track_selection; reached for 2 and for any other
            // value.
            default:
                try {
                    ResultChecks.throwOnFailure(input);
                    SqlStatement stmt = database.compileStatement("UPDATE series SET video_track_selection = ? WHERE id == ?");

                    try {
                        String json = Converters.toJson(selection);
                        if (json == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, json);
                        }

                        stmt.bindLong(seriesId, 2);
                        stmt.moveToNext();
                        return unit;
                    } finally {
                        stmt.close();
                    }
                } catch (Throwable e) {
                    throw rethrow(e);
                }
        }
    }

    /**
     * Each call builds a fresh copy bound to the given database and runs it at once with unit as
     * input; whatever invokeSuspend returns is dropped and unit is returned.
     */
    @Override
    public final Object invoke(Object databaseObject, Object continuationObject) {
        int trackType = this.trackType;
        UnitValue unit = UnitValue.INSTANCE;
        AppDatabase database = (AppDatabase) databaseObject;
        Continuation continuation = (Continuation) continuationObject;
        switch (trackType) {
            case 0:
                ((TrackSelectionUpdater) this.create(continuation, database)).invokeSuspend(unit);
                return unit;
            case 1:
                ((TrackSelectionUpdater) this.create(continuation, database)).invokeSuspend(unit);
                return unit;
            default:
                ((TrackSelectionUpdater) this.create(continuation, database)).invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * The database argument becomes the copy's database field; scope, selection and seriesId are
     * carried over, and the given continuation replaces the old one.
     */
    @Override
    public final Continuation create(Continuation continuation, Object database) {
        switch (this.trackType) {
            case 0: {
                long seriesId = this.seriesId;
                TrackSelectionUpdater updater = new TrackSelectionUpdater(this.scope, this.selection, seriesId, continuation, 0);
                updater.database = database;
                return updater;
            }
            case 1: {
                long seriesId = this.seriesId;
                TrackSelectionUpdater closedCaptionsUpdater = new TrackSelectionUpdater(this.scope, this.selection, seriesId, continuation, 1);
                closedCaptionsUpdater.database = database;
                return closedCaptionsUpdater;
            }
            default: {
                long seriesId = this.seriesId;
                TrackSelectionUpdater updater = new TrackSelectionUpdater(this.scope, this.selection, seriesId, continuation, 2);
                updater.database = database;
                return updater;
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is unchecked, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw rethrow(e) so the compiler
        // sees that the branch ends.
        throw (T) thrown;
    }
}
