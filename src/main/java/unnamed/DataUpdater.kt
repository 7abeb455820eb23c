/*
 * DataUpdater applies an update block under a mutex, refuses once a shared flag is set, and sends
 * a changed value to a channel before storing it. forEachSuspendingList runs an update with a
 * block built from its items and an empty callback list, then invokes the callbacks that list
 * holds afterwards.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

class DataUpdater(
    private val step: Mutex,
    private val state: BoolResultHolder,
    private val result: ResultHolder2,
    private val channel: DataChannel
) {

    suspend fun updateData(block: UpdateBlock): Any? {
        step.lock()
        try {
            if (state.result) {
                throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
            }
            val previousData = result.value
            val newData = block(previousData);
            // An equal value is neither sent nor stored, so the earlier instance is returned.
            if (newData != result.value) {
                // Sending first means a failing send leaves result.value at the previous data.
                channel.send(newData, false)
                result.value = newData
            }
            return result.value
        } finally {
            // Releases the lock even when the flag check, block or send throws.
            step.unlock(null)
        }
    }

}

// The data store's migrations (its migration initializer): runs every collected clean-up; the
// first failure is thrown with the later ones suppressed
suspend fun forEachSuspendingList(items: List<Any?>, transform: DataUpdater): Any {
    val results = ArrayList<suspend () -> Unit>()
    transform.updateData(UpdateBlock(items, results, null))
    val errorHolder = ResultHolder2(0)
    for (callback in results) {
        try {
            callback()
        } catch (e: Throwable) {
            val prev = errorHolder.value
            if (prev == null) {
                errorHolder.value = e
            } else {
                MediaUtils.addSuppressed(prev as Throwable, e)
            }
        }
    }
    val error = errorHolder.value as Throwable?
    if (error != null) throw error
    return Unit
}
