package unnamed

import kotlin.coroutines.Continuation

/**
 * What SeriesSyncer does with each series that collectSeries reads from the playlist: kind 6 adds
 * it to a list (a first import, written in one insert), kind 3 matches it against the stored
 * series in the given stage.
 */
class ListTask(
    private val target: Any?,
    private val value: Any?,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (Series3) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(series: Series3) {
        if (kind == 6) {
            (target as ArrayList<Series3>).add(series)
        } else {
            (target as SeriesSyncer).resolveSeries(series, value as Int)
        }
    }
}
