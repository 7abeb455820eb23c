package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * The library's catch: a failure of flow (a Flow; the loader's list of sources is untyped) is
 * handed to action (a suspend block that takes the collector and the failure), which may emit a
 * value in its place.
 */
@Suppress("UNCHECKED_CAST")
class FallbackFlow(action: Function<*>, flow: Any?) :
    Flow<Any?> by (flow as Flow<Any?>).catch({ invokeSuspendBlock(action, this, it) })
