/*
 * Runs channel and recording queries on a Room database through QueryRunner.perform as suspending
 * calls that take a continuation. The constructor builds two adapters, indexed 14 and 15, that
 * hold this loader.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.room.RoomDatabase;
import kotlin.coroutines.Continuation;

public final class PlaybackLoader {
    public final RoomDatabase owner;
    public final TableInsertionAdapter indexedTask;
    public final SwitchingUpdateAdapter indexedAction;

    public PlaybackLoader(RoomDatabase owner) {
        this.owner = owner;
        this.indexedTask = new TableInsertionAdapter(14, this);
        this.indexedAction = new SwitchingUpdateAdapter(15, this);
    }

    /** The database the queries run on ({@link #owner}), as the player's recording check reads it. */
    public final RoomDatabase getDatabase() {
        return owner;
    }

    public final Object loadChannel(long id, String name, ResultCallback callback) {
        Object result = QueryRunner.perform(callback, new IndexedQueryBlock(8, id, null, name), this.owner, false, true);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        UnitValue done = UnitValue.INSTANCE;
        // A suspension marker is passed through so the caller suspends. Any finished result
        // becomes UnitValue.INSTANCE, so callers never see the query's value.
        return result == suspended ? result : done;
    }

    public final Object loadStream(long id, Continuation frame) {
        // Unlike loadChannel, this returns perform's result unchanged.
        return QueryRunner.perform(frame, new RecordingLookup(id, this, null, 1), this.owner, true, false);
    }
}
