package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The catch actions of the search's sources (VodCategoriesLoader: kind 4 movies, 9 series): a
 * source that fails (a portal or a query) emits an empty list, so the combined results still get
 * a value from it.
 */
class FallbackAction(
    arity: Int,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable) {
        collector.emit(emptyList<Any?>())
    }
}
