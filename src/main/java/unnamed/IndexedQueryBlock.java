package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * One UPDATE of a text column of a single row matched by id: case 0 stores a channel's blocked
 * guide ids (channels.blocked_tvg_ids, through the channel DAO), case 7 a Stalker playlist's token
 * (playlists.stalker_token, through the playlist DAO; the last of its text columns, as the token is
 * the last of its reads in PlaylistDataQuery), case 8 a recording's own name (custom_recording_name,
 * through the recordings DAO PlaybackLoader).
 */
public final class IndexedQueryBlock extends SuspendLambdaBase implements Function2 {
    /** Null on an instance built by the constructor; only the copy made by create holds the AppDatabase. */
    public Object database;
    // Selects which statement this block runs
    public final int caseIndex;
    /** The row id matched by the WHERE clause, bound to the last placeholder. */
    public final long id;
    /** The new column value. */
    public final String value;

    public IndexedQueryBlock(int caseIndex, long id, Continuation completion, String value) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.id = id;
        this.value = value;
    }

    /** A fresh copy bound to the database, so the receiver itself never runs a statement. */
    @Override
    public final Continuation create(Continuation completion, Object database) {
        IndexedQueryBlock block = new IndexedQueryBlock(this.caseIndex, this.id, completion, this.value);
        block.database = database;
        return block;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AppDatabase database = (AppDatabase) this.database;
        // Case 0 keeps a channel's blocked guide ids (the comma-separated set FetchBlock adds to);
        // case 8 a recording's own name.
        SqlStatement stmt = this.caseIndex == 0
                ? database.compileStatement("UPDATE channels SET blocked_tvg_ids = ? WHERE id == ?")
                : this.caseIndex == 7
                ? database.compileStatement("UPDATE playlists SET stalker_token = ? WHERE id == ?")
                : database.compileStatement("UPDATE recordings SET custom_recording_name = ? WHERE id == ?");
        try {
            if (this.value == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, this.value);
            }
            stmt.bindLong(this.id, 2);
            stmt.moveToNext();
        } finally {
            stmt.close();
        }
        return UnitValue.INSTANCE;
    }

    /** Runs the update at once on a fresh copy bound to the database and returns Unit. */
    @Override
    public final Object invoke(Object database, Object completion) {
        return ((IndexedQueryBlock) create((Continuation) completion, database)).invokeSuspend(UnitValue.INSTANCE);
    }
}
