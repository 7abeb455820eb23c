/*
 * Synchronizes one playlist's fetched categories and movies with the rows stored for it in the
 * database. Categories are reconciled first: each fetched entry is matched to a stored row,
 * changed rows are rewritten, new ones are inserted, and stored rows left unmatched are stamped as
 * missing and removed after three days. Movies are then streamed from the source into resolveItem,
 * which matches each against a PlaylistSnapshot of stored movies, queues adds, updates and
 * position changes in shared pending lists, and defers ambiguous items to a second pass.
 * flushPending writes those queues in batches and, on its final call, marks or deletes stored
 * movies that stayed unresolved. snapshot must be set by insertInBatches before resolveItem or a
 * final flush runs.
 */
package unnamed

import androidx.collection.MutableIntIntMap
import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.domain.NativeCore
import ar.zalvilin.core.domain.RuntimeInfo

/**
 * Holds the source, the playlist id and the write queues shared by resolveItem and flushPending.
 * The queues are emptied only when flushPending writes them.
 */
class PlaylistSync(
    val source: CacheKey3,
    val playlistId: Long,
) : Machine() {
    companion object {
        /**
         * Inserts every category built from the source without matching it to stored rows. Like
         * buildItems, it throws for unsupported playlist types.
         */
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

        /**
         * Collects every fetched movie in memory and inserts them in one call, with no matching
         * against stored movies, unlike insertInBatches.
         */
        suspend fun refreshPlaylist(syncCtx: PlaylistSync) {
            val results = ArrayList<MovieEntity>()
            syncCtx.updateStreams(syncCtx.source, syncCtx.playlistId) { movie -> results.add(movie) }
            if (results.isNotEmpty()) {
                syncCtx.movieDao.insertAll(results)
            }
            // clearVod runs even when nothing was collected.
            syncCtx.source.clearVod()
        }
    }

    /**
     * Assigned in insertInBatches. resolveItem and flushPending(true) read it and fail with
     * UninitializedPropertyAccessException if called before that.
     */
    lateinit var snapshot: PlaylistSnapshot
    /**
     * resolveItem fills these queues, and flushPending writes each one once it holds 1000 entries,
     * or all of them on the final call.
     */
    val pendingAdds = ArrayList<MovieEntity>()
    val pendingUpdates = ArrayList<Movie>()
    val pendingOrders = ArrayList<MoviePosition>()

    // Items with several possible matches, resolved again in the second pass
    val pendingRetries = ArrayList<MovieEntity>()
    /**
     * streamDao serves category rows and movieDao serves movie rows.
     */
    val streamDao = TvPlayerDatabase.getDatabase().cacheStateHolder()
    val movieDao = TvPlayerDatabase.getDatabase().flowCoordinator()

    suspend fun reconcileStreams(
        keepTimestamps: Boolean,
        existingStreams: List<MovieCategory>?,
    ) {
        val type = source
        val toInsert = ArrayList<MovieCategory>()
        val toUpdate = ArrayList<MovieCategory>()

        // An empty list passed in is treated like null, so the stored categories are then loaded
        // from the database.
        val existing =
            existingStreams?.takeIf { it.isNotEmpty() }
                ?: TvPlayerDatabase.getDatabase().cacheStateHolder().getCategories(playlistId, true)
        // Stored categories that were not found in the fetched playlist
        val matchedKeys = LinkedHashSet(existing)
        val fetched = buildItems(type, playlistId)

        if (fetched.isNotEmpty()) {
            // Each map is built from matchedKeys on first access, so it lacks categories already
            // removed by then. For XcPlaylist, byName is built only when an id lookup first
            // misses. associateBy keeps the last category for a repeated key.
            val byName by lazy(LazyThreadSafetyMode.NONE) {
                matchedKeys.associateBy { FeatureFlags.nameKey(it.categoryName) }
            }
            val byId by lazy(LazyThreadSafetyMode.NONE) {
                matchedKeys.associateBy { it.xcId }
            }
            val bySourceGroup by lazy(LazyThreadSafetyMode.NONE) {
                val keys = HashMap<Pair<Long?, Long?>, MovieCategory>()
                for (category in matchedKeys) {
                    keys[Pair(category.stalkerId, category.stalkerGenreId)] = category
                }
                keys
            }

            for (movie in fetched) {
                val match: MovieCategory? =
                    when (type) {
                        is Playlist2 -> byName[FeatureFlags.nameKey(movie.categoryName)]
                        is XcPlaylist -> {
                            // XcPlaylist items without an xcId are neither matched nor inserted.
                            if (movie.xcId == null) {
                                continue
                            }
                            byId[movie.xcId] ?: byName[FeatureFlags.nameKey(movie.categoryName)]
                        }
                        is IdPlaylistType -> {
                            val sourceId = movie.stalkerId
                            val groupId = movie.stalkerGenreId
                            // Items missing either id are skipped entirely, so they are neither
                            // matched nor inserted.
                            if (sourceId == null || groupId == null) {
                                continue
                            }
                            bySourceGroup[Pair(sourceId, groupId)]
                        }
                        else -> continue
                    }
                // Removing the match means that what remains after the loop is the stored
                // categories absent from the fetch.
                if (match != null) {
                    matchedKeys.remove(match)
                    // Rows whose compared fields are unchanged are not rewritten. The copy keeps
                    // the stored id, item count and the user-set visibility and manual position.
                    if (
                        match.xcId != movie.xcId ||
                        match.categoryName != movie.categoryName ||
                        match.positionInPlaylist != movie.positionInPlaylist ||
                        match.maxMovieAddedTime != movie.maxMovieAddedTime ||
                        match.stalkerGenreId != movie.stalkerGenreId ||
                        match.deletedTime != movie.deletedTime
                    ) {
                        toUpdate.add(
                            MovieCategory.copy(
                                movie, match.categoryId,
                                match.itemCount,
                                match.visible,
                                match.manualPosition, 0,
                            )
                        )
                    }
                } else {
                    // A new category is inserted with the values buildItems gave it.
                    toInsert.add(MovieCategory.copy(movie, movie.categoryId, movie.itemCount, movie.visible, movie.manualPosition, 0))
                }
            }
        }

        // When either flag is off, the matching above still runs, but nothing is inserted, updated
        // or marked missing.
        if (!NativeCore.isEnabled() || !RuntimeInfo.enabled) {
            return
        }
        val dao = TvPlayerDatabase.getDatabase().cacheStateHolder()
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
        // Leftovers that already carry a deletedTime keep it, so the three-day clock starts at the
        // first sync that missed them. The cutoff is now minus 259,200,000 ms, and it is applied
        // only when at least one stored category is left over.
        val missing = matchedKeys.filter { it.deletedTime == null }.map { MovieCategoryDeletion(it.categoryId, now) }
        dao.setMissingSince(missing)
        // Categories missing for more than three days are removed
        dao.deleteMissingBefore(this.playlistId, now - 3L * 24 * 60 * 60 * 1000)
    }

    /**
     * Loads stored movies into a snapshot, resolves fetched movies against it in two passes, then
     * flushes everything and handles unresolved stored movies.
     */
    suspend fun insertInBatches(storedMovies: List<Movie>?) {
        if (!NativeCore.isEnabled() || !RuntimeInfo.enabled) {
            return
        }
        // As in reconcileStreams, an empty list falls back to the database.
        val movies =
            storedMovies?.takeIf { it.isNotEmpty() }
                ?: movieDao.getStoredMovies(playlistId)
        snapshot = PlaylistSnapshot(source, movies)
        // When the count is 0, nothing is resolved, yet flushPending(true) still runs with the
        // snapshot as built.
        if (PlaylistCounts.movieCount(source) > 0) {
            for (pass in 0 until 2) {
                if (pass != 0) {
                    // resolveItem adds to pendingRetries only on pass 0, so the list is not
                    // modified while this loop runs.
                    for (movie in pendingRetries) {
                        resolveItem(movie, pass)
                    }
                } else {
                    updateStreams(source, playlistId) { movie -> resolveItem(movie, pass) }
                    // Pass 1 reads only pendingRetries and not the source's streams.
                    source.clearVod()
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
        // Derives XcPlaylist categories from vodCategories, keeping only those that have streams.
        if (type is XcPlaylist) {
            val namedGroups = HashMap<Int, Long>()
            val orphanGroupIds = HashSet<Int>()
            for (stream in type.vodStreams) {
                val watchedAt = stream.addedTime
                // A stream whose categoryId does not parse as an integer counts for no category.
                val groupKey = FeatureFlags.intOrNull(stream.categoryId) ?: continue
                orphanGroupIds.add(groupKey)
                // For example, streams in category 5 added at 100, 300 and 200 leave 300. A
                // category whose streams all have addedTime 0 or less gets no entry and ends with
                // a null time.
                if (watchedAt > 0L) {
                    // Keep the newest added time per category
                    val knownTimestamp = namedGroups[groupKey]
                    if (knownTimestamp != null && watchedAt <= knownTimestamp) {
                        continue
                    }
                    namedGroups[groupKey] = watchedAt
                }
            }
            // Only named categories with at least one stream are kept, in vodCategories order.
            // Positions index this filtered list, so with categories 1, 2 and 3 and no streams in
            // 2, category 3 gets position 1.
            val genres = type.vodCategories.filter { it.categoryId in orphanGroupIds && it.name != null }
            return genres.mapIndexed { position, genre ->
                MovieCategory(
                    0L, playlistId, genre.categoryId, null, null,
                    null, null, genre.name ?: "", true, null,
                    position, namedGroups[genre.categoryId], null,
                )
            }
        }
        if (type is IdPlaylistType) {
            val entries = ArrayList<MovieCategory>()
            var order = 0
            // order runs across all groups in forEachGroup order and is never reset per source.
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
        // Only Playlist2, XcPlaylist and IdPlaylistType are supported. Any other type fails here.
        throw IllegalStateException("Unhandled playlist type: $type")
    }

    /**
     * Finds the stored movie that a fetched item corresponds to, then queues an update, a position
     * change, an insert or a retry. Pass 0 defers ambiguous matches, and pass 1 forces a choice.
     */
    suspend fun resolveItem(
        item: MovieEntity,
        pass: Int,
    ) {
        val state = snapshot
        val firstPass = pass == 0
        val url = item.url
        val categoryId = item.categoryId
        val type = state.source
        val resolved: Pair<Movie?, Boolean> =
            if (type is IdPlaylistType) {
                val candidates = state.moviesByCategory.value[categoryId]
                // Every candidate in the category is removed from unmatchedIds, not just the
                // winner, so none of them is deleted at the end of flushPending.
                candidates?.forEach { state.unmatchedIds.remove(it.id) }
                // The candidate with the lowest position wins, and no position counts as 0.
                // This branch never reports ambiguity, so M3U items are never retried.
                Pair(candidates?.minByOrNull { it.positionInCategory ?: 0 }, false)
            } else {
                val candidates = state.lookup(item)
                if (!candidates.isNullOrEmpty()) {
                    // With one candidate, it is taken in either pass. With several, the second
                    // pass prefers a url match, then a category match, then the first candidate.
                    if (candidates.size == 1) {
                        val match = candidates[0]
                        state.consume(match, candidates, null)
                        Pair(match, false)
                    } else if (!firstPass) {
                        val match =
                            candidates.firstOrNull { it.url == url }
                                ?: candidates.firstOrNull { it.categoryId == categoryId }
                                ?: candidates[0]
                        state.consume(match, candidates, null)
                        Pair(match, false)
                    } else {
                        val match =
                            candidates.firstOrNull {
                                it.categoryId == categoryId && it.url == url
                            }
                        if (match != null) {
                            state.consume(match, candidates, null)
                            Pair(match, false)
                        } else {
                            // Ambiguous: remember the candidates and retry in the second pass
                            if (type is Playlist2) {
                                // The candidates are put back into the snapshot maps. Whatever
                                // remains in moviesByName or moviesByStreamId at the final flush
                                // is marked missing.
                                state.moviesByName.value[item.name] = candidates
                            } else if (type is XcPlaylist) {
                                val streamId = item.xcId
                                if (streamId != null) {
                                    state.moviesByStreamId.value[streamId] = candidates
                                }
                            }
                            Pair(null, true)
                        }
                    }
                } else {
                    // When the main lookup finds nothing, stored movies are looked up by url
                    // instead.
                    val byUrl = state.lookupByUrl(item)
                    if (!byUrl.isNullOrEmpty()) {
                        // In the first pass, several url hits are settled by category or else
                        // deferred. A single hit, or any hit in the second pass, takes the first.
                        if (byUrl.size != 1 && firstPass) {
                            val match = byUrl.firstOrNull { it.categoryId == categoryId }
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
                        // No stored candidate means the item is treated as a new movie.
                        Pair(null, false)
                    }
                }
            }

        val match = resolved.first
        val ambiguous = resolved.second
        if (match != null) {
            val storedId = match.id
            // The second argument is true for every source type except XcPlaylist.
            when (match.compareWith(item, source !is XcPlaylist)) {
                MovieDiff.SAME -> {}
                MovieDiff.POSITION -> {
                    val position = item.positionInCategory
                    // Without a position there is nothing to write as a position change, so the
                    // whole item is queued as an update.
                    if (position != null) {
                        pendingOrders.add(MoviePosition(storedId, position))
                    } else {
                        pendingUpdates.add(item.withId(storedId))
                    }
                    // A non-final flush writes only the queues that have reached 1000 entries.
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

    /**
     * includeCategories marks the final call: it writes every queue regardless of size and then
     * handles stored movies that were never resolved.
     */
    suspend fun flushPending(includeCategories: Boolean) {
        // For example, after 999 queued adds nothing is written, and the 1000th add writes and
        // clears the queue. Because this runs after every enqueue, a queue never grows past 1000.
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
        val pendingDeletes = ArrayList<Movie>()
        val type = snapshotValue.source
        if (type is Playlist2) {
            // A value is either a single Movie or a candidate list stored by resolveItem. List
            // elements are cast to Movie, and values of any other type are ignored.
            snapshotValue.moviesByName.value.forEachValue { value ->
                if (value is Movie) {
                    pendingDeletes.add(value)
                } else {
                    (value as? List<*>)?.forEach { pendingDeletes.add(it as Movie) }
                }
            }
        } else if (type is XcPlaylist) {
            snapshotValue.moviesByStreamId.value.forEachValue { value ->
                if (value is Movie) {
                    pendingDeletes.add(value)
                } else {
                    (value as? List<*>)?.forEach { pendingDeletes.add(it as Movie) }
                }
            }
        } else if (type !is IdPlaylistType) {
            throw IllegalStateException("Unhandled playlist type: $type")
        }

        if (pendingDeletes.isNotEmpty()) {
            val ts = System.currentTimeMillis()
            // Only movies not yet stamped get the current time, and they are written in chunks of
            // 1000. The three-day removal runs only when some unresolved movie was collected.
            val movieOnly = pendingDeletes.filter { it.deletedTime == null }.map { MovieDeletion(it.id, ts) }
            for (batch in movieOnly.chunked(1000)) {
                movieDao.setMissingSince(batch)
            }
            // Movies missing for more than three days are removed
            movieDao.deleteMissingBefore(playlistId, ts - 3L * 24 * 60 * 60 * 1000)
        }

        val idsToDelete = ArrayList<Long>()
        // For IdPlaylistType, stored movies whose category got no fetched item are deleted at
        // once, in batches of 900 ids, with no three-day grace.
        if (snapshot.source is IdPlaylistType) {
            snapshot.unmatchedIds.forEach { idsToDelete.add(it) }
        }
        for (batch in idsToDelete.chunked(900)) {
            movieDao.deleteByIds(batch)
        }
    }

    /**
     * The order matters: updateStreams reads category ids back from the database, so new
     * categories must be stored before movies are resolved.
     */
    suspend fun syncPlaylist(
        preserveTimestamps: Boolean,
        existingCategories: List<MovieCategory>?,
        storedMovies: List<Movie>?,
    ) {
        reconcileStreams(preserveTimestamps, existingCategories)
        insertInBatches(storedMovies)
    }

    /**
     * Builds one MovieEntity per fetched item and passes each to handler in source order,
     * attaching the stored category id where one is found.
     */
    suspend fun updateStreams(
        type: CacheKey3,
        playlistId: Long,
        handler: suspend (MovieEntity) -> Unit,
    ) {
        if (type is Playlist2) {
            val openCount = HashMap<Long?, Int>()
            // Keys are exact category names, not the nameKey used for matching. With duplicate
            // names the last one wins, and an unknown title gives a null id.
            val categoryIds =
                TvPlayerDatabase.getDatabase().cacheStateHolder().getCategories(playlistId, false)
                    .associate { it.categoryName to it.categoryId }
            for (entry in type.channels) {
                if (!type.restricted && !entry.skipped) {
                    continue
                }
                val categoryId = categoryIds[entry.groupTitle]
                // Positions count up per category. Entries in groups A, B and A get 0, 0 and 1,
                // and entries with a null category share one counter.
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
                TvPlayerDatabase.getDatabase().cacheStateHolder().getCategories(playlistId, false)
                    .associate { it.xcId to it.categoryId }
            val categories = type.vodCategories
            // Each category id, plus 0, is seeded with 1000000000 before Machine.nextPosition
            // draws positions from the map.
            val streamOrder = MutableIntIntMap(categories.size + 1)
            for (genre in categories) {
                streamOrder[genre.categoryId] = 1000000000
            }
            streamOrder[0] = 1000000000
            for (xcStream in type.vodStreams.asSequence()) {
                // A categoryId that does not parse, or has no stored category, gives a null
                // category.
                val channelId = categoryIds[FeatureFlags.intOrNull(xcStream.categoryId)]
                val position = Machine.nextPosition(streamOrder, xcStream.categoryId)
                val name = xcStream.name ?: ""
                val rating = xcStream.rating
                val movie =
                    MovieEntity(
                        0L, playlistId, channelId, xcStream.streamId, null, null, name, null,
                        xcStream.icon, if (rating > 0.0f && rating <= 10.0f) rating else null,
                        xcStream.addedTime.takeIf { it > 0L }, null, null, position,
                        null, null, null, DisplayMode.UNSET, null, null, null, null, null, null,
                    )
                handler(movie)
            }
            return
        }
        if (type is IdPlaylistType) {
            val positions = HashMap<Long?, Int>()
            // Stored categories missing either id are left out of the lookup.
            val categoryIds = HashMap<Pair<Long, Long>, Long>()
            for (category in TvPlayerDatabase.getDatabase().cacheStateHolder().getCategories(playlistId, false)) {
                val sourceId = category.stalkerId
                val groupId = category.stalkerGenreId
                if (sourceId != null && groupId != null) {
                    categoryIds[Pair(sourceId, groupId)] = category.categoryId
                }
            }
            forEachGroup(type.entries, true) { sourceId, group ->
                val categoryId = categoryIds[Pair(sourceId, group.id)]
                for (entry in group.entries) {
                    // The counter is keyed by the resolved category id across all groups, so
                    // groups with no stored category share the null counter.
                    val index = positions.getOrDefault(categoryId, 0)
                    positions[categoryId] = index + 1
                    handler(
                        MovieEntityFactory.create(
                            playlistId, categoryId, null, entry.id,
                            entry.getTitle(null), entry.cmd,
                            entry.cover, null, null, null,
                            null, index,
                        )
                    )
                }
            }
            return
        }
        // Any other playlist type fails here, as in buildItems.
        throw IllegalStateException("Unhandled playlist type: $type")
    }
}
