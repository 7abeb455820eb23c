package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

// Chooses by `label` how `capturedValue` hands its values to the given collector.
@Suppress("UNCHECKED_CAST")
class SuspendSwitch(val label: Int, val capturedValue: Any?) : Flow<Any?> {
    override suspend fun collect(transformer: FlowCollector<Any?>) {
        when (label) {
            0 -> {
                val machine = capturedValue as Flow<Any?>
                machine.collect(Repository(transformer, 1))
                return Unit
            }
            1 -> {
                val handler = capturedValue as Flow<Any?>
                handler.collect(Repository(transformer, 6))
                return Unit
            }
            2 -> {
                // kotlinx's flowScope (its internal scope coroutine, started undispatched) through
                // its public form: the captured block runs in a scope of its own with the collector.
                val block = capturedValue as suspend CoroutineScope.(FlowCollector<Any?>) -> Unit
                coroutineScope { block(transformer) }
            }
            3 -> {
                transformer.emit(capturedValue)
                return Unit
            }
            4 -> {
                val rule = capturedValue as Flow<Any?>
                rule.collect(Repository(transformer, 8))
                return Unit
            }
            5 -> {
                // The flow { } builder: block runs on a checked collector over transformer.
                @Suppress("UNCHECKED_CAST")
                val block = capturedValue as suspend FlowCollector<Any?>.() -> Any
                flow<Any?> { block() }.collect(transformer)
                return Unit
            }
            6 -> {
                val handler = capturedValue as Flow<Any?>
                handler.collect(Repository(transformer, 19))
                return Unit
            }
            7 -> {
                val rule = capturedValue as Flow<Any?>
                rule.collect(Repository(transformer, 26))
                return Unit
            }
            else -> {
                val callback = capturedValue as Flow<Any?>
                callback.collect(Repository(transformer, 27))
                return Unit
            }
        }
    }
}
