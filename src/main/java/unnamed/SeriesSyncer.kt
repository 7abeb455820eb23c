/*
 * Mirrors a playlist's series and series categories into the database for three playlist kinds:
 * XcPlaylist, IdPlaylistType and Playlist2. For Playlist2, no categories or series are produced.
 * Categories go from loadSeries into reconcileSeries, which inserts, updates and marks rows
 * deleted. refreshAndRecord runs that before handleSeriesList, so collectSeries can look up
 * category rows that already exist. handleSeriesList fills syncState with the stored series and
 * runs two matching stages, in which resolveSeries queues inserts and updates in the pending
 * lists. flushPending writes those lists in batches and, when called with true, removes stored
 * rows that no series claimed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.collection.MutableIntIntMap
import androidx.collection.MutableIntObjectMap
import androidx.collection.MutableLongSet
import androidx.collection.MutableScatterMap
import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.domain.NativeCore
import ar.zalvilin.core.domain.RuntimeInfo
import java.io.Serializable

/**
 * Holds per-run matching state. toInsert, pendingIds and pendingPairs fill up across resolveSeries
 * calls and are emptied only when flushPending writes them.
 */
class SeriesSyncer(
    val playlist: CacheKey3,
    val playlistId: Long,
) : Machine() {

    /**
     * Set only by handleSeriesList. resolveSeries and flushPending(true) read it, so calling
     * either before handleSeriesList fails on the uninitialized lateinit property.
     */
    lateinit var syncState: PlaylistCache

    /**
     * New series with no stored match. They are written with loadPlaylist once 1000 gather, or on
     * the final flush.
     */
    val toInsert = ArrayList<Series3>()

    /**
     * Full updates: each entry is the playlist series copied onto the matched row's id.
     */
    val pendingIds = ArrayList<Series2>()
    /**
     * Position-only updates. They are used when compareWith reports ordinal 1 and the series has a
     * positionInCategory.
     */
    val pendingPairs = ArrayList<SeriesPositionKey>()
    /**
     * Series deferred in stage 0 because several stored rows fit them. Stage 1 of handleSeriesList
     * passes them through resolveSeries again.
     */
    val pendingUpserts = ArrayList<Series3>()

    val seriesCategoryDao = TvPlayerDatabase.getInstance().seriesCategoryDao()
    val seriesWriter = TvPlayerDatabase.getInstance().seriesDao()

    /**
     * Bulk path with no matching against stored rows. Everything the ListTask gathers into
     * collected goes to loadPlaylist in one call. The playlist's series are cleared afterwards
     * even when nothing was collected.
     */
    suspend fun syncSeries() {
        val collected = ArrayList<Series3>()
        collectSeries(playlist, playlistId, ListTask(collected, this, null, 6))
        if (collected.isNotEmpty()) {
            seriesWriter.loadPlaylist(collected)
        }
        playlist.clearSeries()
    }

    /**
     * Writes the categories from loadSeries as they stand, through SyncItemsCoroutine mode 0, with
     * no comparison against stored rows (reconcileSeries is the path that compares). If loadSeries
     * returns null for an unhandled type, that null is passed on.
     */
    suspend fun saveSeriesList() {
        val series = loadSeries(playlist, playlistId) as List<*>?
        QueryRunner.performSuspending<Any?>(
            SyncItemsCoroutine(seriesCategoryDao, series, 0),
            seriesCategoryDao.database,
            false,
            true,
        )
    }

    /**
     * Returns without doing anything when the native core is not ready or RuntimeInfo is disabled.
     * A non-empty list is taken as the stored series rows; otherwise the rows are read with
     * PlaylistDataQuery.
     */
    suspend fun handleSeriesList(list: List<StalkerResponseAlt>?) {
        if (!NativeCore.isReady() || !RuntimeInfo.enabled) return

        val items = if (list != null && list.isNotEmpty()) {
            list
        } else {
            QueryRunner.performSuspending<Any?>(
                PlaylistDataQuery(playlistId, null, 25),
                seriesWriter.owner,
                true,
                false,
            ) as List<StalkerResponseAlt>
        }
        // The cache indexes the stored rows for resolveSeries and tracks which of them are still
        // unmatched. It is rebuilt on every call.
        syncState = PlaylistCache(playlist, items, 2)

        // With no series in the playlist, both stages are skipped. flushPending(true) still runs
        // afterwards and deletes whatever the cache still lists as unmatched.
        if (PlaylistCounts.seriesCount(playlist) > 0) {
            // Stage 0 matches every series; stage 1 retries the ones left ambiguous in stage 0
            for (stageIndex in 0 until 2) {
                if (stageIndex != 0) {
                    // In stage 1, resolveSeries always takes a candidate when there are several,
                    // and adds nothing when it finds none.
                    for (pending in pendingUpserts) {
                        resolveSeries(pending, stageIndex)
                    }
                } else {
                    // Stage 0 gives collectSeries a ListTask holding this syncer and the stage
                    // index, then clears the playlist's series after the pass.
                    val work = ListTask(this, stageIndex, null, 3)
                    collectSeries(playlist, playlistId, work)
                    playlist.clearSeries()
                }
            }
        }

        // Runs even when the stages were skipped. It writes the remaining batches and removes
        // stored rows left unmatched.
        flushPending(true)
    }

    /**
     * Category reconciliation runs first, so the categories it inserts already exist when
     * collectSeries reads category rows to set each series' category row id. syncedAt becomes
     * reconcileSeries' enabled flag, and deletions becomes handleSeriesList's stored rows.
     */
    suspend fun refreshAndRecord(
        syncedAt: Boolean,
        serverTime: List<SeriesCategory2>?,
        deletions: List<StalkerResponseAlt>?,
    ) {
        reconcileSeries(syncedAt, serverTime)
        handleSeriesList(deletions)
    }

    /**
     * Builds a playlist's category list. Callers cast the Serializable result to a list, or pass
     * on null for an unhandled type.
     */
    suspend fun loadSeries(playlist: CacheKey3, playlistId: Long): Serializable? {
        if (playlist is Playlist2) {
            return emptyList<SeriesCategory2>() as Serializable
        }
        if (playlist is XcPlaylist) {
            // For each category id, holds the newest positive lastModifiedTime among its series. A
            // category whose series all have a time of 0 or less gets no entry, so its timestamp
            // ends up null.
            val lastSeen = HashMap<Int, Long>()
            val seenCategoryIds = HashSet<Int>()

            for (series in playlist.series) {
                val categoryId = series.categoryId
                val ts = series.lastModifiedTime
                // A series for which intOrNull returns null counts toward neither map.
                val categoryIdKey = FeatureFlags.intOrNull(categoryId) ?: continue
                seenCategoryIds.add(categoryIdKey)
                if (ts > 0L) {
                    val existing = lastSeen[categoryIdKey]
                    // Keeps the larger time: with 500 seen first and then 300, the entry stays
                    // 500.
                    if (existing != null && ts <= existing) continue
                    lastSeen[categoryIdKey] = ts
                }
            }

            // Keeps only categories that have a name and at least one series, in playlist order.
            // mapIndexed numbers them after filtering, so positions have no gaps: if only
            // categories 1 and 3 of 1, 2, 3 have series, they get positions 0 and 1.
            val built = playlist.seriesCategories
                .filter { seenCategoryIds.contains(it.id) && it.name != null }
                .mapIndexed { index, category ->
                    val name = category.name ?: ""
                    val lastTs = lastSeen[category.id]
                    SeriesCategory2(
                        0L,
                        playlistId,
                        category.id,
                        null, null, null, null,
                        name,
                        true,
                        null,
                        index,
                        lastTs,
                        null,
                    )
                }
            return built as Serializable
        }
        // Any other type is reported through ErrorHandler; if that call returns, the result is
        // null.
        if (playlist !is IdPlaylistType) {
            ErrorHandler.throwUnhandled(playlist, "Unhandled playlist type: ")
            return null
        }
        val built = ArrayList<SeriesCategory2>()
        val counter = IndexCounter()
        // Primary groups are walked before secondary groups, and both passes share one counter and
        // one result list.
        forEachGroup(playlist.primaryGroups, false, CategoryGroupCollector(playlistId, counter, built, null, 1))
        forEachGroup(playlist.secondaryGroups, null, CategoryGroupCollector(playlistId, counter, built, null, 2))
        return built
    }

    /**
     * Matches one playlist series against the stored rows in syncState and queues the write that
     * follows. i is the stage: 0 is the strict pass, which may defer a series; any other value
     * chooses among several candidates and never queues an insert.
     */
    suspend fun resolveSeries(series: Series3, i: Int): Any? {
        val state = syncState
        val playlistVerified = i == 0
        val nullableId = series.name
        val poster = series.categoryId
        val source = state.source as CacheKey3

        val resolved: Pair<StalkerResponseAlt?, Boolean>
        // For IdPlaylistType, the candidates are the stored rows of the series' category, looked
        // up by categoryId. A series of this type is never deferred.
        if (source is IdPlaylistType) {
            val candidates = ((state.longIndex as LazyValue).value as Map<Long?, List<StalkerResponseAlt>>)[poster]
            val cache = state.cache as MutableLongSet
            // A stored row in this category is matched by name while it is still in staleIds, so
            // each row serves one series. Rows left unmatched are hard-deleted by the final flush.
            val best = candidates?.firstOrNull { it.name == nullableId && cache.contains(it.id) }
            if (best != null) {
                cache.remove(best.id)
            }
            resolved = Pair(best, false)
        } else {
            // Other types first look up stored rows with getEntriesByIndex, and fall back to
            // getStringEntries only when that finds none.
            val byIdMatches = state.getEntriesByIndex(series) as List<StalkerResponseAlt>?
            if (byIdMatches != null && byIdMatches.isNotEmpty()) {
                if (byIdMatches.size != 1) {
                    // Outside stage 0, ties are broken by name, then by category, then by taking
                    // the first candidate, so a match is always taken.
                    if (!playlistVerified) {
                        val match = byIdMatches.firstOrNull { it.name == nullableId }
                            ?: byIdMatches.firstOrNull { it.categoryId == poster }
                            ?: byIdMatches[0]
                        state.removeFromIndexes(match, byIdMatches, null)
                        resolved = Pair(match, false)
                    } else {
                        // Stage 0 accepts a row only if both category and name match. Anything
                        // weaker is deferred until every other series has had its stage-0 pass.
                        val match = byIdMatches.firstOrNull {
                            it.categoryId == poster && it.name == nullableId
                        }
                        if (match != null) {
                            state.removeFromIndexes(match, byIdMatches, null)
                            resolved = Pair(match, false)
                        } else {
                            if (source is XcPlaylist) {
                                // For XcPlaylist, the candidates go back into intIndex under the
                                // series' xcId. flushPending treats every value still in intIndex
                                // as unmatched rows.
                                val externalId = series.xcId
                                if (externalId != null) {
                                    ((state.intIndex as LazyValue).value as MutableIntObjectMap<Any?>).put(externalId.toInt(), byIdMatches)
                                }
                            }
                            // Left for the second stage
                            resolved = Pair(null, true)
                        }
                    }
                } else {
                    val match = byIdMatches[0]
                    state.removeFromIndexes(match, byIdMatches, null)
                    resolved = Pair(match, false)
                }
            } else {
                val byNameMatches = state.getStringEntries(series) as List<StalkerResponseAlt>?
                if (byNameMatches != null && byNameMatches.isNotEmpty()) {
                    // Several name matches in stage 0 need a matching category. With a single
                    // match, or in a later stage, the first candidate is taken.
                    if (byNameMatches.size != 1 && playlistVerified) {
                        val match = byNameMatches.firstOrNull { it.categoryId == poster }
                        if (match != null) {
                            state.removeFromIndexes(match, null, byNameMatches)
                            resolved = Pair(match, false)
                        } else {
                            ((state.stringIndex as LazyValue).value as MutableScatterMap<Any?, Any?>).put(nullableId, byNameMatches)
                            // Left for the second stage
                            resolved = Pair(null, true)
                        }
                    } else {
                        val match = byNameMatches[0]
                        state.removeFromIndexes(match, null, byNameMatches)
                        resolved = Pair(match, false)
                    }
                } else {
                    // No stored row fits. Stage 0 queues an insert; later stages do nothing.
                    resolved = Pair(null, false)
                }
            }
        }

        // compareWith decides the write: ordinal 0 writes nothing; 1 queues a position-only update
        // when the series has a position and a full update otherwise; 2 always queues a full
        // update. Its flag is true for every type except XcPlaylist.
        val (match, deferred) = resolved
        if (match != null) {
            val matchId = match.id
            when (match.compareWith(series, playlist !is XcPlaylist).ordinal) {
                0 -> {}
                1 -> {
                    val position = series.positionInCategory
                    if (position != null) {
                        pendingPairs.add(SeriesPositionKey(matchId, position))
                    } else {
                        pendingIds.add(series.copyWithId(matchId))
                    }
                    // flushPending(false) writes a list only once it holds 1000 entries. For
                    // example, 999 queued updates stay in memory, and the next one triggers the
                    // write.
                    return flushPending(false)
                }
                2 -> {
                    pendingIds.add(series.copyWithId(matchId))
                    return flushPending(false)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        } else if (i == 0) {
            if (!deferred) {
                toInsert.add(series)
                return flushPending(false)
            }
            // Deferred series wait for stage 1 without triggering a flush.
            pendingUpserts.add(series)
        }
        return Unit
    }

    /**
     * With false, it writes only the lists that reached the batch size and returns Unit. With
     * true, it writes every list, then soft-deletes or hard-deletes stored rows that no series
     * matched.
     */
    suspend fun flushPending(flush: Boolean): Any? {
        // Pending writes go out in batches of 1000, or all at once when flushing
        if (toInsert.isNotEmpty() && (flush || toInsert.size >= 1000)) {
            seriesWriter.loadPlaylist(toInsert)
            toInsert.clear()
        }
        if (pendingIds.isNotEmpty() && (flush || pendingIds.size >= 1000)) {
            QueryRunner.performSuspending<Any?>(SeriesDaoTask(seriesWriter, pendingIds, null, 1), seriesWriter.owner, false, true)
            pendingIds.clear()
        }
        if (pendingPairs.isNotEmpty() && (flush || pendingPairs.size >= 1000)) {
            QueryRunner.performSuspending<Any?>(SeriesDaoTask(seriesWriter, pendingPairs, null, 2), seriesWriter.owner, false, true)
            pendingPairs.clear()
        }
        if (!flush) return Unit

        val state = syncState
        val unmatched = ArrayList<StalkerResponseAlt>()
        val source = state.source as CacheKey3
        // For Playlist2, every row in the cache's list counts as unmatched, because collectSeries
        // yields no series for it.
        if (source is Playlist2) {
            for (item in state.playlist as List<*>) {
                unmatched.add(item as StalkerResponseAlt)
            }
        } else if (source is XcPlaylist) {
            // For XcPlaylist, the unmatched rows are whatever removeFromIndexes left in intIndex;
            // each value there is either a single row or a list of rows.
            val table = (state.intIndex as LazyValue).value as MutableIntObjectMap<Any?>
            val values = table.values
            val metadata = table.metadata
            // A metadata array shorter than two words gives a negative lastIndex, so the walk is
            // skipped.
            val lastIndex = metadata.size - 2
            // Walk every occupied slot of the hash table, eight slots per metadata word
            if (lastIndex >= 0) {
                var group = 0
                while (true) {
                    var slot = metadata[group]
                    // Skips a word whose eight slots are all empty or deleted.
                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // Each word before lastIndex yields a count of 8: for group 2 and
                        // lastIndex 5, (2 - 5).inv() is 2, and its top bit is 0. At group ==
                        // lastIndex, 0.inv() is -1, whose top bit is 1, giving a count of 7.
                        val count = 8 - ((group - lastIndex).inv() ushr 31)
                        for (j in 0 until count) {
                            // A byte below 128 marks an occupied slot, and the shift by 8 brings
                            // the next slot's byte down. The slot index is group * 8 + j, so group
                            // 2 with j = 3 gives 19.
                            if ((slot and 0xffL) < 128L) {
                                val value = values[(group shl 3) + j]
                                if (value is StalkerResponseAlt) {
                                    unmatched.add(value)
                                } else {
                                    val group2 = value as? List<*>
                                    if (group2 != null) {
                                        for (entry in group2) {
                                            unmatched.add(entry as StalkerResponseAlt)
                                        }
                                    }
                                }
                            }
                            slot = slot shr 8
                        }
                        // A count other than 8 happens only at lastIndex, so the walk is complete.
                        if (count != 8) break
                    }
                    if (group == lastIndex) break
                    group++
                }
            }
        } else if (source !is IdPlaylistType) {
            ErrorHandler.throwUnhandled(source, "Unhandled playlist type: ")
            return null
        }

        if (unmatched.isNotEmpty()) {
            val now = System.currentTimeMillis()
            // Rows that already have a deletedTime are not stamped again, so they keep their first
            // deletion time and the purge below can age them out.
            val deletions = unmatched
                .filter { it.deletedTime == null }
                .map { SeriesToDelete(it.id, now) }
            // Stamps each unmatched row deleted at now, in chunks of 1000.
            for (chunk in deletions.chunked(1000)) {
                QueryRunner.performSuspending<Any?>(SeriesDaoTask(seriesWriter, chunk, null, 3), seriesWriter.owner, false, true)
            }
            // Drops rows marked as deleted more than three days ago
            QueryRunner.performSuspending<Any?>(DaoQuery(playlistId, now - 259200000L, null, 14), seriesWriter.owner, false, true)
        }

        val current = syncState
        val staleIds = ArrayList<Long>()
        // For M3U sources, rows never matched by resolveSeries are removed outright rather than
        // soft-deleted.
        if (current.source as CacheKey3 is IdPlaylistType) {
            // resolveSeries removes each matched id from this set, so the ids left here belong to
            // rows that no series claimed. The walk is the same occupied-slot scan as above.
            val set = current.cache as MutableLongSet
            val elements = set.elements
            val metadata = set.metadata
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var group = 0
                while (true) {
                    var slot = metadata[group]
                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        val count = 8 - ((group - lastIndex).inv() ushr 31)
                        for (j in 0 until count) {
                            if ((slot and 0xffL) < 128L) {
                                staleIds.add(elements[(group shl 3) + j])
                            }
                            slot = slot shr 8
                        }
                        if (count != 8) break
                    }
                    if (group == lastIndex) break
                    group++
                }
            }
        }

        // Chunks of 900 keep each DELETE's bound ids under SQLite's default limit of 999
        // parameters. For example, 2000 stale ids become statements of 900, 900 and 200.
        for (chunk in staleIds.chunked(900)) {
            val builder = StringBuilder()
            builder.append("DELETE FROM series WHERE id IN (")
            MathUtils.appendPlaceholders(chunk.size, builder)
            val sql = builder.append(")").toString()
            QueryRunner.performSuspending<Any?>(RawQueryTask(sql, chunk, null, 4), seriesWriter.owner, false, true)
        }
        return Unit
    }

    /**
     * Matches the playlist's categories against the stored ones. A fresh category with a stored
     * match becomes an update if any of six fields differ; one without a match becomes an insert.
     * Stored categories that nothing claimed are marked deleted. A non-empty incoming list
     * replaces the DAO read of stored categories.
     */
    suspend fun reconcileSeries(enabled: Boolean, incoming: List<SeriesCategory2>?) {
        val inserts = ArrayList<SeriesCategory2>()
        val updates = ArrayList<SeriesCategory2>()

        val known = if (incoming != null && incoming.isNotEmpty()) {
            incoming
        } else {
            TvPlayerDatabase.getInstance().seriesCategoryDao().loadCategories(playlistId, true)
        }
        // Each matched stored category is removed from this set, so after the loop it holds only
        // categories missing from the playlist. If the fresh list is empty, every stored category
        // stays here and gets marked deleted.
        val incomingSet = LinkedHashSet<SeriesCategory2>(known)

        val fresh = loadSeries(playlist, playlistId) as List<SeriesCategory2>
        if (fresh.isNotEmpty()) {
            // Each index is built only when it is first read. Matching uses only the ones its
            // playlist type consults, within this one call.
            val byName = lazy(LazyThreadSafetyMode.NONE, IndexBuilder(incomingSet, 6))
            val byExternalId = lazy(LazyThreadSafetyMode.NONE, IndexBuilder(incomingSet, 7))
            val bySourcePair = lazy(LazyThreadSafetyMode.NONE, IndexBuilder(incomingSet, 8))
            for (category in fresh) {
                val stored: SeriesCategory2?
                if (playlist is XcPlaylist) {
                    // An XcPlaylist category is matched on its categoryId first, then on nameKey
                    // of its name.
                    if (category.categoryId == null) continue
                    stored = byExternalId.value[category.categoryId]
                        ?: byName.value[FeatureFlags.nameKey(category.name)]
                } else {
                    // Other types need both stalkerId and stalkerGenreId, and match on that pair.
                    // Playlist2 yields an empty fresh list, so it never reaches this loop.
                    if (playlist !is IdPlaylistType) continue
                    val groupId = category.stalkerId
                    val sourceId = category.stalkerGenreId
                    if (groupId == null || sourceId == null) continue
                    stored = bySourcePair.value[Pair(category.stalkerId, sourceId)]
                }
                if (stored != null) {
                    // Removing a match from the set, even when nothing changed, keeps it out of
                    // the deletion pass.
                    incomingSet.remove(stored)
                    if (stored.categoryId != category.categoryId ||
                        stored.name != category.name ||
                        stored.maxSeriesLastModifiedTime != category.maxSeriesLastModifiedTime ||
                        stored.positionInPlaylist != category.positionInPlaylist ||
                        stored.stalkerType != category.stalkerType ||
                        stored.deletedTime != category.deletedTime
                    ) {
                        // Playlist-derived fields come from the fresh row. Id, manualPosition,
                        // isVisible and itemCount are kept from the stored row.
                        updates.add(
                            SeriesCategory2.copy(category, stored.id, stored.itemCount, stored.isVisible, stored.manualPosition, 0),
                        )
                    }
                } else {
                    // A new category gets id 0, and enabled goes where updates pass the stored
                    // isVisible.
                    inserts.add(SeriesCategory2.copy(category, 0L, null, enabled, null, 577))
                }
            }
        }

        // This check comes after matching, so when the native core is not ready, the work above is
        // discarded and nothing is written.
        if (!NativeCore.isReady() || !RuntimeInfo.enabled) return

        val categoryDao = TvPlayerDatabase.getInstance().seriesCategoryDao()
        if (inserts.isNotEmpty()) {
            QueryRunner.performSuspending<Any?>(SyncItemsCoroutine(categoryDao, inserts, 0), categoryDao.database, false, true)
        }
        if (updates.isNotEmpty()) {
            QueryRunner.performSuspending<Any?>(SyncItemsCoroutine(categoryDao, updates, 1), categoryDao.database, false, true)
        }
        // An empty set means every stored category was matched, so there is nothing to delete or
        // purge.
        if (incomingSet.isEmpty()) return

        // Categories that disappeared from the playlist are marked as deleted
        val deletedAt = System.currentTimeMillis()
        val sink = ArrayList<SeriesCategory2>()
        for (category in incomingSet) {
            // Categories already marked deleted are skipped, so they keep their original deletion
            // time for the purge.
            if (category.deletedTime == null) {
                sink.add(category)
            }
        }
        val result = sink.map { DeletedSeriesCategory(it.id, deletedAt) }
        QueryRunner.performSuspending<Any?>(SyncItemsCoroutine(categoryDao, result, 2), categoryDao.database, false, true)
        // Drops rows marked as deleted more than three days ago
        QueryRunner.performSuspending<Any?>(
            DaoQuery(this.playlistId, deletedAt - 259200000L, null, 13),
            categoryDao.database,
            false,
            true,
        )
    }

    /**
     * Feeds each playlist series to sink as a Series3 with id 0. It returns the last group pass's
     * result, Unit, or null for an unhandled type. Category row ids come from categories already
     * stored, so those must be written first.
     */
    suspend fun collectSeries(
        playlist: CacheKey3,
        playlistId: Long,
        sink: suspend (Series3) -> Unit,
    ): Any? {
        if (playlist is Playlist2) {
            return Unit
        }
        if (playlist !is XcPlaylist) {
            if (playlist is IdPlaylistType) {
                // seenGroups is shared by both group passes. categoryRowIds maps a (stalkerId,
                // stalkerGenreId) pair to the stored row id, and rows missing either half are left
                // out.
                val seenGroups = HashMap<Any?, Any?>()
                val categoryRowIds = HashMap<Pair<Long, Long>, Long>()
                val rows = TvPlayerDatabase.getInstance().seriesCategoryDao().loadCategories(playlistId, false)
                for (row in rows) {
                    val groupId = row.stalkerId
                    if (groupId != null) {
                        val sourceId = row.stalkerGenreId
                        if (sourceId != null) {
                            categoryRowIds[Pair(groupId, sourceId)] = row.id
                        }
                    }
                }
                forEachGroup(
                    playlist.primaryGroups,
                    false,
                    SeriesGroupCollector(categoryRowIds, seenGroups, playlistId, sink, null, 1),
                )
                return forEachGroup(
                    playlist.secondaryGroups,
                    null,
                    SeriesGroupCollector(categoryRowIds, seenGroups, playlistId, sink, null, 2),
                )
            }
            ErrorHandler.throwUnhandled(playlist, "Unhandled playlist type: ")
            return null
        }

        val rows = TvPlayerDatabase.getInstance().seriesCategoryDao().loadCategories(playlistId, false)
        // Maps categoryId to row id; when a categoryId appears twice, associateBy keeps the later
        // row.
        val categoryRowIds = rows.associateBy({ it.categoryId }, { it.id })

        val categories = playlist.seriesCategories
        // Every category id, plus 0, is seeded with the same starting value before any series is
        // read. The same map is shared by every nextPosition call in the loop below.
        val order = MutableIntIntMap(categories.size + 1)
        for (category in categories) {
            order.put(category.id, 1000000000)
        }
        order.put(0, 1000000000)

        for (series in playlist.series.asSequence()) {
            val categoryRowId = categoryRowIds[FeatureFlags.intOrNull(series.categoryId)]
            val position = Machine.nextPosition(order, series.categoryId)
            // Ratings outside (0, 10] become null, so 7.5 is kept while 0 and 12 are dropped. A
            // null name becomes an empty string.
            val rating = series.rating
            sink(
                Series3(
                    0L,
                    playlistId,
                    categoryRowId,
                    series.seriesId,
                    null,
                    null,
                    series.name ?: "",
                    series.cover,
                    if (rating > 0.0f && rating <= 10.0f) rating else null,
                    series.lastModifiedTime,
                    position,
                    null,
                    null,
                    null,
                    DisplayMode.UNSET,
                    null,
                    null,
                    null,
                    null,
                    null,
                ),
            )
        }
        return Unit
    }

    /**
     * Holds no state; the wrapper only forwards to saveSeriesList on the syncer it is given.
     */
    companion object {
        /** The Java form of [saveSeriesList], for its state machine (ContinuationWrapper). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun saveSeriesList(syncer: SeriesSyncer, completion: kotlin.coroutines.Continuation<*>): Any? =
            Delays.callSuspending(completion as kotlin.coroutines.Continuation<Any?>) { syncer.saveSeriesList() }
    }
}
