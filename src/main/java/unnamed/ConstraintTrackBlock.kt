package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose

/**
 * The block of a constraint controller's flow (PagedDataSource.load, WorkManager's constraint
 * tracking), run in the flow's producer scope: the controller's listener joins its tracker until
 * the flow's collector leaves, then ClosureTask 0 takes it out again.
 */
class ConstraintTrackBlock(private val controller: PagedDataSource) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        val listener = SettingsPair(controller, scope)
        controller.source.addListener(listener)
        scope.awaitClose { ClosureTask(controller, 0, listener).data }
    }

    companion object {
        /**
         * The controller's flow of constraint states: kotlinx's callbackFlow (a buffered channel
         * that suspends when full, in the collector's context) over this block.
         */
        @JvmStatic
        fun track(controller: PagedDataSource): Flow<Any?> = callbackFlow { ConstraintTrackBlock(controller).invoke(this) }

        /** Hands a tracked state to the flow without waiting (SettingsPair's listener). */
        @JvmStatic
        fun offer(scope: ProducerScope<Any?>, state: Any) {
            scope.trySend(state)
        }
    }
}
