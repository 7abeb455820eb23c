package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * One UPDATE of a text column of a single row matched by id: case 0 stores a channel's blocked
 * guide ids (channels.blocked_tvg_ids, through the channel DAO), case 7 a Stalker playlist's token
 * (playlists.stalker_token, through the playlist DAO; the last of its text columns, as the token is
 * the last of its reads in PlaylistDataQuery), case 8 a recording's own name (custom_recording_name,
 * through the recordings DAO PlaybackLoader). Case 9 is the one query: the guide programme search
 * (searchPrograms).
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
        if (this.caseIndex == 9) {
            return searchPrograms(database);
        }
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

    /**
     * Case 9, the one query: the guide's programmes whose text matches the full-text query (value)
     * and that have not ended by the time given as id (epoch seconds), for FetchBlock's programme
     * search; rows as ProgramEntry (its channel id is the guide channel's), by start time.
     */
    private java.util.List<ProgramEntry> searchPrograms(AppDatabase database) {
        SqlStatement stmt = database.compileStatement("SELECT p.id, p.tvg_channel_id, p.start_epoch_seconds, p.stop_epoch_seconds, p.title, p.`desc` "
                + "FROM tvg_programs p INNER JOIN tvg_programs_fts ON p.id == tvg_programs_fts.docid "
                + "WHERE tvg_programs_fts MATCH ? AND p.stop_epoch_seconds > ? ORDER BY p.start_epoch_seconds");
        try {
            stmt.bindString(1, this.value);
            stmt.bindLong(this.id, 2);
            java.util.ArrayList<ProgramEntry> programs = new java.util.ArrayList<>();
            while (stmt.moveToNext()) {
                programs.add(new ProgramEntry(stmt.getLong(0), stmt.getLong(1), stmt.getLong(2), stmt.getLong(3),
                        stmt.getString(4), stmt.getString(5)));
            }
            return programs;
        } finally {
            stmt.close();
        }
    }

    /** Runs the update at once on a fresh copy bound to the database and returns Unit. */
    @Override
    public final Object invoke(Object database, Object completion) {
        return ((IndexedQueryBlock) create((Continuation) completion, database)).invokeSuspend(UnitValue.INSTANCE);
    }
}
