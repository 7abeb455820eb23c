/*
 * Adapts Room's trigger-based invalidation tracking to a WorkDatabase_Impl. The constructor builds
 * the internal TriggerBasedInvalidationTracker from the given maps and table names, and routes its
 * changed-table callback to notifyInvalidatedObservers and its allow-refresh check to a
 * FactoryDispatcher. addObserver resolves an observer's tables to ids, keeps one GroupMapping per
 * observer in observerMap and lets the internal tracker count references. refreshTables asks that
 * tracker to sync its triggers. observerMap is shared by addObserver and
 * notifyInvalidatedObservers, and both touch it only while holding lock.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import android.content.Intent;

import androidx.room.InvalidationLiveDataContainer;
import androidx.room.InvalidationTracker;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.TriggerBasedInvalidationTracker;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Pair;

public final class DatabaseInvalidationTracker implements ProbeOwner {
    public final String[] tableNames;
    public final InvalidationLiveDataContainer sqlHelper;
    public final TriggerBasedInvalidationTracker internalTracker;
    public final WorkDatabase_Impl database;
    /**
     * Keyed by observer in registration order, with each observer's GroupMapping as the value;
     * guarded by lock.
     */
    public final LinkedHashMap observerMap = new LinkedHashMap();
    public final ReentrantLock lock = new ReentrantLock();
    public final DeviceProbe refreshRunnable = new DeviceProbe(this, 26);
    public final DeviceProbe syncRunnable = new DeviceProbe(this, 27);
    public final Object syncLock = new Object();
    public MultiInstanceInvalidationClient callback;
    public Intent intent;

    public DatabaseInvalidationTracker(WorkDatabase_Impl database, LinkedHashMap primaryMap,
                                       LinkedHashMap secondaryMap, String... tableNames) {
        this.database = database;
        this.tableNames = tableNames;

        TriggerBasedInvalidationTracker internalTracker = new TriggerBasedInvalidationTracker(
                database,
                primaryMap,
                secondaryMap,
                tableNames,
                database.getUseTempTrackingTable$room_runtime_release(),
                new CompletionHandler(1, this, DatabaseInvalidationTracker.class,
                        "notifyInvalidatedObservers",
                        "notifyInvalidatedObservers(Ljava/util/Set;)V", 0, 0, 13));

        this.internalTracker = internalTracker;
        this.sqlHelper = new InvalidationLiveDataContainer(database);

        FactoryDispatcher allowRefresh = new FactoryDispatcher(12, this);
        // The tracker asks this lambda whether it may refresh; whatever getData returns is cast to
        // Boolean, so any other type throws ClassCastException at that moment.
        internalTracker.setOnAllowRefresh$room_runtime_release(() -> (Boolean) allowRefresh.getData());
    }

    /**
     * Returns COROUTINE_SUSPENDED when the trigger sync suspends, so the caller's continuation is
     * resumed later; any other result of the sync is discarded and Unit is returned.
     */
    public final Object refreshTables(BaseItem baseItem) {
        WorkDatabase database = this.database;
        // The sync is skipped only when the database is in compatibility mode and not open; in
        // every other case it runs.
        if (!database.inCompatibilityMode$room_runtime_release() || database.isOpenInternal()) {
            Object process = this.internalTracker.syncTriggers$room_runtime_release(baseItem);
            if (process == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return process;
            }
        }
        return UnitValue.INSTANCE;
    }


    /**
     * Called by the internal tracker (through the bound reference made in the constructor) with
     * the ids of the tables that changed; each registered observer hears of its own tables among
     * them. The observers are copied under the lock and told outside it.
     */
    public final void notifyInvalidatedObservers(Set tableIds) {
        ArrayList wrappers;
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // Iterating a copy means the loop never walks the live map while addObserver changes
            // it on another thread.
            wrappers = new ArrayList(this.observerMap.values());
        } finally {
            lock.unlock();
        }
        for (Object wrapper : wrappers) {
            ((GroupMapping) wrapper).notifyByTableIds(tableIds);
        }
    }

    public final boolean addObserver(InvalidationTracker.Observer observer) {
        Map observerMap = this.observerMap;
        String[] tableNames = observer.getTables$room_runtime_release();
        TriggerBasedInvalidationTracker internalTracker = this.internalTracker;
        Pair resolved = internalTracker.validateTableNames$room_runtime_release(tableNames);
        String[] baseTableNames = (String[]) resolved.getFirst();
        int[] tableIds = (int[]) resolved.getSecond();

        GroupMapping wrapper = new GroupMapping(observer, tableIds, baseTableNames);

        GroupMapping previous;
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // Registering the same observer twice keeps the first GroupMapping and discards the
            // new one; previous is then non-null, so no references are added and the call returns
            // false.
            if (observerMap.containsKey(observer)) {
                previous = (GroupMapping) MapUtils.getOrThrow(observerMap, observer);
            } else {
                previous = (GroupMapping) observerMap.put(observer, wrapper);
            }
        } finally {
            lock.unlock();
        }

        if (previous == null) {
            // Room's onObserverAdded counts the references in its observed table states.
            // Only a first registration acquires table references. This happens outside the lock,
            // and the method returns acquireReferences' result.
            return internalTracker.onObserverAdded$room_runtime_release(tableIds);
        }
        return false;
    }
}
