package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The flows VodCategoriesLoader emits, told apart by kind: 4 (movies) and 7 (series) give the
 * merged rows of the search's sources (CombinedFlow's ChannelResult or SearchResult); 5 runs a
 * suspend block that takes the collector, as SimpleFlow kind 5 does.
 */
class WrappedFlow(kind: Int, value: Any?) : Flow<Any?> by when (kind) {
    4 -> (value as Flow<*>).map { (it as ChannelResult).entries }
    7 -> (value as Flow<*>).map { (it as SearchResult).series }
    5 -> SimpleFlow(5, value)
    else -> throw IllegalArgumentException("No wrapped flow of kind $kind")
}
