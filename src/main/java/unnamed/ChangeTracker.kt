/*
 * Holds a CacheStore built from the database, the shadow-table and view maps and the table names,
 * plus three TrackerCallback objects tied to this tracker. It can start an invalidation coroutine
 * on the database's coroutine scope, and can sync triggers through the helper.
 */
package unnamed

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger

public class ChangeTracker(
    database: CoroutineSingletons2,
    shadowTablesMap: LinkedHashMap<String, String>,
    viewTables: LinkedHashMap<String, Set<String>>,
    vararg tableNames: String
) {
    public val database: CoroutineSingletons2 = database

    public val helper: CacheStore = CacheStore(database, shadowTablesMap, viewTables, tableNames, database.context)

    public val observerCount: AtomicInteger = AtomicInteger(0)

    public val refreshRunnable: TrackerCallback = TrackerCallback(this, 0)

    public val cleanupRunnable: TrackerCallback = TrackerCallback(this, 1)

    public val lock: Any = Any()

    init {
        // The helper gets a third callback (variant 2) that points back to this tracker. It is set
        // during construction, so it is in place before stop or syncTables can run.
        this.helper.tracker = TrackerCallback(this, 2)
    }

    public fun stop() {
        val helper = this.helper
        // compareAndSet lets only the first call through while started is false. Later calls do
        // nothing, so the refresh callback runs and the flow is launched at most once.
        if (helper.started.compareAndSet(false, true)) {
            this.refreshRunnable.invoke()
            val scope = helper.database.coroutineScope
            CoroutineLauncher.launch(
                scope,
                RoomInvalidationCoroutineName(),
                0,
                TrackerInvalidationFlow(helper, this.cleanupRunnable, null, 0),
                2
            )
        }
    }

    public suspend fun syncTables(database: AppDatabase) {
        this.helper.syncTriggers(database)
        // Waits until no other thread holds the lock.
        synchronized(this.lock) {}
    }
}
