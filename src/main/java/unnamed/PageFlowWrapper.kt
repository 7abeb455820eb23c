package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow that passes the upstream values through a labelled collector ([Repository]) picked by [variant]. */
class PageFlowWrapper(
    private val upstream: Flow<Any?>,
    private val variant: Int,
) : Flow<Any?> {
    /**
     * Each collection wraps the collector in a new transformer, so separate collections share no
     * transformer state.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (variant) {
            0 -> upstream.collect(Repository(collector, 16))
            else -> upstream.collect(Repository(collector, 18))
        }
    }
}
