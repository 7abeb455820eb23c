package unnamed

import kotlin.coroutines.Continuation

/**
 * The combine transforms of the search's movie (kind 3) and series (kind 4) sections: the latest
 * results (CacheEntry or SeriesForList rows, search order) with the view model's page value, which
 * only makes the section come again; the rows by playlist (SearchData's moviesMap, seriesMap).
 */
class CombineTransform(
    arity: Int,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(results: Any?, page: Any?, completion: Any?): Any? = byPlaylist(results as List<*>)
}

/** The rows of a search section by their playlist's id, playlists in the order of their first row. */
internal fun byPlaylist(rows: List<*>): Map<Long, List<Any?>> = rows.groupBy {
    when (it) {
        is CacheEntry -> it.playlistId
        is SeriesForList -> it.playlistId
        is ChannelForTvGuide -> it.playlistId
        else -> 0L
    }
}
