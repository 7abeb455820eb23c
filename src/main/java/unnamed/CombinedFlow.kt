package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform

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

    /**
     * The search's sources of one kind (VodCategoriesLoader), merged each time one of them emits:
     * variant 0 movies (SuspendMergeFunction.mergeCacheEntries, a ChannelResult), 1 series
     * (mergeSeries, a SearchResult).
     */
    constructor(flows: Array<out Flow<Any?>>, variant: Int) :
        this(combineTransform(flows.asList()) { values ->
            val lists = Array(values.size) { values[it] as List<*>? }
            if (variant == 0) {
                SuspendMergeFunction.mergeCacheEntries(this, lists)
            } else {
                SuspendMergeFunction.mergeSeries(this, lists)
            }
        })
}
