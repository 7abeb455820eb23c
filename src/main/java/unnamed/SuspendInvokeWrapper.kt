package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

class SuspendInvokeWrapper(
    val delegate: Flow<Any?>,
    val exceptionHandler: suspend FlowCollector<Any?>.(Throwable?) -> Unit,
    val arity: Int
) : Flow<Any?> {
    override suspend fun collect(param: FlowCollector<Any?>) {
        // With arity 0 the handler runs on both outcomes (onCompletion): with the failure on
        // error, then rethrown, with null after normal completion. Otherwise only failures of the
        // upstream reach it (catch); the collector's own errors are rethrown.
        if (arity == 0) {
            delegate.onCompletion(exceptionHandler).collect(param)
        } else {
            delegate.catch { exceptionHandler(this, it) }.collect(param)
        }
    }

}
