/*
 * A Flow whose collect passes the collector to a PageFlow, wrapped in a CoroutineOwner whose
 * numeric mode depends on caseIndex. collect goes through suspendCoroutineUninterceptedOrReturn,
 * so the delegate either suspends the collector's coroutine or finishes synchronously.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class SuspendBlockInvoker(
    val delegate: PageFlow,
    val caseIndex: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        suspendCoroutineUninterceptedOrReturn<Any?> { cont -> onResult(collector, cont) }
    }

    /**
     * caseIndex 0 maps to mode 0 and 1 to mode 5; every other value, negatives included, maps to
     * 9.
     */
    fun onResult(transformer: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? {
        // Each case wraps the transformer with its own mode before handing it to the delegate
        val outcome = when (caseIndex) {
            0 -> delegate.execute(CoroutineOwner(transformer, 0), continuation)
            1 -> delegate.execute(CoroutineOwner(transformer, 5), continuation)
            else -> delegate.execute(CoroutineOwner(transformer, 9), continuation)
        }
        // Any non-suspended value from the delegate is replaced by Unit, so its actual result
        // never reaches the collector.
        return if (outcome === COROUTINE_SUSPENDED) outcome else UnitValue.INSTANCE
    }

}
