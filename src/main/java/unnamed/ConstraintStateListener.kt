package unnamed

import androidx.work.impl.constraints.ConstraintsState
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope

/**
 * Hands each network constraint state of a tracked request to the tracking flow (SuspendLambdaTask
 * 15): the first answer ends the timeout job that would report "not met" (LaunchLambda 1).
 * [kind] is 4, the only one its caller makes.
 */
class ConstraintStateListener(
    private val timeoutJob: Job,
    private val kind: Int,
    private val scope: ProducerScope<Any?>,
) {
    fun onStateChanged(state: ConstraintsState) {
        timeoutJob.cancel(null)
        scope.trySend(state)
    }
}
