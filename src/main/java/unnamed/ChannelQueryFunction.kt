/*
 * Forwards each emitted value into a shared send channel, tagged with channelId as its index, so
 * one receiver can tell which source emitted it.
 */
package unnamed

import kotlin.collections.IndexedValue
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class ChannelQueryFunction(
    val loader: SendChannel<IndexedValue<Any?>>,
    val channelId: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        loader.send(IndexedValue(channelId, value))
        // Gives the other collectors a chance to emit
        yield()
    }
}
