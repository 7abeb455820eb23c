package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The library's map: each value of flow handed through transform (a suspend lambda). */
class MappedFlow private constructor(mapped: Flow<Any?>) : Flow<Any?> by mapped {

    /** The last argument is not read. */
    constructor(transform: Function2<*, *, *>, flow: Flow<Any?>, unused: Any?) :
        this(flow.map { invokeSuspendBlock(transform, it) })

    /** The update works' state steps of the settings screens ([WorkUpdateStates], by kind). */
    constructor(flow: Flow<Any?>, kind: Int) :
        this(flow.map { WorkUpdateStates.map(kind, it) })
}
