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
}
