package unnamed

import kotlin.coroutines.Continuation

/**
 * What SeriesSyncer.collectSeries does with each genre of a portal's series categories: each
 * series of the genre goes to sink as a series row of the playlist, in the stored category of its
 * (category, genre) pair (null where none is stored). Positions count per category across both
 * passes (kind 1 the primary groups, kind 2 the secondary ones) in positions, which both share.
 */
class SeriesGroupCollector(
    private val categoryRowIds: Map<Pair<Long, Long>, Long>,
    private val positions: HashMap<Any?, Any?>,
    private val playlistId: Long,
    private val sink: suspend (Series3) -> Unit,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (Long, PortalVodGroup) -> Unit {

    override suspend fun invoke(sourceId: Long, group: PortalVodGroup) {
        val categoryRowId = categoryRowIds[Pair(sourceId, group.id)]
        for (entry in group.entries) {
            val position = (positions[categoryRowId] as Int?) ?: 0
            positions[categoryRowId] = position + 1
            // Ratings outside (0, 10] are stored as null, as for the other playlist kinds.
            val rating = entry.rating?.trim()?.toFloatOrNull()
            sink(
                Series3(
                    0L, playlistId, categoryRowId, null, entry.id, null,
                    entry.getTitle(null), entry.cover,
                    if (rating != null && rating > 0.0f && rating <= 10.0f) rating else null,
                    null, position, null, null, null, DisplayMode.UNSET, null, null, null, null, null,
                )
            )
        }
    }
}
