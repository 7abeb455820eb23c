package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * The first step of a controller's binding (SuspendLambdaTask 14, 23, 25; kinds 3, 6, 7): waits
 * for the controller's first state, before its view is bound.
 */
class CollectLambda(
    private val controller: ScreenController,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.state.first { it != null }
    }
}
