/*
 * Fetches one page of movie or series VOD items for a playlist, returns one chosen item with the
 * playlist token through a result holder, and caches the whole page. Each function loads the
 * playlist, takes the token parsed from its URL, fetches the page, picks an item, caches the page
 * and may then update category counts. A missing playlist, token, response or item ends the call
 * silently before the holder is set.
 */
package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.data.network.stalker.VodItem

suspend fun fetchMovieItems(
    playlistId: Long,
    searchTerm: String,
    categoryId: Long,
    genreId: Long,
    page: Int,
    startIndex: Int,
    result: ResultHolder2,
    cacheKey: VodCacheKey
) {
    val db = TvPlayerDatabase.Companion.getDatabase()
    // Returns without touching the holder or cache when no playlist is loaded for playlistId.
    val playlist = QueryRunner.performSuspending<Playlist?>(PlaylistLoader(playlistId, db.programDao(), null, 0), db.programDao().database, true, false) ?: return
    val token = TvgDatabaseProvider.parseStalkerParams(playlist.url)?.token ?: return
    val response = RemoteClient.fetchVodItems(
        isMovies = true,
        playlistId = playlistId,
        url = playlist.url,
        query = searchTerm,
        categoryId = categoryId,
        genreId = genreId,
        page = page
    ) ?: return
    val items = response.items
    // The modulo keeps the index between 0 and 13, so startIndex 30 selects position 2 of the
    // page.
    val item = items?.let { CollectionUtils.pickItem(startIndex % 14, it) as VodItem? } ?: return
    result.value = Pair(token, item)
    val cache = VodRepository.cache
    var alreadyCached = false
    // Only playlist, category and genre are compared, so an entry for another page or search term
    // still counts as a match.
    val keys = cache.snapshot().keys
    for (k in keys) {
        if (k.playlistId == playlistId && k.categoryId == categoryId && k.genreId == genreId) {
            alreadyCached = true
            break
        }
    }
    // The page is stored before the early return, so it is cached whether or not a match was
    // found.
    cache.put(
        cacheKey,
        Pair(token, items)
    )
    if (alreadyCached) return
    // Runs only for the first cached page of this playlist, category and genre; a missing total is
    // passed as 0, and the 1 here differs from the 2 passed by fetchSeriesItems.
    QueryRunner.run(
        UpdateCategoryCountsCoroutine(
            response.js?.totalItems ?: 0,
            playlistId,
            categoryId,
            genreId,
            1
        ) as Function2<*, *, *>, TvPlayerDatabase.Companion.getDatabase().cacheStateHolder().database,
        false,
        true
    )
}

/**
 * Same flow as fetchMovieItems, but requests series, writes result.kind, uses the series cache and
 * runs the counts update against the series category database.
 */
suspend fun fetchSeriesItems(
    playlistId: Long,
    searchTerm: String,
    categoryId: Long,
    genreId: Long,
    page: Int,
    startIndex: Int,
    result: ResultHolder2,
    cacheKey: VodItemKey
) {
    val db = TvPlayerDatabase.Companion.getDatabase()
    val playlist = QueryRunner.performSuspending<Playlist?>(PlaylistLoader(playlistId, db.programDao(), null, 0), db.programDao().database, true, false) ?: return
    val token = TvgDatabaseProvider.parseStalkerParams(playlist.url)?.token ?: return
    val response = RemoteClient.fetchVodItems(
        isMovies = false,
        playlistId = playlistId,
        url = playlist.url,
        query = searchTerm,
        categoryId = categoryId,
        genreId = genreId,
        page = page
    ) ?: return
    val items = response.items
    val item = items?.let { CollectionUtils.pickItem(startIndex % 14, it) as VodItem? } ?: return
    result.kind = ArgPair(token, item)
    val cache = SeriesRepository.getSeriesCache()
    var alreadyCached = false
    val keys = cache.snapshot().keys
    for (k in keys) {
        if (k.playlistId == playlistId && k.categoryId == categoryId && k.genreId == genreId) {
            alreadyCached = true
            break
        }
    }
    cache.put(
        cacheKey,
        ArgPair(token, items)
    )
    if (alreadyCached) return
    QueryRunner.run(
        UpdateCategoryCountsCoroutine(
            response.js?.totalItems ?: 0,
            playlistId,
            categoryId,
            genreId,
            2
        ) as Function2<*, *, *>,
        TvPlayerDatabase.Companion.getDatabase().seriesCategoryDao().database,
        false,
        true
    )
}
