/*
 * Acts as a suspend function object that branches on its type code. Type 0 pushes the repository's
 * current group to a collector, and does nothing when that group is null. Any other type runs a
 * channel-loading task and returns its result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// Type 0 emits the current channel group, any other type loads the given channels
class FetchCoroutine(
    val type: Int,
    val repository: ChannelViewModel,
) : suspend (Any?) -> Any? {
    override suspend operator fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                // The argument is cast unchecked, so passing the wrong kind of object throws
                // ClassCastException.
                val collector = p1 as GroupCollector
                val groupValue = repository.channelGroup
                if (groupValue != null) {
                    collector.emit(ChannelGroupData(groupValue, null))
                }
                return Unit
            }
            else -> {
                val channels = p1 as List<*>
                // coroutineScope returns only after the task and any children it starts have
                // finished.
                return coroutineScope(SuspendLambdaTask(channels, repository, null, 18) as suspend CoroutineScope.() -> Any?)
            }
        }
    }
}
