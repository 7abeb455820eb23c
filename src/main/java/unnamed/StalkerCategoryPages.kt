package unnamed

import ar.zalvilin.core.data.network.stalker.VodItem
import kotlinx.coroutines.flow.FlowCollector

/*
 * The page handlers of VodLoadSuspend 0 and 2 (the flows of a portal category's items, which
 * RemoteClient.loadPlaylist pages through; no launcher in the tree, so this is a reading): each
 * page's items that were not seen yet (by their id) join the list, and the list so far is emitted.
 * The token text and the extra list the flow is made with are kept but not read.
 */

private suspend fun collectPage(
    items: List<VodItem>,
    videos: ArrayList<Any?>,
    seen: HashMap<Any?, Any?>,
    collector: FlowCollector<Any?>?,
) {
    for (item in items) {
        if (seen.put(item.id ?: item, item) == null) {
            videos.add(item)
        }
    }
    collector?.emit(ArrayList(videos))
}

/** The movie category's pages (VodLoadSuspend 0). */
class VodSeasonSyncContinuation(
    private val videos: ArrayList<Any?>,
    private val collector: FlowCollector<Any?>?,
    @JvmField val playlistId: Long,
    @JvmField val token: String?,
    @JvmField val extras: List<*>?,
    private val seen: HashMap<Any?, Any?>,
    @JvmField val category: MovieCategory2,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (List<VodItem>) -> Unit {
    override suspend fun invoke(items: List<VodItem>) = collectPage(items, videos, seen, collector)
}

/** The series category's pages (VodLoadSuspend 2). */
class SeriesSeasonSyncContinuation(
    private val videos: ArrayList<Any?>,
    private val collector: FlowCollector<Any?>?,
    @JvmField val playlistId: Long,
    @JvmField val token: String?,
    @JvmField val extras: List<*>?,
    private val seen: HashMap<Any?, Any?>,
    @JvmField val category: SeriesCategoryRow,
    @JvmField val stalkerType: String?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (List<VodItem>) -> Unit {
    override suspend fun invoke(items: List<VodItem>) = collectPage(items, videos, seen, collector)
}
