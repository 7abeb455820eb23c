package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The search of one Stalker playlist's portal, as VodCategoriesLoader builds it for each playlist
 * with Stalker categories (kind 0 movies, 2 series): the portal's first page of items found for
 * query in stalkerCategoryId (0 for every category), each stored under its own category of the
 * playlist (categories, by stalker_id), emitted as one list (CacheEntry or SeriesForList rows).
 * An unreachable portal gives an empty list.
 */
class StalkerSearchBlock(
    private val playlistId: Long,
    private val category: SeriesCategoryRow,
    private val playlistName: String,
    private val stalkerCategoryId: Long,
    private val query: String,
    private val token: String,
    private val categories: List<SeriesCategoryRow>,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val isMovies = kind == 0
        val response = RemoteClient.fetchVodItems(
            isMovies, playlistId, category.playlistUrl, query, stalkerCategoryId, category.stalkerGenreId ?: 0L, 1,
        )
        val found = ArrayList<Any>()
        for (item in response?.items.orEmpty()) {
            val stalkerId = item.categoryId?.trim()?.toLongOrNull()
            val categoryId = categories.firstOrNull { it.stalkerId == stalkerId }?.id
            val row = if (isMovies) {
                VodRepository.insertVodItem(playlistId, categoryId, token, item)
            } else {
                SeriesRepository.saveVodItem(playlistId, categoryId, token, item)
            }
            if (row != null) found.add(row)
        }
        collector.emit(found)
    }
}
