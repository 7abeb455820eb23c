package unnamed

import kotlin.coroutines.Continuation

/**
 * What SeriesSyncer.loadSeries does with each genre of a portal's series categories: it becomes a
 * series category row of the playlist, keyed by its category (stalker_id) and genre
 * (stalker_genre_id), at the counter's next position. Kind 1 is the primary pass (the portal's
 * vod module), kind 2 the secondary one (its series module); the kind names the portal module
 * that RemoteClient asks for the series' links (stalker_type).
 */
class CategoryGroupCollector(
    private val playlistId: Long,
    private val counter: IndexCounter,
    private val built: ArrayList<SeriesCategory2>,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (Long, PortalVodGroup) -> Unit {

    override suspend fun invoke(sourceId: Long, group: PortalVodGroup) {
        built.add(
            SeriesCategory2(
                0L, playlistId, null, sourceId, group.id, if (kind == 1) "vod" else "series",
                null, group.name, true, null, counter.next(), null, null,
            )
        )
    }
}
