package unnamed

import kotlinx.coroutines.sync.Mutex

class DataUpdater(
    private val step: Mutex,
    private val state: BoolResultHolder,
    private val result: ResultHolder2,
    private val channel: DataChannel
) {

    suspend fun updateData(block: UpdateBlock): Any? {
        // Released in the finally block even when the block or the send throws.
        step.lock()
        try {
            if (state.result) {
                throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
            }
            val previousData = result.value
            val newData = block(previousData);
            // Unchanged data is neither sent nor stored. Changed data is sent before it replaces
            // the held value.
            if (newData != result.value) {
                channel.send(newData, false)
                result.value = newData
            }
            return result.value
        } finally {
            step.unlock(null)
        }
    }

}
