/*
 * Suspend lambda that writes a track selection for one recording into the database, with variant
 * choosing the column: 0 audio, 1 closed captions, any other value video. invoke makes a fresh
 * copy through create, bound to the given database and continuation, and runs its body at once.
 * invokeSuspend converts the selection to a string and binds it and the recording id into an
 * UPDATE statement. It then steps the statement once and closes it.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class UpdateRecordingSelection extends BaseItem implements SuspendFunction2 {
    public final TrackSelection selection;
    public final int variant;
    public final PlaybackLoader dao;
    /**
     * Set only on copies made by create; invokeSuspend casts it to AppDatabase.
     */
    public Object database;
    public final long recordingId;

    public UpdateRecordingSelection(PlaybackLoader dao, TrackSelection selection, long recordingId, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.dao = dao;
        this.selection = selection;
        this.recordingId = recordingId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = variant;
        UnitValue unit = UnitValue.INSTANCE;
        AppDatabase appDatabase = (AppDatabase) obj;
        Continuation continuation = (Continuation) obj2;
        // All three branches do the same thing; the variant copied by create picks the column
        // later.
        switch (i) {
            case 0:
                ((UpdateRecordingSelection) create(continuation, appDatabase)).invokeSuspend(unit);
                return unit;
            case 1:
                ((UpdateRecordingSelection) create(continuation, appDatabase)).invokeSuspend(unit);
                return unit;
            default:
                ((UpdateRecordingSelection) create(continuation, appDatabase)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Continuation obj, Object obj2) {
        // The copy keeps dao, selection, recording id and variant and takes the new continuation;
        // the database is assigned after construction.
        switch (variant) {
            case 0:
                UpdateRecordingSelection audioTask = new UpdateRecordingSelection(dao, selection, recordingId, obj, 0);
                audioTask.database = obj2;
                return audioTask;
            case 1:
                UpdateRecordingSelection captionsTask = new UpdateRecordingSelection(dao, selection, recordingId, obj, 1);
                captionsTask.database = obj2;
                return captionsTask;
            default:
                UpdateRecordingSelection videoTask = new UpdateRecordingSelection(dao, selection, recordingId, obj, 2);
                videoTask.database = obj2;
                return videoTask;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int i = variant;
            UnitValue unit = UnitValue.INSTANCE;
            long id = recordingId;
            TrackSelection trackSelection = selection;
            AppDatabase appDatabase = (AppDatabase) database;
            switch (i) {
                case 0: {
                    // The incoming resume value goes through ResultChecks.throwOnFailure before
                    // any statement is prepared.
                    ResultChecks.throwOnFailure(obj);
                    SqlStatement statement = appDatabase.prepare("UPDATE recordings SET audio_track_selection = ? WHERE id == ?");
                    try {
                        String value = Converters.trackSelectionToString(trackSelection);
                        // A null conversion result binds SQL NULL to the selection column instead
                        // of a string.
                        if (value == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindString(1, value);
                        }
                        statement.bindLong(id, 2);
                        statement.step();
                    } finally {
                        // Closing in finally releases the statement even when binding or stepping
                        // throws.
                        statement.close();
                    }
                    return unit;
                }
                case 1: {
                    ResultChecks.throwOnFailure(obj);
                    // Same steps as the audio branch, against closed_captions_selection.
                    SqlStatement statement = appDatabase.prepare("UPDATE recordings SET closed_captions_selection = ? WHERE id == ?");
                    try {
                        String value = Converters.trackSelectionToString(trackSelection);
                        if (value == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindString(1, value);
                        }
                        statement.bindLong(id, 2);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                default: {
                    ResultChecks.throwOnFailure(obj);
                    // Any variant other than 0 or 1, such as 2, updates video_track_selection.
                    SqlStatement statement = appDatabase.prepare("UPDATE recordings SET video_track_selection = ? WHERE id == ?");
                    try {
                        String value = Converters.trackSelectionToString(trackSelection);
                        if (value == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindString(1, value);
                        }
                        statement.bindLong(id, 2);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the same throwable unwrapped, checked exceptions included, so
            // callers see the original failure.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // original object is thrown.
        throw (T) thrown;
    }
}
