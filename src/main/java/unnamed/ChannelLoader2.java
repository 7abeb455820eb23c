/*
 * Writes a list into the Room database inside a coroutine-aware runner and holds the adapters used
 * for that work. The constructor builds one insertion adapter, handing it this loader, and three
 * update adapters with distinct codes. loadPlaylist hands QueryRunner.run a block that inserts the
 * whole list through the insertion adapter on the database it receives. It then either passes
 * suspension back to the caller or reports completion.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.room.RoomDatabase;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class ChannelLoader2 {

    public final RoomDatabase owner;
    public final TableInsertionAdapter sessionCall;
    public final SwitchingUpdateAdapter pageFlow;
    public final SwitchingUpdateAdapter detailFlow;
    public final SwitchingUpdateAdapter settingsFlow;

    public ChannelLoader2(RoomDatabase cacheOwner) {
        owner = cacheOwner;
        sessionCall = new TableInsertionAdapter(18, this);
        pageFlow = new SwitchingUpdateAdapter(18);
        detailFlow = new SwitchingUpdateAdapter(19);
        settingsFlow = new SwitchingUpdateAdapter(20);
    }

    public final Object loadPlaylist(ArrayList list, Continuation continuation) {
        // The store block inserts every series of the list on the transaction's connection.
        Object result = QueryRunner.run(continuation, (Function2<Object, Object, Object>) (db, completion) -> {
            sessionCall.insert((AppDatabase) db, list);
            return UnitValue.INSTANCE;
        }, owner, false, true);
        // If the runner suspended, the marker must go back unchanged so the caller's coroutine
        // machinery resumes later; otherwise the insert has finished and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }
}
