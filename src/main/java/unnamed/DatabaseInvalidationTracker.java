package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import android.content.Intent;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Maps table observers to table ids for the work database and forwards invalidated table sets to
 * them.
 */
public final class DatabaseInvalidationTracker implements ProbeOwner {
    public final String[] tableNames;
    public final PlaylistDatabase sqlHelper;
    public final CacheProvider internalTracker;
    public final WorkDatabase_Impl database;
    public final LinkedHashMap observerMap = new LinkedHashMap();
    public final ReentrantLock lock = new ReentrantLock();
    public final DeviceProbe refreshRunnable = new DeviceProbe(this, 26);
    public final DeviceProbe syncRunnable = new DeviceProbe(this, 27);
    public final Object syncLock = new Object();
    public ConsentController callback;
    public Intent intent;

    public DatabaseInvalidationTracker(WorkDatabase_Impl database, LinkedHashMap primaryMap,
                                       LinkedHashMap secondaryMap, String... tableNames) {
        this.database = database;
        this.tableNames = tableNames;

        // The internal tracker reports changed tables back through notifyInvalidatedObservers.
        CacheProvider internalTracker = new CacheProvider(
                database,
                primaryMap,
                secondaryMap,
                tableNames,
                database.ᵶᵥᵝ,
                new CompletionHandler(1, this, DatabaseInvalidationTracker.class,
                        "notifyInvalidatedObservers",
                        "notifyInvalidatedObservers(Ljava/util/Set;)V", 0, 0, 13));

        this.internalTracker = internalTracker;
        this.sqlHelper = new PlaylistDatabase(database);

        // The listener is set only after internalTracker is assigned, so its callbacks never see a
        // null field.
        internalTracker.listener = new FactoryDispatcher(12, this);
    }

    /**
     * Processing is skipped only when ᵱᵽʡᵚ() is true and ᵝᵶ() is false. COROUTINE_SUSPENDED is
     * passed up so the calling coroutine suspends; otherwise the result is UnitValue.INSTANCE.
     */
    public final Object refreshTables(BaseItem baseItem) {
        WorkDatabase database = this.database;
        if (!database.ᵱᵽʡᵚ() || database.ᵝᵶ()) {
            Object process = this.internalTracker.process(baseItem);
            if (process == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return process;
            }
        }
        return UnitValue.INSTANCE;
    }


    public final boolean addObserver(TableObserver observer) {
        Map observerMap = this.observerMap;
        String[] tableNames = observer.tables;
        CacheProvider internalTracker = this.internalTracker;
        // Names are resolved to base tables and ids outside the lock. The wrapper is built even
        // when the observer is already registered.
        ArgPair resolved = internalTracker.resolve(tableNames);
        String[] baseTableNames = (String[]) resolved.first;
        int[] tableIds = (int[]) resolved.second;

        GroupMapping wrapper = new GroupMapping(observer, tableIds, baseTableNames);

        GroupMapping previous;
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // A duplicate registration leaves the existing mapping in place. previous is then
            // non-null, so no references are taken again and false is returned.
            if (observerMap.containsKey(observer)) {
                previous = (GroupMapping) MapUtils.getOrThrow(observerMap, observer);
            } else {
                previous = (GroupMapping) observerMap.put(observer, wrapper);
            }
        } finally {
            lock.unlock();
        }

        if (previous == null) {
            MultiValueHolder counter = (MultiValueHolder) internalTracker.counter;
            // Only a first registration acquires table references. This happens outside the lock,
            // and the method returns acquireReferences' result.
            return counter.acquireReferences(tableIds);
        }
        return false;
    }
}
