package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Renders each state of a controller on its view while the binding's scope lives
 * (SuspendLambdaTask 14, 23, 25; kinds 15, 17, 20).
 */
class ObserveLambda(
    private val controller: ScreenController,
    private val view: ScreenView,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.state.collect { view.render(it) }
    }
}
