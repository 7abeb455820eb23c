package unnamed

import android.database.SQLException
import android.util.LruCache
import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.data.network.stalker.VodItem
import ar.zalvilin.core.data.network.xtreamcodes.XtreamCodes
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * Repository for series: in-memory caches of series details and Stalker VOD pages,
 * database queries for series lists and episode lookups.
 */
@Suppress("TooManyFunctions")
object SeriesRepository {

    /** Series details with the time they were fetched, keyed by series id. */
    @JvmField
    val paramsCache: Lazy<LruCache<Long, ArgPair<SeriesDetails?, Long?>>> = lazy { LruCache<Long, ArgPair<SeriesDetails?, Long?>>(100) }

    /** Pages of Stalker VOD items (with their Stalker type), keyed by [VodItemKey]. */
    @JvmField
    val seriesCache: Lazy<LruCache<VodItemKey, ArgPair<String, List<VodItem>>>> = lazy { LruCache<VodItemKey, ArgPair<String, List<VodItem>>>(100) }

    @JvmField
    val fetchMutexGate = Mutex()

    /** Two request slots; each slot remembers the key it is loading and guards it with its own lock. */
    @JvmField
    val requestSlots = arrayOf<ArgPair<VodItemKey?, Mutex>>(
        ArgPair(null, Mutex()),
        ArgPair(null, Mutex())
    )

    @JvmField
    val inFlight: ConcurrentHashMap<Any, Any> = ConcurrentHashMap()

    /**
     * Returns the cached details of a series, or null if they are not cached or older than four hours.
     */
    fun getFreshCache(seriesId: Long): SeriesDetails? {
        val entry = paramsCache.value[seriesId] ?: ArgPair(null, null)
        val details = entry.first
        val timestamp = entry.second
        // Entries up to 14,400,000 ms old (exactly four hours) still count as fresh. A cached
        // entry with details is expected to carry a timestamp.
        return if (details != null && System.currentTimeMillis() - timestamp!! <= 4 * 60 * 60 * 1000L) details else null
    }

    /**
     * Builds the stream URL of an episode: from the Xtream Codes parameters of the playlist
     * when the series has no Stalker id, otherwise by loading it on the IO dispatcher.
     */
    suspend fun buildSeriesUrl(series: SeriesForPlayer, episodeId: Int, ext: String?): String? {
        if (series.stalkerId == null) {
            val playlistId = series.playlistId
            val source = series.playlistUrl
            val params = try {
                // Without the "xc:" prefix, the whole string is parsed. Any parse failure results
                // in a null URL.
                val json = source.substringAfter("xc:")
                TelemetryUpdateInstall.moshi().adapter(XtreamCodes.Params::class.java).fromJson(json)
                    ?.copy(playlistId = playlistId)
            } catch (e: Exception) {
                null
            }
            return if (params != null) {
                // For example, ext "mkv" gives ".../series/user/pass/123.mkv". A null or empty ext
                // adds no suffix.
                val extension = if (!ext.isNullOrEmpty()) ".$ext" else ""
                "${params.serverUrl}/series/${params.username}/${params.password}/$episodeId$extension"
            } else null
        }

        return if (series.isFavorite != null) {
            withContext(Dispatchers.IO) { PlaybackUrlCoroutine(series, episodeId) }
        } else null
    }

    /**
     * Keeps the started episode and the time it was turned on as the series' last episode (the
     * columns last_episode_xc_id and last_turn_on_time, which the series cleanup reads).
     */
    fun saveProgress(episodeXcId: Int, seriesId: Long, time: Long) {
        TvPlayerDatabase.getDatabase().openHelper.writableDatabase.execSQL(
            "UPDATE series SET last_episode_xc_id = ?, last_turn_on_time = ? WHERE id == ?",
            arrayOf<Any?>(episodeXcId, time, seriesId)
        )
    }

    fun getSeriesCache(): LruCache<VodItemKey, ArgPair<String, List<VodItem>>> {
        return seriesCache.value
    }

    /** Observes all series. */
    fun observeAllSeries(): Flow<Any?> = FeatureFlags.asFlow(
        ChannelSortingSummary.createFlow(
            TvPlayerDatabase.instance().seriesDao().owner,
            arrayOf("series"),
            DaoQueryLambda(2, null, 6)
        ),
        emptyList<Any>()
    )

    /** Returns the cached VOD item at [index] together with its Stalker type, if its page is cached. */
    @JvmStatic
    fun getCachedItem(index: Int, playlistId: Long, stalkerId: Long, parentStalkerId: Long): ArgPair<String, VodItem>? {
        // Items are cached in pages of 14; page numbers start at 1
        val chunkIndex = index / 14 + 1
        // For example, index 30 is in page 3 at position 30 % 14 = 2. A page shorter than 14 items
        // yields null for positions past its end.
        val cacheKey = VodItemKey(chunkIndex, playlistId, stalkerId, parentStalkerId)
        val entry = getSeriesCache()[cacheKey]
        if (entry != null) {
            val stalkerType = entry.first
            val items = entry.second
            val item = items.getOrNull(index % 14)
            if (item != null) {
                return ArgPair(stalkerType, item)
            }
        }
        return null
    }

    /** Observes the series of a playlist. */
    fun observeSeriesForPlaylist(playlistId: Long): Flow<Any?> {
        val dao = TvPlayerDatabase.instance().seriesDao()
        return FeatureFlags.asFlow(
            ChannelSortingSummary.createFlow(
                dao.owner,
                arrayOf("series", "playlists", "series_categories"),
                SeriesQuery(playlistId, dao, null, 1)
            ),
            null
        )
    }

    /**
     * Creates empty list entries for Stalker categories whose items are loaded on demand,
     * one entry per item of each matching category.
     */
    fun createPlaceholders(
        filter: SeriesCategory3,
        categories: List<GroupItem>,
        showAll: Boolean
    ): List<SeriesForList> {
        val type = filter.type
        if (type == 1 || type == 5 || type == 4) {
            return emptyList()
        }
        val result = ArrayList<SeriesForList>()
        // In this mode only the catch-all category matches, and the selected category id is
        // ignored.
        val matchAllCategory = filter.type == 2 && showAll
        for (category in categories) {
            if (category.stalkerId != null && category.playlistId == filter.playlistId &&
                category.itemCount != null && (if (matchAllCategory) {
                    category.groupName == "__all_vod_category_name__"
                } else {
                    category.id == filter.id && category.visible != false &&
                        (category.visible == true || !FeatureFlags.showHidden)
                })
            ) {
                // Each item gets one placeholder with id 0 and its position in the category. A
                // count of 0 adds nothing.
                val count: Int = category.itemCount
                for (position in 0 until count) {
                    result.add(
                        SeriesForList(
                            0L, category.playlistId, category.playlistName,
                            category.playlistPosition, category.id, null, null,
                            null, "", null, null, null, null, null, position, null
                        )
                    )
                }
            }
        }
        return result
    }

    /** Observes the series selected by [filter]; [ids] are the extra series shown with the favorites. */
    fun observeSeries(filter: SeriesCategory3, ids: Collection<Long>): Flow<Any?> {
        val playlistId = filter.playlistId
        val categoryId = filter.id
        val type = filter.type
        val flow = when (StringFormatter.ordinalOf(type)) {
            1 -> {
                val dao = TvPlayerDatabase.instance().seriesDao()
                val sortOrder = AppSettings.getGroupingMode()
                ChannelSortingSummary.createFlow(
                    dao.owner,
                    arrayOf("series", "playlists", "series_categories"),
                    ContentDbCallLambda(playlistId, sortOrder, null, 14)
                )
            }
            2 -> if (categoryId != 0L) {
                ChannelSortingSummary.createFlow(
                    TvPlayerDatabase.instance().seriesDao().owner,
                    arrayOf("series", "playlists", "series_categories"),
                    PlaylistDataQuery(categoryId, null, 22)
                )
            } else {
                ChannelSortingSummary.createFlow(
                    TvPlayerDatabase.instance().seriesDao().owner,
                    arrayOf("series", "playlists"),
                    PlaylistDataQuery(playlistId, null, 27)
                )
            }
            3 -> ChannelSortingSummary.createFlow(
                TvPlayerDatabase.instance().seriesDao().owner,
                arrayOf("series", "playlists", "series_categories"),
                DaoQueryLambda(2, null, 7)
            )
            4 -> {
                val dao = TvPlayerDatabase.instance().seriesDao()
                val builder = StringFormatter.newBuilder("\n        SELECT s.id, s.playlist_id, p.name playlist_name, p.position playlist_position, s.category_id, s.xc_id, s.stalker_id,\n        c.stalker_type, s.name, length(s.image) image_length, NULL stalker_poster_url, s.rating, s.last_modified_time,\n        c.position_in_playlist category_position_in_playlist, s.position_in_category, s.is_favorite\n        FROM series s\n        INNER JOIN playlists p ON s.playlist_id == p.id\n        LEFT OUTER JOIN series_categories c ON s.category_id == c.id\n        WHERE p.is_enabled == 1\n            AND s.deleted_time IS NULL\n            AND c.deleted_time IS NULL\n            AND (s.is_favorite == 1 OR s.id IN (")
                // One bind placeholder per id
                MathUtils.appendPlaceholders(ids.size, builder)
                // This closes the IN list and the OR group before adding the visibility condition.
                val sql = StringFormatter.collapseLines(
                    builder.append("))").append("\n").append("            AND IFNULL(c.is_visible, 1) == 1"),
                    "\n",
                    "        "
                )
                ChannelSortingSummary.createFlow(
                    dao.owner,
                    arrayOf("series", "playlists", "series_categories"),
                    SqlQuery(sql, ids, null, 1)
                )
            }
            else -> error("Unhandled category type: " + Utils.playlistTypeName(type))
        }
        // Observers get an empty list until the first query result arrives.
        return FeatureFlags.asFlow(flow, emptyList<Any>())
    }

    /**
     * Finds the episode to play for a series: the episode after [episodeId] when it is almost
     * watched to the end, otherwise that episode itself; falls back to the first episode.
     */
    suspend fun getResumeEpisode(
        seriesId: Long,
        episodeId: Int?,
        progress: LinkedHashMap<Int, EpisodeLastPlayed>
    ): EpisodeToPlay? {
        val details = fetchSeriesInfo(seriesId, null)
        if (episodeId != null) {
            val watched = progress[episodeId]
            val resumePosition =
                if (watched != null && watched.positionMs >= 10000L && watched.durationMs - watched.positionMs >= 180000L) {
                    watched.positionMs
                } else null
            val hasResumePosition = resumePosition != null
            // Less than three minutes left: continue with the next episode
            val almostFinished = watched != null && watched.durationMs - watched.positionMs < 180000L
            @Suppress("UNCHECKED_CAST")
            val seasons = details?.seasonToEpisodesMap as Map<SeriesDetailsKey, List<EpisodeDetails>>?
            if (seasons != null) {
                var passedCurrent = false
                for ((season, episodes) in seasons) {
                    // After the almost-finished episode is passed, the next episode matches, even
                    // if it is the first one of the following season. If that episode was the last
                    // of the series, nothing matches and the code falls back to the first episode.
                    episodes.forEachIndexed { index, episode ->
                        val matches = if (!passedCurrent) {
                            if (episode.xcId == episodeId) {
                                if (!almostFinished) {
                                    true
                                } else {
                                    passedCurrent = true
                                    false
                                }
                            } else false
                        } else true
                        if (matches) {
                            // Without an episode number, use the 1-based position within the
                            // season.
                            val number = episode.episodeNumber ?: (index + 1)
                            return EpisodeToPlay(seriesId, season.id, number, episode, hasResumePosition)
                        }
                    }
                }
            }
        }
        // The fallback always reports episode number 1, whatever the episode's own number is.
        @Suppress("UNCHECKED_CAST")
        return (details?.seasonToEpisodesMap as Map<SeriesDetailsKey, List<EpisodeDetails>>?)?.entries?.firstOrNull()?.let { entry ->
            entry.value.firstOrNull()?.let { episode ->
                EpisodeToPlay(seriesId, entry.key.id, 1, episode, false)
            }
        }
    }

    /** Loads the item at [index] of a Stalker category (from the cache or the portal) and saves it as a series. */
    suspend fun loadEpisode(category: GroupItem, index: Int): SeriesForList? {
        val playlistId = category.playlistId
        val parentStalkerId = category.stalkerGenreId
        val stalkerId = category.stalkerId
        // Both Stalker ids must be set on the category, or this throws.
        val vodItem = getCachedItem(index, playlistId, stalkerId!!, parentStalkerId!!)
            ?: fetchVodItem(category.playlistId, category.stalkerType, stalkerId, parentStalkerId, index)
            ?: return null

        return saveVodItem(category.playlistId, category.id, vodItem.first, vodItem.second)
    }

    /** Saves the item to the database and returns the corresponding SeriesForList, or null on a database error. */
    suspend fun saveVodItem(
        playlistId: Long,
        categoryId: Long?,
        stalkerType: String?,
        vodItem: VodItem
    ): SeriesForList? {
        // Items that are not series are never written to the database.
        if (!vodItem.isSeries) return null
        return try {
            val database = TvPlayerDatabase.instance()
            QueryRunner.execute<Any?>(VodLoadSuspend(vodItem, playlistId, categoryId, stalkerType, null, 3), database, false, true) as SeriesForList?
        } catch (e: SQLException) {
            null
        }
    }

    /** Returns the series details from the cache, or loads them while holding [fetchMutexGate]. */
    suspend fun fetchSeriesInfo(seriesId: Long, series: SeriesForList?): SeriesDetails? {
        val result = Ref.ObjectRef<SeriesDetails?>()
        result.element = getFreshCache(seriesId)
        if (result.element != null) {
            return result.element
        }
        val gate: Mutex = fetchMutexGate
        // This one gate covers every series id, so only one details load runs at a time.
        gate.lock()
        try {
            // Another caller may have loaded the details while this one waited
            result.element = getFreshCache(seriesId)
            if (result.element == null) {
                withContext(Dispatchers.IO, SeriesInfoLoader(series, seriesId, result, null))
            }
        } finally {
            // Unlocking in finally keeps a failed or cancelled load from leaving the gate locked.
            gate.unlock(null)
        }
        return result.element
    }

    /**
     * Loads the page of VOD items that contains [index]. Requests for the same page share a
     * slot; otherwise a free slot is taken, or the first one when both are busy.
     */
    suspend fun fetchVodItem(
        playlistId: Long,
        stalkerType: String?,
        stalkerId: Long,
        parentStalkerId: Long,
        index: Int
    ): ArgPair<String, VodItem>? {
        // This uses the same paging as getCachedItem, so the slot key and the cache key match.
        val chunkIndex = index / 14 + 1
        val key = VodItemKey(chunkIndex, playlistId, stalkerId, parentStalkerId)
        val slots = requestSlots
        // A request for a page that a slot is already loading waits on that slot's lock. Once the
        // lock is released, the page is normally in the cache and is read there.
        var slotIndex = slots.indexOfFirst { it.first == key }
        if (slotIndex == -1) {
            // A page not yet being loaded takes a free slot and records its key there. When both
            // slots are busy it waits on slot 0 without changing that slot's key.
            slotIndex = slots.indexOfFirst { !it.second.isLocked }
            if (slotIndex != -1) {
                slots[slotIndex] = ArgPair(key, slots[slotIndex].second)
            } else {
                slotIndex = 0
            }
        }
        val gate = slots[slotIndex].second
        gate.lock()
        try {
            val result = ResultHolder2(0)
            // Check the cache again under the lock, because an earlier holder of this slot may
            // have cached the page already.
            result.kind = getCachedItem(index, playlistId, stalkerId, parentStalkerId)
            if (result.kind == null) {
                withContext(
                    Dispatchers.IO) {
                    fetchSeriesItems(
                        playlistId, stalkerType.orEmpty(), stalkerId, parentStalkerId, chunkIndex,
                        index, result, key
                    )
                }
            }
            @Suppress("UNCHECKED_CAST")
            return result.kind as ArgPair<String, VodItem>?
        } finally {
            gate.unlock(null)
        }
    }

    /** Returns the title of the last played episode, or an empty string if it is not found. */
    suspend fun getEpisodeTitle(): String? {
        val seriesId = AppSettings.lastSeriesId
        val episodeId = AppSettings.lastEpisodeId
        val details = fetchSeriesInfo(seriesId, null)
        val seasons = details?.seasonToEpisodesMap as Map<SeriesDetailsKey, List<EpisodeDetails>>?
        if (seasons != null) {
            for (entry in seasons) {
                for (episode in entry.value) {
                    if (episode.id == episodeId) {
                        return episode.title
                    }
                }
            }
        }
        // When the episode is not found, an empty string is returned instead of null.
        return ""
    }

    /**
     * Returns the episode before the last played one if [findPrevious] is true,
     * otherwise the episode after it.
     */
    suspend fun findEpisode(findPrevious: Boolean): EpisodeDetails? {
        val seriesId = AppSettings.lastSeriesId
        val episodeId = AppSettings.lastEpisodeId
        var previous: EpisodeDetails? = null
        var currentFound = false
        val details = fetchSeriesInfo(seriesId, null)
        val seasons = details?.seasonToEpisodesMap as Map<SeriesDetailsKey, List<EpisodeDetails>>?
        if (seasons != null) {
            for (entry in seasons) {
                for (episode in entry.value) {
                    // The episode after the current one may be in the next season. Null is
                    // returned when the current episode is last or is not found.
                    if (currentFound) {
                        return episode
                    }
                    // previous always holds the episode just before the one being checked, so it
                    // is null when the current episode is the first.
                    if (episode.id != episodeId) {
                        previous = episode
                        continue
                    }
                    if (findPrevious) {
                        return previous
                    }
                    currentFound = true
                }
            }
        }
        return null
    }
}
