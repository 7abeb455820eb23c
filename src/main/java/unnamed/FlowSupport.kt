package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** Table flows kept as state for the repositories that live as long as the app. */
object FlowSupport {
    /**
     * The flow's latest value, collected in scope from now on (the repositories' scopes never
     * end), starting at initial until the first query answers.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> stateIn(flow: Flow<*>, scope: CoroutineScope, initial: T): StateFlow<T> =
        (flow as Flow<T>).stateIn(scope, SharingStarted.Eagerly, initial)
}
