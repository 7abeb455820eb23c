package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * What a search section shows while its query runs (StartWithFlow's action): the movie (kind 6)
 * and series (kind 8) sections no rows, not yet complete; the channel section (kind 5) no
 * channels; the programme section (kind 7) no programmes.
 */
class FlowStartAction(
    arity: Int,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(collector: Any?, completion: Any?): Any? {
        val loading: Any = when (kind) {
            6, 8 -> Pair(emptyMap<Long, List<Any?>>(), false)
            7 -> ProgramsData.EMPTY
            else -> emptyMap<Long, List<Any?>>()
        }
        return Delays.callSuspending(completion as Continuation<Any?>) { (collector as FlowCollector<Any?>).emit(loading) }
    }
}
