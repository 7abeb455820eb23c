package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

/**
 * The library's onStart: action (a suspend block that takes the collector) runs before flow is
 * collected, so a section can show its loading value first.
 */
class StartWithFlow(action: Function2<*, *, *>, flow: Flow<Any?>) :
    Flow<Any?> by flow.onStart({ invokeSuspendBlock(action, this) })
