package unnamed;

import androidx.room.RoomDatabase;

public final class CacheStateHolder {
    public final RoomDatabase database;
    public final TableInsertionAdapter queryCache;
    public final SwitchingUpdateAdapter keyCache;
    public final SwitchingUpdateAdapter valueCache;

    public CacheStateHolder(RoomDatabase cacheOwner) {
        this.database = cacheOwner;
        this.queryCache = new TableInsertionAdapter(9);
        this.keyCache = new SwitchingUpdateAdapter(9);
        this.valueCache = new SwitchingUpdateAdapter(10);
    }

    public final Object executeBlock(long j, boolean z, ContinuationBase continuationBase) {
        // Runs a DaoSuspendLambda built from j and z against database through QueryRunner.execute,
        // as a suspending call.
        return QueryRunner.execute(continuationBase, new DaoSuspendLambda(j, z, null, 17), this.database, true, false);
    }
}
