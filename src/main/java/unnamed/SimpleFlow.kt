package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * The plain flows the search sections start from, told apart by kind: 3 emits the one value it is
 * given (a section left empty), 5 runs a suspend block that takes the collector and emits
 * through it.
 */
class SimpleFlow(kind: Int, value: Any?) : Flow<Any?> by when (kind) {
    3 -> flowOf(value)
    5 -> flow { invokeSuspendBlock(value as Function<*>, this) }
    else -> throw IllegalArgumentException("No simple flow of kind $kind")
}
