/*
 * Fetches fresh data and passes one shared updater to each waiting listener. It then clears the
 * listener list, marks the work finished under a mutex, and returns a snapshot of the final value.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

class ListenerDispatchCoroutine(
    val repository: DataChannel,
    val connection: ConnectionHolder
) : suspend () -> DataSnapshot {
    override suspend operator fun invoke(): DataSnapshot {
        val updater = Mutex()
        val finished = BoolResultHolder(0)
        val res = ResultHolder2(0)
        val results = repository.getDataChecked(true)
        res.instance = results.value
        // The updater shares the mutex, the finished flag and the result holder. The holder is
        // read only after the flag is set.
        val dataUpdater = DataUpdater(updater, finished, res, repository)
        // Every pending listener gets the fresh data once, then the list is dropped
        val listeners = connection.listener
        if (listeners != null) {
            for (listener in listeners) {
                listener(dataUpdater)
            }
        }
        connection.listener = null
        // The flag changes only while the lock is held, so it cannot flip during a section guarded
        // by the same mutex.
        updater.lock()
        try {
            finished.result = true
        } finally {
            updater.unlock(null)
        }
        val instance = res.instance
        // A null result becomes hash 0 in the snapshot.
        val hashCode = instance?.hashCode() ?: 0
        // toInt keeps only the low 32 bits when the timestamp is a larger integer type.
        val timestamp = (repository.lastUpdatedAt().load() as Number).toInt()
        return DataSnapshot(hashCode, timestamp, instance)
    }
}
