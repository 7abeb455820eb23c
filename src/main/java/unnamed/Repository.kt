package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector SuspendSwitch hands to an upstream flow for the downstream one, under the label of
 * the operator that made it. No file shows what each label does to a value, and no caller in the
 * tree starts those cases, so each value is passed on to the downstream collector as it comes.
 */
class Repository(
    val downstream: FlowCollector<Any?>,
    val label: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
