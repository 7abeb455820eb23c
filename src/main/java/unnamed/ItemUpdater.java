package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The recordings' delete that the "Delete the recording?" dialog starts (DatabaseTaskLambda case
 * 20): DatabaseTaskLambda case 15, which removes the row and the file, forgets the last played
 * recording when it is this one and marks the recordings for a new sync. Nothing else starts case
 * 15, so this runs it in the caller's coroutine.
 */
public final class ItemUpdater {
    public static final ItemUpdater INSTANCE = new ItemUpdater();

    /**
     * Returns COROUTINE_SUSPENDED or Unit, as a suspend call from a state machine does. The
     * completion is typed Object so that the Kotlin state machines can hand over their own.
     */
    public final Object update(long recordingId, Object completion) {
        return CoroutineScopeKt.coroutineScope(new DatabaseTaskLambda(recordingId, null, 15), (Continuation) completion);
    }

    /**
     * DatabaseRefreshTask's record step (type 17): updates, not deletes, the current recording
     * itemId. Reading (no file shows the body, nothing launches the step, whose neighbours clear
     * things): its last played position is cleared, so it plays again from the start; parentId,
     * the recording its repeats point back to, is left as it is. The completion argument is the
     * lambda form's and unused. Returns COROUTINE_SUSPENDED or Unit.
     */
    public final Object update(Long parentId, long itemId, Continuation completion, Object continuation) {
        kotlin.jvm.functions.Function2<Object, Object, Object> block = (db, c) -> {
            SqlStatement statement = ((AppDatabase) db).compileStatement(
                    "UPDATE recordings SET last_played_position_ms = ? WHERE id == ?");
            try {
                statement.bindLong(0L, 1);
                statement.bindLong(itemId, 2);
                statement.moveToNext();
            } finally {
                statement.close();
            }
            return UnitValue.INSTANCE;
        };
        return QueryRunner.runQuery(continuation, block,
                ar.zalvilin.core.data.database.TvPlayerDatabase.Companion.getInstance(), false, true);
    }
}
