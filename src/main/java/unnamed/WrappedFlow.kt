package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The flows VodCategoriesLoader emits, told apart by kind: 4 (movies) and 7 (series) turn the
 * combined lists of the search's sources (CombinedFlow's list of lists) into one list, in the
 * sources' order; 5 runs a suspend block that takes the collector, as SimpleFlow kind 5 does.
 */
class WrappedFlow(kind: Int, value: Any?) : Flow<Any?> by when (kind) {
    4, 7 -> (value as Flow<*>).map { lists -> (lists as List<*>).flatMap { it as List<*> } }
    5 -> SimpleFlow(5, value)
    else -> throw IllegalArgumentException("No wrapped flow of kind $kind")
}
