package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * The flow-builder block (SuspendSwitch 5) of the settings screens' update state: each state of
 * [upstream] is passed on as it comes. [kind] is 0, the only one its callers make.
 */
class CollectingAction(
    private val upstream: Flow<Any?>,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emitAll(upstream)
    }
}
