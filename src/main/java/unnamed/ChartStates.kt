package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The channel filters asked for (by name, each with its value), which the channel list's
 * controller watches; none until something asks for one.
 */
object ChartStates {
    private val filters = MutableStateFlow<Map<String, Any?>>(emptyMap())

    @JvmStatic
    fun observeFilters(): Flow<Map<String, Any?>> = filters
}
