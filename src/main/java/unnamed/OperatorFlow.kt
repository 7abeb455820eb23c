package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The library's flow operators under the shrinker's kind numbers; kind 2 (the search query's)
 * drops a value equal to the one before it, so the same request isn't searched twice in a row.
 */
class OperatorFlow(kind: Int, upstream: Flow<Any?>) : Flow<Any?> by when (kind) {
    2 -> upstream.distinctUntilChanged()
    else -> throw IllegalArgumentException("No flow operator of kind $kind")
}
