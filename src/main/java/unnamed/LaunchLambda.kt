package unnamed

import androidx.work.impl.constraints.ConstraintsState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

/**
 * The child blocks SuspendLambdaTask launches, by [kind]:
 * 0, 16, 17: hands each one-off effect of a controller to its view (details, overlay, panel);
 * 1: a tracked network constraint counts as not met (reason 7, connectivity) when no callback
 * answered within the controller's timeout (the listener cancels it on the first answer);
 * 12: one channel of the player's list loaded again from the database (null when it is gone).
 */
class LaunchLambda(
    private val owner: Any,
    private val target: Any?,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        1 -> {
            delay((owner as NetworkController).timeoutMs)
            @Suppress("UNCHECKED_CAST")
            (target as ProducerScope<Any?>).trySend(ConstraintsState.ConstraintsNotMet(7))
            Unit
        }
        12 -> ChannelQueries.loadChannel((target as ChannelForPlayer).id)
        else -> {
            val view = target as ScreenView
            (owner as ScreenController).effects.collect { view.showEffect(it) }
            Unit
        }
    }
}
