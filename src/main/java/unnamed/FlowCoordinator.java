package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.room.RoomDatabase;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class FlowCoordinator {
    public final SwitchingUpdateAdapter firstQueue;
    public final SwitchingUpdateAdapter secondQueue;
    public final TableInsertionAdapter listener;
    public final SwitchingUpdateAdapter thirdQueue;
    public final RoomDatabase scope;

    public FlowCoordinator(RoomDatabase cacheOwner) {
        this.scope = cacheOwner;
        this.listener = new TableInsertionAdapter(10, this);
        this.firstQueue = new SwitchingUpdateAdapter(11);
        this.secondQueue = new SwitchingUpdateAdapter(12);
        this.thirdQueue = new SwitchingUpdateAdapter(13);
    }

    public final Object process(ArrayList items, ContinuationBase continuationBase) {
        Object execute = QueryRunner.run(continuationBase, (Function2<Object, Object, Object>) (db, completion) -> ChannelSyncCoroutineKt.ChannelSyncCoroutine((AppDatabase) db, this, items, 0, (Continuation) completion), this.scope, false, true);
        // Passes the suspension marker back unchanged so the caller suspends too. A completed run
        // reports Unit, and its actual result is dropped.
        return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : UnitValue.INSTANCE;
    }
}
