package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The library's combine: the latest values of the flows, handed to transform (a suspend lambda
 * of one argument a flow) each time one of them emits.
 */
class CombinedFlow private constructor(combined: Flow<Any?>) : Flow<Any?> by combined {

    /** Two flows; the last argument is not read. */
    constructor(first: Flow<Any?>, second: Flow<Any?>, transform: Function3<*, *, *, *>, unused: Int) :
        this(combine(first, second) { a, b -> invokeSuspendBlock(transform, a, b) })

    /** The flows of flows, as many as transform takes; the last argument is not read. */
    constructor(flows: Array<Flow<Any?>>, transform: Function<*>, unused: Int) :
        this(combine(flows.asList()) { values -> invokeSuspendBlock(transform, *values) })

    /** The latest values of the flows, as a list in the flows' order; the last argument is not read. */
    constructor(flows: Array<out Flow<Any?>>, unused: Int) :
        this(combine(flows.asList()) { values -> values.asList() })
}
