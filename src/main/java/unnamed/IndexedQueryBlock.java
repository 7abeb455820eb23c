package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * One UPDATE of the recordings table that matches a single row by id, run by the recordings DAO
 * (PlaybackLoader). Case 8 stores the recording's own name (custom_recording_name).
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
        SqlStatement stmt = database.compileStatement("UPDATE recordings SET custom_recording_name = ? WHERE id == ?");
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
