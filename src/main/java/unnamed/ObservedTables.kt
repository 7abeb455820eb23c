package unnamed

import java.util.concurrent.locks.ReentrantLock

/**
 * The observed state of a table tracker's tables, by table id: how many observers each has, and
 * whether its modification triggers are in place. A trigger sync (TaskCoroutineLambda 9) holds
 * [syncLock] for the whole sync and reads the counts under [stateLock]; [needsSync] says that a
 * count crossed zero since the last sync.
 */
class ObservedTables(tableCount: Int) {
    val syncLock = ReentrantLock()
    val stateLock = ReentrantLock()
    @JvmField var syncing = false
    @JvmField var needsSync = false
    val observerCounts = LongArray(tableCount)
    val trackedStates = BooleanArray(tableCount)
}
