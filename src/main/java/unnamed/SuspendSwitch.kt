package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Chooses by `label` how `capturedValue` hands its values to the given collector.
class SuspendSwitch(val label: Int, val capturedValue: Any?) : Flow<Any?> {
    override suspend fun collect(transformer: FlowCollector<Any?>) {
        when (label) {
            0 -> {
                val machine = capturedValue as Machine
                machine.process(Repository(transformer, 1))
                return Unit
            }
            1 -> {
                val handler = capturedValue as ActionHandler
                handler.invoke(Repository(transformer, 6))
                return Unit
            }
            2 -> {
                suspendCoroutineUninterceptedOrReturn<Any> { continuation ->
                    val c = CacheOwner(continuation, continuation.context)
                    val result = UndispatchedStart.startUndispatched(c, true, c, DatabaseTaskContinuation(capturedValue as DebouncedCollectContinuation, transformer, null, 23))
                    if (result === COROUTINE_SUSPENDED) result else Unit
                }
            }
            3 -> {
                transformer.emit(capturedValue)
                return Unit
            }
            4 -> {
                val rule = capturedValue as Rule
                rule.process(Repository(transformer, 8))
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
                val handler = capturedValue as ActionHandler
                handler.invoke(Repository(transformer, 19))
                return Unit
            }
            7 -> {
                val rule = capturedValue as Rule
                rule.process(Repository(transformer, 26))
                return Unit
            }
            else -> {
                val callback = capturedValue as DeferredResult
                callback.invoke(Repository(transformer, 27))
                return Unit
            }
        }
    }
}
