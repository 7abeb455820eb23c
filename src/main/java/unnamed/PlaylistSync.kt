package unnamed

import androidx.collection.MutableIntIntMap
import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.domain.AppConfig
import ar.zalvilin.core.domain.MovieLibrary

class PlaylistSync(
    val source: CacheKey3,
    val playlistId: Long,
) : Machine() {
    companion object {
        suspend fun syncCategories(
            syncCtx: PlaylistSync,
        ) {
            val items =
                syncCtx.buildItems(
                    syncCtx.source,
                    syncCtx.playlistId,
                )
            syncCtx.streamDao.insertAll(items)
        }

        suspend fun refreshPlaylist(syncCtx: PlaylistSync) {
            val results = ArrayList<MovieEntity>()
            syncCtx.updateStreams(syncCtx.source, syncCtx.playlistId) { movie -> results.add(movie) }
            if (results.isNotEmpty()) {
                syncCtx.movieDao.insertAll(results)
            }
            // onProcessed runs even when nothing was collected.
            syncCtx.source.onProcessed()
        }
    }

    lateinit var snapshot: PlaylistSnapshot
    val pendingAdds = ArrayList<MovieEntity>()
    val pendingUpdates = ArrayList<MovieEntity>()
    val pendingOrders = ArrayList<MoviePosition>()

    // Items with several possible matches, resolved again in the second pass
    val pendingRetries = ArrayList<MovieEntity>()
    val streamDao = TvPlayerDatabase.getDatabase().streamDao()
    val movieDao = TvPlayerDatabase.getDatabase().movieDao()

    suspend fun reconcileStreams(
        keepTimestamps: Boolean,
        existingStreams: List<MovieCategory>?,
    ) {
        val type = source
        val toInsert = ArrayList<MovieCategory>()
        val toUpdate = ArrayList<MovieCategory>()

        val existing =
            existingStreams?.takeIf { it.isNotEmpty() }
                ?: TvPlayerDatabase.getDatabase().streamDao().getCategories(playlistId, true)
        // Stored categories that were not found in the fetched playlist
        val matchedKeys = LinkedHashSet(existing)
        val fetched = buildItems(type, playlistId)

        if (fetched.isNotEmpty()) {
            // Only the index needed by the playlist type is built, on first lookup. When
            // normalized names collide, associateBy keeps the last category.
            val byName by lazy(LazyThreadSafetyMode.NONE) {
                matchedKeys.associateBy { ValueUtils.normalizeName(it.name) }
            }
            val byId by lazy(LazyThreadSafetyMode.NONE) {
                matchedKeys.associateBy { it.xcCategoryId }
            }
            val bySourceGroup by lazy(LazyThreadSafetyMode.NONE) {
                val keys = HashMap<Pair<Long?, Long?>, MovieCategory>()
                for (category in matchedKeys) {
                    keys[Pair(category.m3uSourceId, category.m3uGroupId)] = category
                }
                keys
            }

            for (movie in fetched) {
                val match: MovieCategory? =
                    when (type) {
                        is Playlist2 -> byName[ValueUtils.normalizeName(movie.name)]
                        is XcPlaylist -> {
                            if (movie.xcCategoryId == null) {
                                continue
                            }
                            byId[movie.xcCategoryId] ?: byName[ValueUtils.normalizeName(movie.name)]
                        }
                        is M3uPlaylist -> {
                            val sourceId = movie.m3uSourceId
                            val groupId = movie.m3uGroupId
                            if (sourceId == null || groupId == null) {
                                continue
                            }
                            bySourceGroup[Pair(sourceId, groupId)]
                        }
                        else -> continue
                    }
                if (match != null) {
                    matchedKeys.remove(match)
                    // Rows whose compared fields are unchanged are not rewritten. The copy keeps
                    // the stored id and the user-set customName, isNew and userOrder.
                    if (
                        match.xcCategoryId != movie.xcCategoryId ||
                        match.name != movie.name ||
                        match.originalName != movie.originalName ||
                        match.iconUrl != movie.iconUrl ||
                        match.sourceKey != movie.sourceKey ||
                        match.missingSince != movie.missingSince
                    ) {
                        toUpdate.add(
                            movie.copy(
                                id = match.id,
                                customName = match.customName,
                                isNew = match.isNew,
                                userOrder = match.userOrder,
                            )
                        )
                    }
                } else {
                    toInsert.add(movie.copy(isNew = keepTimestamps))
                }
            }
        }

        // With the library disabled or movies not stored, nothing is written, although the fetch
        // and matching above still ran.
        if (!MovieLibrary.isEnabled() || !AppConfig.storeMovies) {
            return
        }
        val dao = TvPlayerDatabase.getDatabase().streamDao()
        if (toInsert.isNotEmpty()) {
            dao.insertAll(toInsert)
        }
        if (toUpdate.isNotEmpty()) {
            dao.updateAll(toUpdate)
        }
        if (matchedKeys.isEmpty()) {
            return
        }
        val now = System.currentTimeMillis()
        // Only newly missing categories get a timestamp. A category that was already missing keeps
        // its first timestamp, so the three-day window runs from the first miss.
        val missing = matchedKeys.filter { it.missingSince == null }.map { CategoryMissing(it.id, now) }
        dao.setMissingSince(missing)
        // Categories missing for more than three days are removed
        dao.deleteMissingBefore(this.playlistId, now - 3L * 24 * 60 * 60 * 1000)
    }

    suspend fun insertInBatches(storedMovies: List<StoredMovie>?) {
        if (!MovieLibrary.isEnabled() || !AppConfig.storeMovies) {
            return
        }
        val movies =
            storedMovies?.takeIf { it.isNotEmpty() }
                ?: movieDao.getStoredMovies(playlistId)
        // resolveItem and flushPending read snapshot, so it must be assigned before either runs.
        snapshot = PlaylistSnapshot(source, movies)
        if (PlaylistCounts.movieCount(source) > 0) {
            // Pass 0 streams every fetched movie through resolveItem. Pass 1 revisits only
            // pendingRetries, after all unambiguous matches have been consumed.
            for (pass in 0 until 2) {
                if (pass != 0) {
                    for (movie in pendingRetries) {
                        resolveItem(movie, pass)
                    }
                } else {
                    updateStreams(source, playlistId) { movie -> resolveItem(movie, pass) }
                    source.onProcessed()
                }
            }
        }
        flushPending(true)
    }

    suspend fun buildItems(
        type: CacheKey3,
        playlistId: Long,
    ): List<MovieCategory> {
        if (type is Playlist2) {
            // LinkedHashSet drops repeated names and keeps first-seen order. For example, A, B, A,
            // C gives A=0, B=1, C=2. Empty names are skipped, and entries that are not movie links
            // are included only when the playlist is restricted.
            val seen = LinkedHashSet<String>()
            for (category in type.channels) {
                if (type.restricted || category.skipped) {
                    if (category.groupTitle.length > 0) {
                        seen.add(category.groupTitle)
                    }
                }
            }
            return seen.mapIndexed { order, groupName ->
                MovieCategory(
                    0L, playlistId, null, null, null,
                    null, null, groupName, true, null, order, null, null,
                )
            }
        }
        if (type is XcPlaylist) {
            val namedGroups = HashMap<Int, Long>()
            val orphanGroupIds = HashSet<Int>()
            for (stream in type.vodStreams) {
                val watchedAt = stream.addedTime
                val groupKey = ValueUtils.categoryKey(stream.categoryId) ?: continue
                // This collects every category that has at least one stream. Only those
                // categories, and only ones with a non-null name, are emitted, in vodCategories
                // order.
                orphanGroupIds.add(groupKey)
                // namedGroups keeps the newest positive addedTime per category. For added times 5,
                // 9 and 3 it stores 9. A category whose streams all have addedTime <= 0 gets null.
                if (watchedAt > 0L) {
                    // Keep the newest added time per category
                    val knownTimestamp = namedGroups[groupKey]
                    if (knownTimestamp != null && watchedAt <= knownTimestamp) {
                        continue
                    }
                    namedGroups[groupKey] = watchedAt
                }
            }
            val genres = type.vodCategories.filter { it.categoryId in orphanGroupIds && it.name != null }
            return genres.mapIndexed { position, genre ->
                MovieCategory(
                    0L, playlistId, genre.categoryId, null, null,
                    null, null, genre.name ?: "", true, null,
                    position, namedGroups[genre.categoryId], null,
                )
            }
        }
        if (type is M3uPlaylist) {
            val entries = ArrayList<MovieCategory>()
            var order = 0
            forEachGroup(type.entries, true) { sourceId, group ->
                entries.add(
                    MovieCategory(
                        0L, playlistId, null, sourceId, group.id,
                        null, null, group.name, true, null, order++,
                        null, null,
                    )
                )
            }
            return entries
        }
        // Only Playlist2, XcPlaylist and M3uPlaylist are supported. Any other type fails here.
        throw IllegalStateException("Unhandled playlist type: $type")
    }

    suspend fun resolveItem(
        item: MovieEntity,
        pass: Int,
    ) {
        val state = snapshot
        val firstPass = pass == 0
        val url = item.url
        val categoryId = item.categoryId
        val type = state.source
        val resolved: Pair<StoredMovie?, Boolean> =
            if (type is M3uPlaylist) {
                // Movies are matched by category alone. Every stored movie in the category is
                // removed from unmatchedIds, not only the chosen one, so none of them is deleted
                // in flushPending.
                val candidates = state.moviesByCategory.value[categoryId]
                candidates?.forEach { state.unmatchedIds.remove(it.id) }
                // The candidate with the lowest orderKey wins, and an unparsable key counts as 0.
                // This branch never reports ambiguity, so M3U items are never retried.
                Pair(candidates?.minByOrNull { ValueUtils.parseInt(it.orderKey) ?: 0 }, false)
            } else {
                val candidates = state.lookup(item)
                if (!candidates.isNullOrEmpty()) {
                    if (candidates.size == 1) {
                        val match = candidates[0]
                        state.consume(match, candidates, null)
                        Pair(match, false)
                    } else if (!firstPass) {
                        val match =
                            candidates.firstOrNull { it.url == url }
                                ?: candidates.firstOrNull { ValueUtils.parseLong(it.categoryId) == categoryId }
                                ?: candidates[0]
                        state.consume(match, candidates, null)
                        Pair(match, false)
                    } else {
                        val match =
                            candidates.firstOrNull {
                                ValueUtils.parseLong(it.categoryId) == categoryId && it.url == url
                            }
                        if (match != null) {
                            state.consume(match, candidates, null)
                            Pair(match, false)
                        } else {
                            // Ambiguous: remember the candidates and retry in the second pass
                            if (type is Playlist2) {
                                state.moviesByName.value[item.name] = candidates
                            } else if (type is XcPlaylist) {
                                val streamId = item.streamId
                                if (streamId != null) {
                                    state.moviesByStreamId.value[streamId] = candidates
                                }
                            }
                            Pair(null, true)
                        }
                    }
                } else {
                    val byUrl = state.lookupByUrl(item)
                    if (!byUrl.isNullOrEmpty()) {
                        // Several stored rows share this url. In the first pass the same category
                        // is preferred, and otherwise the choice is deferred. In the second pass,
                        // or with a single hit, the first row is taken.
                        if (byUrl.size != 1 && firstPass) {
                            val match = byUrl.firstOrNull { ValueUtils.parseLong(it.categoryId) == categoryId }
                            if (match != null) {
                                state.consume(match, null, byUrl)
                                Pair(match, false)
                            } else {
                                state.moviesByUrl.value[url] = byUrl
                                Pair(null, true)
                            }
                        } else {
                            val match = byUrl[0]
                            state.consume(match, null, byUrl)
                            Pair(match, false)
                        }
                    } else {
                        Pair(null, false)
                    }
                }
            }

        val match = resolved.first
        val ambiguous = resolved.second
        if (match != null) {
            val storedId = match.id
            when (match.compareWith(item, source !is XcPlaylist)) {
                MovieDiff.SAME -> {}
                MovieDiff.POSITION -> {
                    val position = item.position
                    // Without a position a narrow position update is impossible, so the full row
                    // is updated instead.
                    if (position != null) {
                        pendingOrders.add(MoviePosition(storedId, position))
                    } else {
                        pendingUpdates.add(item.withId(storedId))
                    }
                    flushPending(false)
                }
                MovieDiff.CHANGED -> {
                    pendingUpdates.add(item.withId(storedId))
                    flushPending(false)
                }
            }
        } else if (pass == 0) {
            if (!ambiguous) {
                pendingAdds.add(item)
                flushPending(false)
                return
            }
            pendingRetries.add(item)
        }
    }

    suspend fun flushPending(includeCategories: Boolean) {
        // Each list is written once it reaches 1000 entries, or whatever it holds when
        // includeCategories is true. Only the final call (true) goes on to mark and delete
        // unresolved stored movies, so snapshot must already be set.
        if (pendingAdds.isNotEmpty() && (includeCategories || pendingAdds.size >= 1000)) {
            movieDao.insertAll(pendingAdds)
            pendingAdds.clear()
        }
        if (pendingUpdates.isNotEmpty() && (includeCategories || pendingUpdates.size >= 1000)) {
            movieDao.updateAll(pendingUpdates)
            pendingUpdates.clear()
        }
        if (pendingOrders.isNotEmpty() && (includeCategories || pendingOrders.size >= 1000)) {
            movieDao.updatePositions(pendingOrders)
            pendingOrders.clear()
        }
        if (!includeCategories) return

        val snapshotValue = snapshot
        // Stored movies left unresolved after both passes
        val pendingDeletes = ArrayList<StoredMovie>()
        val type = snapshotValue.source
        if (type is Playlist2) {
            snapshotValue.moviesByName.value.forEachValue { value ->
                if (value is StoredMovie) {
                    pendingDeletes.add(value)
                } else {
                    (value as? List<*>)?.forEach { pendingDeletes.add(it as StoredMovie) }
                }
            }
        } else if (type is XcPlaylist) {
            snapshotValue.moviesByStreamId.value.forEachValue { value ->
                if (value is StoredMovie) {
                    pendingDeletes.add(value)
                } else {
                    (value as? List<*>)?.forEach { pendingDeletes.add(it as StoredMovie) }
                }
            }
        } else if (type !is M3uPlaylist) {
            throw IllegalStateException("Unhandled playlist type: $type")
        }

        if (pendingDeletes.isNotEmpty()) {
            val ts = System.currentTimeMillis()
            // Rows already marked keep their earlier timestamp. Markers are written in chunks of
            // 1000.
            val movieOnly = pendingDeletes.filter { it.missingSince == null }.map { MovieMissing(it.id, ts) }
            for (batch in movieOnly.chunked(1000)) {
                movieDao.setMissingSince(batch)
            }
            // Movies missing for more than three days are removed
            movieDao.deleteMissingBefore(playlistId, ts - 3L * 24 * 60 * 60 * 1000)
        }

        val idsToDelete = ArrayList<Long>()
        // M3U rows never claimed by any category are deleted outright, with no missing-since grace
        // period.
        if (snapshot.source is M3uPlaylist) {
            snapshot.unmatchedIds.forEach { idsToDelete.add(it) }
        }
        for (batch in idsToDelete.chunked(900)) {
            movieDao.deleteByIds(batch)
        }
    }

    suspend fun syncPlaylist(
        preserveTimestamps: Boolean,
        existingCategories: List<MovieCategory>?,
        storedMovies: List<StoredMovie>?,
    ) {
        // Categories are written first because updateStreams reads category ids back from
        // streamDao to attach them to movies.
        reconcileStreams(preserveTimestamps, existingCategories)
        insertInBatches(storedMovies)
    }

    suspend fun updateStreams(
        type: CacheKey3,
        playlistId: Long,
        handler: suspend (MovieEntity) -> Unit,
    ) {
        if (type is Playlist2) {
            val openCount = HashMap<Long?, Int>()
            val categoryIds =
                TvPlayerDatabase.getDatabase().streamDao().getCategories(playlistId, false)
                    .associate { it.name to it.id }
            for (entry in type.channels) {
                if (!type.restricted && !entry.skipped) {
                    continue
                }
                val categoryId = categoryIds[entry.groupTitle]
                // Positions are counted per category, starting at 0. Entries whose category name
                // is not stored share the null key and its counter.
                val index = openCount.getOrDefault(categoryId, 0)
                openCount[categoryId] = index + 1
                val movie =
                    MovieEntityFactory.create(
                        playlistId, categoryId, null, null,
                        entry.title, entry.url,
                        entry.logo, null, null, entry.keyType,
                        entry.keyValue, index,
                    )
                handler(movie)
            }
            return
        }
        if (type is XcPlaylist) {
            val categoryIds =
                TvPlayerDatabase.getDatabase().streamDao().getCategories(playlistId, false)
                    .associate { it.xcCategoryId to it.id }
            val categories = type.vodCategories
            val streamOrder = MutableIntIntMap(categories.size + 1)
            for (genre in categories) {
                // Every known category and key 0 start at 1000000000 before Machine.nextPosition
                // is consulted.
                streamOrder[genre.categoryId] = 1000000000
            }
            streamOrder[0] = 1000000000
            for (xcStream in type.vodStreams.asSequence()) {
                val channelId = categoryIds[ValueUtils.categoryKey(xcStream.categoryId)]
                val position = Machine.nextPosition(streamOrder, xcStream.categoryId)
                val name = xcStream.name ?: ""
                val rating = xcStream.rating
                val movie =
                    MovieEntity(
                        0L, playlistId, channelId, xcStream.streamId, null, null, name, null,
                        xcStream.icon, if (rating > 0.0f && rating <= 10.0f) rating else null,
                        ValueUtils.positiveOrNull(xcStream.addedTime), null, null, position,
                        null, null, null, WatchStatus.UNSET, null, null, null, null, null, null,
                    )
                handler(movie)
            }
            return
        }
        if (type is M3uPlaylist) {
            val positions = HashMap<Long?, Int>()
            val categoryIds = HashMap<Pair<Long, Long>, Long>()
            for (category in TvPlayerDatabase.getDatabase().streamDao().getCategories(playlistId, false)) {
                val sourceId = category.m3uSourceId
                val groupId = category.m3uGroupId
                if (sourceId != null && groupId != null) {
                    categoryIds[Pair(sourceId, groupId)] = category.id
                }
            }
            forEachGroup(type.entries, true) { sourceId, group ->
                val categoryId = categoryIds[Pair(sourceId, group.id)]
                for (entry in group.entries) {
                    val index = positions.getOrDefault(categoryId, 0)
                    positions[categoryId] = index + 1
                    handler(
                        MovieEntityFactory.create(
                            playlistId, categoryId, sourceId, group.id,
                            entry.title, entry.url,
                            entry.logo, null, null, entry.info,
                            entry.headers, index,
                        )
                    )
                }
            }
            return
        }
        throw IllegalStateException("Unhandled playlist type: $type")
    }
}
