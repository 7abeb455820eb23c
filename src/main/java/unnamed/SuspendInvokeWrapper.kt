package unnamed

import kotlin.coroutines.coroutineContext

class SuspendInvokeWrapper(
    val delegate: ValueStream,
    val exceptionHandler: suspend StreamCollector.(Throwable?) -> Unit,
    val arity: Int
) : ValueStream {
    override suspend fun invoke(param: StreamCollector) {
        // With arity 0 the handler runs on both outcomes: with the failure on error, with null
        // after normal completion.
        if (arity == 0) {
            try {
                delegate.invoke(param)
            } catch (throwable: Throwable) {
                handleCoroutineError(FailureWrapper(throwable), exceptionHandler, throwable)
                // The handler cannot swallow the failure; it is always rethrown once the handler
                // returns.
                throw throwable
            }
            // Upstream finished normally: run the handler with no cause through a checked collector
            val checkedCollector = CheckedCollector(param, coroutineContext)
            try {
                exceptionHandler.invoke(checkedCollector, null)
            } finally {
                // Released even when the handler throws.
                checkedCollector.release()
            }
        } else {
            // Only failures of the upstream reach the handler; the collector's own errors are rethrown
            val e = catchUpstreamFailure(delegate, param)
            if (e != null) {
                exceptionHandler.invoke(param, e)
            }
        }
    }

}
