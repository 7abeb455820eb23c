package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.Channel

/**
 * The app's copy of a data store, with the members its write step (FetchContinuation variant 0)
 * uses. Reading: nextIndex is the store's version counter (one process, so a counter in memory)
 * incremented for each write and handed over as already done; events takes the written state
 * (IndexedValue: value, hash and version) and keeps only the latest one, as the store's
 * in-memory copy of its data does.
 */
class DataChannel {
    private val version = AtomicInteger(0)

    val events: Channel<IndexedValue> = Channel(Channel.CONFLATED)

    fun nextIndex(): Deferred<Int> = CompletableDeferred(version.incrementAndGet())
}
