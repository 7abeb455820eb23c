package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Writes one channel's track selection, as JSON, into the audio (kind 0), closed-caption (1) or
 * video (any other) column, as DatabaseRefreshCoroutine's channel steps run it in a write
 * transaction. No file held it; written from that caller and from its movie, series and recording
 * neighbours (UpdateMovieTrackSelection, TrackSelectionUpdater, UpdateRecordingSelection).
 */
public final class ChannelTrackSelectionUpdater extends BaseItem implements SuspendFunction2 {
    public final ChannelDao dao;
    public final TrackSelection selection;
    public final long channelId;
    public final int trackKind;
    /** The AppDatabase connection, set by create. */
    public Object database;

    public ChannelTrackSelectionUpdater(ChannelDao dao, TrackSelection selection, long channelId, Continuation completion, int trackKind) {
        super(2, completion);
        this.dao = dao;
        this.selection = selection;
        this.channelId = channelId;
        this.trackKind = trackKind;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        String column = trackKind == 0 ? "audio_track_selection" : trackKind == 1 ? "closed_captions_selection" : "video_track_selection";
        SqlStatement statement = ((AppDatabase) this.database).compileStatement("UPDATE channels SET " + column + " = ? WHERE id == ?");
        try {
            String value = Converters.toJson(this.selection);
            // No selection is stored as SQL NULL, which leaves the choice to the player again.
            if (value == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, value);
            }
            statement.bindLong(this.channelId, 2);
            statement.moveToNext();
        } finally {
            statement.close();
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation completion, Object database) {
        ChannelTrackSelectionUpdater task = new ChannelTrackSelectionUpdater(this.dao, this.selection, this.channelId, completion, this.trackKind);
        task.database = database;
        return task;
    }

    @Override
    public final Object invoke(Object database, Object completion) {
        return ((ChannelTrackSelectionUpdater) create((Continuation) completion, database)).invokeSuspend(UnitValue.INSTANCE);
    }
}
