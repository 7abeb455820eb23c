package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Suspend lambda of DatabaseRefreshTask's steps: one write statement on the database that
 * QueryRunner.perform hands over (an AppDatabase connection), selected by kind. Same arity-first
 * form as DaoQueryLambda. The readings of the kinds come from the step that runs each one:
 * 3 and 16 are "apply to all channels" / "apply to all movies and series" (display_mode back to
 * its column default 1, as DaoQueryLambda 8 does for series); 4 is "Reset all settings?" on the
 * channels' player settings; 5 starts the guide's reload from scratch (channel-to-guide bindings,
 * before tvg_channels and the sources' etags go); 13 and 17 are the "clear" steps of favorites
 * and history.
 */
public final class TransactionBlock extends BaseItem implements TwoArgFunction {
    /** The AppDatabase connection, set by create. */
    public Object target;
    public final int kind;

    public TransactionBlock(int arity, Continuation completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    /** The statement of each kind; null for the kinds that nothing in the tree reads (0, 2, 11). */
    private static String sqlOf(int kind) {
        switch (kind) {
            case 3:
                return "UPDATE channels SET display_mode = 1";
            case 4:
                return "UPDATE channels SET audio_track_selection = NULL, video_track_selection = NULL,"
                        + " closed_captions_selection = NULL, display_mode = 1, audio_offset = NULL,"
                        + " audio_decoder_priority = NULL, video_decoder_priority = NULL, use_external_player = NULL";
            case 5:
                return "DELETE FROM channel_tvg_bindings";
            case 13:
                return "UPDATE channels SET is_favorite = 0 WHERE is_favorite == 1";
            case 16:
                return "UPDATE movies SET display_mode = 1";
            case 17:
                return "DELETE FROM history_programs";
            default:
                return null;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        String sql = sqlOf(kind);
        if (sql != null) {
            SqlStatement stmt = ((AppDatabase) this.target).compileStatement(sql);
            try {
                // A write statement runs on its first step.
                stmt.moveToNext();
            } finally {
                stmt.close();
            }
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object arg, Object continuation) {
        return ((TransactionBlock) create((Continuation) continuation, arg)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object target) {
        TransactionBlock block = new TransactionBlock(2, completion, kind);
        block.target = target;
        return block;
    }
}
