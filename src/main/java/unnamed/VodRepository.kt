/*
 * Reads movies from the database as flows, resolves Xtream Codes details and stream addresses, and
 * keeps in-memory caches of Stalker VOD items. A Stalker category becomes a list of placeholder
 * entries from filterVodItems, each holding only an item index. getVodEntry looks that index up in
 * the page cache and, on a miss, fetchVodEntry loads the page under a lock bound to its key, then
 * insertVodItem stores the item as a movie row. Pages hold 14 items and are keyed by
 * VodCacheKey(page, playlistId, stalkerId, stalkerGenreId), so an index maps to page index / 14 +
 * 1 and slot index % 14. Xtream parameters are read as JSON from the playlist URL after an
 * optional "xc:" prefix.
 */
package unnamed

import android.database.SQLException
import android.util.LruCache
import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.data.network.stalker.VodItem
import ar.zalvilin.core.data.network.xtreamcodes.VodInfo
import ar.zalvilin.core.data.network.xtreamcodes.XtreamCodes
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

object VodRepository {
    // Cache of loaded entries keyed by entry id
    val sizedLruLazy: Lazy<Any?> = lazy(DeviceProbe(28)::getData)

    // Cache of VOD item pages keyed by VodCacheKey
    val lruCacheLazy: Lazy<Any?> = lazy(DeviceProbe(29)::getData)
    /**
     * Guards loadCachedEntry so only one caller at a time goes on to load an entry that is missing
     * from sizedLruLazy.
     */
    val movieFetcher = Mutex()

    // Two locks, each bound to the cache key that is currently fetched with it
    val keyedPairs = arrayOf<Pair<VodCacheKey?, Mutex>>(Pair(null, Mutex()), Pair(null, Mutex()))
    val pendingFetches = ConcurrentHashMap<Any, Any>()

    /**
     * Reading this property creates the cache on first access through lruCacheLazy and casts it to
     * the page cache type used by getCachedVodItem.
     */
    @Suppress("UNCHECKED_CAST")
    val cache: LruCache<VodCacheKey, Pair<*, *>>
        get() = lruCacheLazy.value as LruCache<VodCacheKey, Pair<*, *>>

    /**
     * Makes one placeholder CacheEntry (id 0) per item slot of each matching category, carrying
     * playlist and category data plus the running index i. A category with itemCount 3 yields
     * three entries with indices 0, 1 and 2, which getVodEntry later turns into real items.
     */
    @JvmStatic
    fun filterVodItems(category: SeriesCategory3, list: List<MovieCategory2>, includeAllVod: Boolean): List<CacheEntry> {
        val kind = category.type
        // Category types 1, 4 and 5 never produce Stalker placeholders.
        if (kind == 1 || kind == 5 || kind == 4) {
            return emptyList()
        }
        val arrayList = ArrayList<CacheEntry>()
        // In this mode only the synthetic "all VOD" category is matched
        val isAllVodCategory = category.type == 2 && includeAllVod
        for (item in list) {
            // Items with no stalkerId or itemCount, or from another playlist, are skipped whatever
            // the category filter says.
            if (item.stalkerId != null && item.playlistId == category.playlistId && item.itemCount != null && (
                        if (isAllVodCategory) {
                            item.categoryName == "__all_vod_category_name__"
                        } else {
                            // Category filter
                            item.categoryId == category.id && item.hasDisplayableName() &&
                                    // visibility filter
                                    (item.isVisible == true || !FeatureFlags.showHidden)
                        })) {
                val itemCount = item.itemCount
                // An itemCount of 0 adds nothing for that category.
                for (i in 0 until itemCount) {
                    arrayList.add(
                        CacheEntry(
                            0,
                            item.playlistId,
                            item.playlistName,
                            item.playlistPosition,
                            item.categoryId,
                            null,
                            null,
                            "",
                            null,
                            null,
                            null,
                            null,
                            null,
                            i,
                            null
                        )
                    )
                }
            }
        }
        return arrayList
    }

    /**
     * Wraps a query flow over the movies table, with an empty list as the value passed to asFlow.
     */
    fun loadMovies(): Flow<Any?> {
        return FeatureFlags.asFlow(
            ChannelSortingSummary.createFlow(
                TvPlayerDatabase.getDatabase().flowCoordinator().scope,
                arrayOf("movies"),
                AllMoviesQuery(2, null, 14)
            ), emptyList<Any>()
        )
    }

    /**
     * Returns null unless the movie exists and its Xtream parameters and stream id can be found,
     * either from its xcId and playlist JSON or, failing that, from a movie URL.
     */
    suspend fun getVodInfo(id: Long): VodInfo? {
        val coordinator = TvPlayerDatabase.getDatabase().flowCoordinator()
        val movieWithPlaylist = QueryRunner.execute(
            MovieQuery(id, coordinator, null, 1),
            coordinator.scope,
            true,
            false
        ) as MovieForPlayer?
        if (movieWithPlaylist != null) {
            val xcId = movieWithPlaylist.xcId
            if (xcId != null) {
                val playlistUrl = movieWithPlaylist.playlistUrl
                val playlistId = movieWithPlaylist.playlistId
                val params = try {
                    // If "xc:" is absent, substringAfter returns the whole string, so both
                    // "xc:{...}" and "{...}" reach the JSON parser as "{...}".
                    val substringAfter = playlistUrl.substringAfter("xc:", playlistUrl)
                    val fromJson =
                        TelemetryUpdateInstall.moshi().adapter(XtreamCodes.Params::class.java)
                            .fromJson(substringAfter)
                    fromJson?.copy(playlistId)
                } catch (e: Exception) {
                    // Malformed JSON is logged and handled like missing parameters, so the method
                    // returns null rather than throwing.
                    Logger4.error(e)
                    null
                }

                if (params == null) {
                    return null
                }
                return EncoderContext.loadXtreamVodInfo(params, xcId)
            }
            val url2 = movieWithPlaylist.url
            if (url2 == null) {
                return null
            }
            // Only URLs containing "/movie/" or "/movies/" (case sensitive) are parsed. Any other
            // URL gives null.
            val xtreamParms =
                if (url2.contains("/movie/", false) || url2.contains(
                        "/movies/",
                        false
                    )
                ) XtreamUrlParser.parse(0, url2) else null

            if (xtreamParms == null) {
                return null
            }
            // The parser's pair holds the parameters first and the numeric stream id second.
            return EncoderContext.loadXtreamVodInfo(
            xtreamParms.first as XtreamCodes.Params,
            (xtreamParms.second as Number).toInt())
        }
        return null
    }

    /**
     * Suspends until DatabaseTask has run on the IO dispatcher.
     */
    suspend fun runDatabaseTask(id: Long, relatedId: Long?) {
        CoroutineLauncher.withContext(DispatcherHolder.IO, DatabaseTask(id, relatedId, null, 4))
    }

    /**
     * Chooses the query from the category's type. Each flow is given the tables it reads, and any
     * type not listed here throws.
     */
    fun observeCategoryMovies(
        category: SeriesCategory3,
        collection: Collection<*>
    ): Flow<Any?>? {
        val playlistId = category.playlistId
        val categoryId = category.id
        // CategoryType Routing
        val dstContinuation = when (StringFormatter.type(category.type)) {
            1 ->
                ChannelSortingSummary.createFlow(
                    TvPlayerDatabase.getDatabase().flowCoordinator().scope,
                    arrayOf("movies", "playlists", "movie_categories"),
                    ContentDbCallLambda(
                        playlistId,
                        AppSettings.getSessionLimit(),
                        null,
                        5
                    )
                )

            // A categoryId of 0 selects every movie of the playlist instead of one category.
            2 ->
                if (categoryId != 0L) ChannelSortingSummary.createFlow(
                    TvPlayerDatabase.getDatabase().flowCoordinator().scope,
                    arrayOf("movies", "playlists", "movie_categories"),
                    DaoQueryContinuation(categoryId, null, 19)
                ) else ChannelSortingSummary.createFlow(
                    TvPlayerDatabase.getDatabase().flowCoordinator().scope,
                    arrayOf("movies", "playlists"),
                    DaoQueryContinuation(playlistId, null, 24)
                )

            3 ->
                ChannelSortingSummary.createFlow(
                    TvPlayerDatabase.getDatabase().flowCoordinator().scope,
                    arrayOf("movies", "playlists", "movie_categories"),
                    AllMoviesQuery(2, null, 15)
                )

            // Builds SQL at run time: favorites, plus the movies whose ids are in the collection,
            // bound as one parameter each.
            4 -> {
                val databaseCoordinator = TvPlayerDatabase.getDatabase().flowCoordinator()
                val stringBuilder = StringFormatter.startSql(
                    """
        SELECT m.id, m.playlist_id, p.name playlist_name, p.position playlist_position, m.category_id, m.xc_id, m.stalker_id,
        m.name, length(m.image) image_length, NULL stalker_poster_url, m.rating, m.added_time,
        c.position_in_playlist category_position_in_playlist, m.position_in_category, m.is_favorite
        FROM movies m
        INNER JOIN playlists p ON m.playlist_id == p.id
        LEFT OUTER JOIN movie_categories c ON m.category_id == c.id
        WHERE p.is_enabled == 1
            AND m.deleted_time IS NULL
            AND c.deleted_time IS NULL
            AND (m.is_favorite == 1 OR m.id IN ("""
                )
                // One placeholder per id in the collection
                MathUtils.appendPlaceholders(
                    collection.size,
                    stringBuilder
                )
                // Closes the IN list and the OR group, then adds the visibility condition, where a
                // missing category counts as visible through IFNULL.
                val sql = StringFormatter.collapseLines(
                    stringBuilder.append("))").append("\n")
                        .append("            AND IFNULL(c.is_visible, 1) == 1"), "\n", "        "
                )
                ChannelSortingSummary.createFlow(
                    databaseCoordinator.scope,
                    arrayOf("movies", "playlists", "movie_categories"),
                    DynamicMoviesQuery(sql, collection, null, 0)
                )
            }

            else -> {
                // Reached for any type the routing does not handle, so callers must pass one of
                // types 1 to 4.
                throw IllegalStateException(
                    "Unhandled category type: " + Utils.playlistTypeName(category.type)
                )
            }
        }
        return FeatureFlags.asFlow(dstContinuation, emptyList<Any>())
    }


    /**
     * Emits the single movie for the id, with null as the value passed to asFlow.
     */
    fun observeMovieById(id: Long): Flow<Any?>? {
        val coordinator = TvPlayerDatabase.getDatabase().flowCoordinator()
        return FeatureFlags.asFlow(
            ChannelSortingSummary.createFlow(
                coordinator.scope,
                arrayOf("movies", "playlists", "movie_categories"),
                MovieQuery(id, coordinator, null, 2)
            ), null)
    }

    /** Under its own JVM name, so the Java form below can carry the name Java callers use. */
    @JvmName("getCachedVodItemPair")
    fun getCachedVodItem(
        index: Int,
        playlistId: Long,
        stalkerId: Long,
        stalkerGenreId: Long
    ): Pair<String?, VodItem>?
    {
        // Items are cached in pages of 14
        val key = VodCacheKey(index / 14 + 1, playlistId, stalkerId, stalkerGenreId)
        // With index 30 the key is page 3 and the slot is 30 % 14 = 2.
        val moviePair = cache.get(key)

        if (moviePair != null) {
            val url = moviePair.first as String?
            val item = (moviePair.second as List<*>).getOrNull(index % 14) as VodItem?
            if (item != null) {
                // A hit needs both the cached page and that slot. A short last page gives null
                // through getOrNull.
                return Pair(url, item)
            }
        }
        return null
    }

    /**
     * getCachedVodItem for Java callers (BaseItemHolder), which read the hit as an ArgPair
     * (stream type or URL first, item second) from a static call.
     */
    @JvmStatic
    @JvmName("getCachedVodItem")
    fun getCachedVodItemArgPair(
        index: Int,
        playlistId: Long,
        stalkerId: Long,
        stalkerGenreId: Long
    ): ArgPair<String?, VodItem>? =
        getCachedVodItem(index, playlistId, stalkerId, stalkerGenreId)?.let { ArgPair(it.first, it.second) }

    // Returns the stream URL of a movie; Stalker items are resolved on the IO dispatcher
    suspend fun buildStreamUrl(movie: MovieForPlayer, xcIdOverride: Int, ext: String?): Any?
    {
        // A nonzero override selects the Xtream path and is used as the stream id instead of the
        // movie's own fields.
        if (xcIdOverride != 0)
        { // xc playlist
            val playlistId = movie.playlistId
            val playlistUrl = movie.playlistUrl
            val xcId = xcIdOverride
            val params = try {
                val encodedUrl = playlistUrl.substringAfter("xc:", playlistUrl)
                TelemetryUpdateInstall.moshi().adapter(XtreamCodes.Params::class.java).fromJson(encodedUrl)?.copy(playlistId)
            } catch (e: Exception) {
                Logger4.error(e)
                null
            }
            return if (params == null) null
            else {
                // An ext of "mkv" gives a path ending "/movie/user/pass/123.mkv". A null or empty
                // ext adds no suffix.
                val suffix = if (ext == null || ext.isEmpty()) "" else ".$ext"
                "${params.serverUrl}/movie/${params.username}/${params.password}/$xcId$suffix"
            }
        }

        // A Stalker movie needs a stalkerType and a current VodItem in its observer. Otherwise the
        // address is resolved on IO through MultiStateCoroutine.
        if (movie.stalkerId != null) {
            if (movie.stalkerType == null) return null
            if (movie.observer.value as VodItem? == null) return null

            return CoroutineLauncher.withContext(Dispatchers.IO, MultiStateCoroutine(movie, null, 23))
        }
        // Any other movie uses its stored URL, which may be null.
        return movie.url
    }

    /**
     * The stream address of a Stalker movie (MultiStateCoroutine case 23): the portal's create_link
     * for the cmd of its stored VodItem, with no episode.
     */
    suspend fun resolveStreamUrl(playlistId: Long, playlistUrl: String?, stalkerType: String?, item: VodItem): String? {
        // Returns null when the item has no cmd or the playlist has no URL. The item id is sent as
        // text.
        val cmd = item.cmd ?: return null
        return RemoteClient.resolveUrl(playlistId, playlistUrl ?: return null, stalkerType, item.id.toString(), cmd,
            item.name, null, 0, 0)
    }

    suspend fun fetchVodEntry(
        playlistId: Long,
        stalkerType: String?,
        stalkerId: Long,
        stalkerGenreId: Long,
        index: Int
    ) : Serializable?
    {
        // Index 15 gives page 2, the same page the cache lookup computes.
        val page = index / 14 + 1
        val cacheKey = VodCacheKey(page, playlistId, stalkerId, stalkerGenreId)

        // Two locks are shared by all callers, so at most two different pages are fetched at once.
        val menu = keyedPairs

        // Reuse the lock already bound to this key
        var nativeIndex = -1
        var i = 0
        while (true) {
            if (i > menu.lastIndex) {
                break
            }
            // The search matches the bound key with equals on VodCacheKey.
            if (menu[i].first == cacheKey) {
                nativeIndex = i
                break
            }
            i++
        }
        if (nativeIndex == -1)
        {
            // Otherwise bind a free lock to this key, or fall back to the first one
            var start = -1
            var j = 0
            while (j <= menu.lastIndex) {
                if (!menu[j].second.isLocked) {
                    start = j
                    break
                }
                j++
            }
            if (start != -1) {
                // Only the key bound to the lock changes. The Mutex stays the same, so later
                // callers with this key find and wait on it.
                menu[start] = Pair(cacheKey, menu[start].second)
                nativeIndex = start
            } else {
                // When both locks are held, lock 0 is used without rebinding, so this caller waits
                // behind whatever fetch holds it.
                nativeIndex = 0
            }
        }
        val lock = menu[nativeIndex].second

        // The cache is checked again under the lock, so a caller that waited for the same key
        // finds the page the earlier holder stored and makes no second request.
        lock.lock()
        try {
            // Holder that fetchMovieItems fills with the (url, item) pair for the requested index.
            val item = ResultHolder2(0)

            item.value = getCachedVodItem(index,
                playlistId,
                stalkerId,
                stalkerGenreId,
            )
            if (item.value == null) {
                withContext(Dispatchers.IO) {
                    fetchMovieItems(playlistId, stalkerType.orEmpty(), stalkerId, stalkerGenreId, page, index, item, cacheKey)
                }
            }
            return item.value as Pair<*, *>?
        } finally {
            // The lock is released even when the fetch throws or the coroutine is cancelled.
            lock.unlock()
        }
    }

    suspend fun insertVodItem(
        playlistId: Long,
        currentCategoryId: Long?,
        continuation: String?,
        item: VodItem
    ): CacheEntry? {
        // Series items are never stored as movies.
        if (item.isSeries) {
            return null
        }
        // Only SQLException is logged and turned into null. Other exceptions reach the caller.
        return try {
            QueryRunner.execute<Any?>(
                VodLoadSuspend(item, playlistId, currentCategoryId, continuation, null, 1),
                TvPlayerDatabase.getDatabase(), false, true
            ) as CacheEntry?
        } catch (e: SQLException) {
            Logger4.error(e)
            null
        }
    }

    suspend fun getVodEntry(category: MovieCategory2, index: Int): CacheEntry?
    {
        // Both ids must be non-null, so calling this for a category without Stalker ids throws
        // NullPointerException.
        val stalkerGenreId = category.stalkerGenreId!!
        val stalkerId = category.stalkerId!!
        // The page cache is tried first without any lock. fetchVodEntry runs only on a miss.
        var inner = getCachedVodItem(
            index,
            category.playlistId,
            stalkerId,
            stalkerGenreId
        ) ?: fetchVodEntry(
            category.playlistId,
            category.stalkerType,
            stalkerId,
            stalkerGenreId,
            index,
        ) as Pair<*, *>?
        if (inner == null) return null
        // The first value of the pair is passed on as the continuation string for the stored row.
        return insertVodItem(category.playlistId, category.categoryId, inner.first as String?, inner.second as VodItem)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun loadCachedEntry(entry: CacheEntry): Any? {
        val item = ResultHolder2(0)
        // Fast path: a cached entry is returned without taking movieFetcher.
        item.value = (sizedLruLazy.value as LruCache<Long, Any>).get(entry.id)
        if (item.value != null) return item.value
        movieFetcher.lock()
        try {
            // Check again now that the lock is held
            item.value = (sizedLruLazy.value as LruCache<Long, Any>).get(entry.id)
            if (item.value == null) {
                // SuspendTaskLambda runs on the IO dispatcher and puts its result into the holder
                // that is returned below.
                CoroutineLauncher.withContext(Dispatchers.IO, SuspendTaskLambda(item, entry, null, 7))
            }
        } finally {
            movieFetcher.unlock()
        }
        return item.value
    }
}
