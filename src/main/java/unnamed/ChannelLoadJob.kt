/*
 * Runs suspend jobs on a DataChannel: a prefetch, a connect followed by forwarding its state
 * changes, and a guarded load of all channels.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.conflate

/**
 * Suspend jobs that connect a [DataChannel] and load its channels.
 */
class ChannelLoadJob(private val repository: DataChannel) {
    suspend fun runPrefetch() {
        repository.prefetch()
    }

    suspend fun runConnectAndSync() {
        repository.connection.run()
        // conflate keeps only the newest state while onStateChanged is busy.
        repository.currentState().changes().conflate().collect { state ->
            repository.onStateChanged(state)
        }
    }

    suspend fun runLoadOrFailure(): Any? {
        // A load already in progress returns its state instead of starting another.
        if (repository.stateHolder.state is LoadingState) return repository.stateHolder.state
        try {
            repository.awaitConnect()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops; other errors become a
            // FailureResult with code -1.
            throw e
        } catch (t: Throwable) {
            return FailureResult(-1, t)
        }
        return repository.loadAll(false)
    }
}
