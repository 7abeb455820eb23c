/*
 * Compares the channels and groups of a freshly loaded playlist against the rows already stored
 * for it, and writes only the differences. Three source types are handled: Playlist2, XcPlaylist
 * and IdPlaylistType. updateLinks first runs reconcileChannels, which matches groups by id or name
 * key, inserts new groups, updates changed ones and stamps missing ones. It then runs
 * processItems, which indexes the stored channels in state and streams new Channel2 objects from
 * collectChannels through processChannel in up to two passes. processChannel sorts each channel
 * into one of the batch lists, and flushPending writes them 1000 at a time, with a final forced
 * call that also marks stored channels nobody claimed.
 */
package unnamed

import androidx.collection.MutableIntObjectMap
import androidx.collection.MutableLongObjectMap
import androidx.collection.MutableScatterMap
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.data.network.stalker.Channel
import ar.zalvilin.core.data.network.stalker.Genre
import ar.zalvilin.core.data.network.xtreamcodes.LiveCategory
import ar.zalvilin.core.data.network.xtreamcodes.LiveStream
import ar.zalvilin.core.domain.AppPreferences
import ar.zalvilin.core.domain.PreferenceStore
import unnamed.FeatureFlags
import ar.zalvilin.core.domain.PrefsHolder
import ar.zalvilin.core.domain.SecurityHelper
import ar.zalvilin.core.domain.NativeCore
import ar.zalvilin.core.domain.RuntimeInfo
import ar.zalvilin.core.domain.ConfigSync

/**
 * Holds per-sync mutable state, so one instance serves one sync of one playlist; processItems must
 * set state before processChannel or flushPending(true) runs.
 */
class PlaylistSyncer(
    val playlist: CacheKey3,
    val playlistId: Long
) : Machine() {
    /**
     * Filled on the first getStoredVersion call with channel id mapped to that channel's stored
     * group links; later calls reuse it without rereading the database.
     */
    var cache: MutableLongObjectMap<Any>? = null
    /**
     * Index of stored channels built in processItems; processChannel removes each matched entry,
     * so whatever is still indexed at the forced flush is treated as no longer in the playlist.
     */
    lateinit var state: PlaylistCache
    /**
     * Only ever set by checkChanged; once true it stays true for the rest of the sync, and
     * processItems returns it.
     */
    var ppvChecked: Boolean = false
    /**
     * Brand-new channels waiting to be inserted with insertChannels; the returned ids feed
     * deletedIds.
     */
    val pendingUpdates = ArrayList<Channel2>()
    /**
     * Matched channels needing a full row rewrite through updateChannels.
     */
    val pendingInserts = ArrayList<ChannelForUpdating>()
    /**
     * Matched channels whose only change is their playlist or group position.
     */
    val newLinks = ArrayList<ChannelForUpdatingPosition>()
    /**
     * Matched channels whose only change is their name.
     */
    val removedItems = ArrayList<ChannelUpdateName>()
    /**
     * Channels deferred on the first pass because several stored rows matched ambiguously; the
     * second pass reprocesses only these.
     */
    val unchangedItems = ArrayList<Channel2>()
    /**
     * Ids of channels whose link to their original group must be created by the INSERT OR IGNORE
     * in flushPending.
     */
    val deletedIds = ArrayList<Long>()
    /**
     * Existing group links to be moved to a channel's new original group.
     */
    val relinkedItems = ArrayList<ChannelGroupLink>()
    /**
     * Existing group links to be deleted because the channel left that group or is already linked
     * to its new one.
     */
    val pendingLinks = ArrayList<ChannelGroupLink>()
    val channelDao = TvPlayerDatabase.database.getInstance().channelDao()
    val groupDao = TvPlayerDatabase.database.getInstance().channelDao()
    val linkDao = TvPlayerDatabase.database.getInstance().channelDao()
    /**
     * When true, processChannel does not compare matched channels, and on the first pass they fall
     * through to the new-channel queue.
     */
    val restricted: Boolean

    init {
        // Stays false if loading the application class or the check throws; the boolean result of
        // isAssignableFrom is discarded.
        var appClassLoaded = false
        try {
            // Only whether the application class can be loaded matters here.
            RuntimeInfo.baseApplicationClass()
                .isAssignableFrom(Class.forName(AppContext.get().applicationContext.applicationInfo.className))
            appClassLoaded = true
        } catch (e: Exception) {
        }
        // False only when the class loaded, SecurityHelper is enabled and PrefsHolder.isDebug is
        // true; every other combination gives true.
        restricted = if (appClassLoaded) !SecurityHelper.isEnabled() || !PrefsHolder.isDebug else true
    }

    /**
     * Sets ppvChecked for a non-PPV channel that is new (target null) or differs from the stored
     * row in tvgId, name or tvgName. After it is set, every later call returns at once.
     */
    fun checkChanged(src: Channel2, target: ChannelForUpdating?) {
        if (ppvChecked) return
        // The prefix test is case-sensitive, so a name starting with "ppv" still counts.
        if (!src.name.startsWith("PPV", false)) {
            ppvChecked = target == null || src.tvgId != target.tvgId || !StringChecks.equals(src.name, target.name) || !StringChecks.equals(src.tvgName, target.tvgName)
        }
    }

    /**
     * Each queue is written when it is non-empty and either force is set or it has reached 1000
     * entries, then cleared. Without force, calls return after the queues. A forced call also
     * stamps the leftover stored channels and deletes those unseen for three days.
     */
    suspend fun flushPending(force: Boolean) {
        if (pendingUpdates.isNotEmpty() && (force || pendingUpdates.size >= 1000)) {
            if (PrefsHolder.groupLinksEnabled) {
                // Runs before the deletedIds block, so ids of channels inserted in this same
                // forced call get their original-group links in this call too.
                deletedIds.addAll(groupDao.insertChannels(pendingUpdates))
                pendingUpdates.clear()
            } else {
                // With group links disabled, the queued new channels are discarded without being
                // inserted.
                pendingUpdates.clear()
            }
        }
        if (pendingInserts.isNotEmpty() && (force || pendingInserts.size >= 1000)) {
            // Writes every column from the fresh values, keyed by the stored channel id.
            groupDao.updateChannels(pendingInserts)
            pendingInserts.clear()
            // The playlist's stream token kept in ChannelQueries.urlCache is dropped whenever
            // channel rows are rewritten.
            ChannelQueries.urlCache.remove(playlistId)
        }
        if (newLinks.isNotEmpty() && (force || newLinks.size >= 1000)) {
            // Writes only playlist and group positions.
            groupDao.updatePositions(newLinks)
            newLinks.clear()
        }
        if (removedItems.isNotEmpty() && (force || removedItems.size >= 1000)) {
            // Writes only the name.
            groupDao.updateNames(removedItems)
            removedItems.clear()
        }
        // For example, ids from a batch of 1000 inserts reach this block in the same call and are
        // handled in two chunks of 900 and 100.
        if (deletedIds.isNotEmpty() && (force || deletedIds.size >= 1000)) {
            if (PrefsHolder.copyOriginalGroups) {
                // Chunks of 900 keep each statement's bound parameters under SQLite's common
                // 999-variable limit.
                for (chunk in deletedIds.chunked(900)) {
                    val builder = StringBuilder()
                    // INSERT OR IGNORE leaves links that already exist untouched, and channels
                    // without an original_group_id produce no row.
                    builder.append("\n        INSERT OR IGNORE INTO channel_group_links (channel_id, group_id)\n        SELECT id, original_group_id FROM channels WHERE id IN (")
                    appendPlaceholders(builder, chunk.size)
                    val sql = builder.append(") AND original_group_id IS NOT NULL").append("\n")
                        .append("        ").toString()
                    // Runs on a writable connection inside a transaction for each chunk.
                    performSuspending(linkDao.database, false, true) { connection ->
                        val statement = connection.prepare(sql)
                        try {
                            // SQLite parameter indexes start at 1, matching the placeholder order
                            // appended above.
                            var argIndex = 1
                            for (id in chunk) {
                                statement.bindLong(argIndex, id)
                                argIndex++
                            }
                            statement.step()
                        } finally {
                            // Closes the statement even when binding or stepping throws.
                            statement.close()
                        }
                    }
                }
            }
            // Cleared even when copyOriginalGroups is off, so those ids are dropped without links.
            deletedIds.clear()
        }
        if (relinkedItems.isNotEmpty() && (force || relinkedItems.size >= 1000)) {
            // Moves each queued link to its new group id.
            linkDao.updateGroupLinks(relinkedItems)
            relinkedItems.clear()
        }
        if (pendingLinks.isNotEmpty() && (force || pendingLinks.size >= 1000)) {
            // Deletes the queued links.
            linkDao.deleteGroupLinks(pendingLinks)
            pendingLinks.clear()
        }
        // Non-forced calls made during the passes stop here; the leftover scan is only valid once
        // every playlist channel has been processed.
        if (!force) return

        // Collect every stored channel that the playlist no longer claimed.
        val snapshot = state
        val leftovers = ArrayList<ChannelForUpdating>()
        // Each playlist type keeps its stored channels in a different index, matching the keys
        // processChannel uses: URL string, lookupIndex int, or stalker id long.
        when (val owner = snapshot.source) {
            is Playlist2 -> {
                val map = (snapshot.intIndex as LazyValue).value as MutableScatterMap<String, Any?>
                // Every value left in the index: a key holds either one channel or a list of
                // channels that share it. Both forms are flattened into leftovers.
                map.forEachValue { value ->
                    if (value is ChannelForUpdating) {
                        leftovers.add(value)
                    } else if (value is List<*>) {
                        for (channel in value) leftovers.add(channel as ChannelForUpdating)
                    }
                }
            }
            is XcPlaylist -> {
                val map = (snapshot.longIndex as LazyValue).value as MutableIntObjectMap<Any?>
                // Every value left in the index: a key holds either one channel or a list of
                // channels that share it. Both forms are flattened into leftovers.
                map.forEachValue { value ->
                    if (value is ChannelForUpdating) {
                        leftovers.add(value)
                    } else if (value is List<*>) {
                        for (channel in value) leftovers.add(channel as ChannelForUpdating)
                    }
                }
            }
            is IdPlaylistType -> {
                val map = (snapshot.stringIndex as LazyValue).value as MutableLongObjectMap<Any?>
                // Every value left in the index: a key holds either one channel or a list of
                // channels that share it. Both forms are flattened into leftovers.
                map.forEachValue { value ->
                    if (value is ChannelForUpdating) {
                        leftovers.add(value)
                    } else if (value is List<*>) {
                        for (channel in value) leftovers.add(channel as ChannelForUpdating)
                    }
                }
            }
            else -> ErrorHandler.report(owner, "Unhandled playlist type: ")
        }
        // Nothing to stamp or delete when every stored channel was matched.
        if (leftovers.isEmpty()) return
        val now = System.currentTimeMillis()
        // Rows that already carry a deletedTime keep their original stamp, so the three-day cutoff
        // counts from when they first went missing.
        val unmodified = leftovers.filter { it.deletedTime == null }
        val marks = unmodified.map { ChannelToDelete(it.channelId, now) }
        // Stamps are written 1000 per call.
        for (chunk in marks.chunked(1000)) {
            // Records the shared timestamp as when each listed channel was last missing.
            groupDao.updateSeen(chunk)
        }
        // Drop channels that were not seen for three days.
        groupDao.deleteChannelsNotSeenSince(playlistId, now - 259200000L)
    }

    /**
     * Returns false without syncing when the usage check fails or RuntimeInfo.enabled is false;
     * otherwise returns ppvChecked after both passes and the forced flush.
     */
    suspend fun processItems(items: List<ChannelForUpdating>?): Boolean {
        val source = playlist
        val usage = AppPreferences.settings
        // Both spans are millisecond differences between the stored last and first timestamps.
        val sinceFirstUse = usage.lastCheckTime() - usage.firstCheckTime()
        val sinceFirstBackupUse = PreferenceStore.lastTimestamp() - PreferenceStore.firstTimestamp()
        // 864000000 ms are ten days.
        val allowed = usage.storedKey().length == 0
            || usage.launchCount() < 5 && PreferenceStore.startCount() < 5
            || sinceFirstUse < 864000000L && sinceFirstBackupUse < 864000000L
        // Allowed when the stored key is empty, or both launch counters are below 5, or both spans
        // are under ten days. For example, a non-empty key with 7 launches and a 12-day span
        // fails, and the stored key and version are then cleared.
        if (!allowed) {
            AppPreferences.setStoredKey("")
            ConfigSync.saveVersion("")
        }
        if (!allowed || !RuntimeInfo.enabled) return false

        // A null or empty argument makes it read the stored channels of this playlist from the
        // database.
        val existing = items?.takeIf { it.isNotEmpty() } ?: groupDao.getChannels(playlistId)
        // Built before any processChannel call, because processChannel and flushPending read and
        // edit this index.
        state = PlaylistCache(source, existing, 0)
        // With no channels in the source, both passes are skipped, but the forced flush still runs
        // over whatever the index holds.
        if (PlaylistCounts.channelCount(source) > 0) {
            // The second pass handles the channels the first pass could not match unambiguously.
            for (pass in 0 until 2) {
                if (pass != 0) {
                    // Pass 1 feeds only the channels deferred on pass 0; their candidate lists
                    // were written back into the index so they can be found again.
                    for (channel in unchangedItems) processChannel(channel, pass)
                    continue
                }
                // Pass 0 gets every channel in source order from collectChannels.
                collectChannels(playlist, playlistId, ChannelSink { channel -> processChannel(channel, pass) })
                // Releases the parsed source after pass 0; pass 1 needs only unchangedItems.
                source.releaseData()
            }
        }
        // Writes what is still queued, then stamps and prunes the stored channels left unmatched.
        flushPending(true)
        return ppvChecked
    }

    /**
     * Builds the map once from linkDao.getLinks, grouping links by channel id into lists. A
     * channel with no links has no entry, so get returns null for it.
     */
    suspend fun getStoredVersion(): MutableLongObjectMap<Any> {
        cache?.let { return it }
        val links = MutableLongObjectMap<Any>()
        for (link in linkDao.getLinks(playlistId)) {
            val channelId = link.channelId
            var bucket = links.get(channelId)
            if (bucket == null) {
                bucket = ArrayList<ChannelGroupLink>()
                links.set(channelId, bucket)
            }
            (bucket as MutableList<ChannelGroupLink>).add(link)
        }
        // Shrink the storage to what the current size needs.
        links.trim()
        cache = links
        return links
    }

    /**
     * Groups are reconciled first, so collectChannels, which resolves group ids from stored
     * groups, already sees newly inserted groups.
     */
    suspend fun updateLinks(force: Boolean, items: List<ChannelGroup>?, ignore: List<ChannelForUpdating>?): Boolean {
        // Reconciles groups before the channel passes.
        reconcileChannels(force, items)
        return processItems(ignore)
    }

    /**
     * Matches fresh groups from getCachedChannels against stored groups, inserts unmatched ones,
     * updates changed ones, and stamps and prunes stored groups left unmatched. When not
     * activated, it only disables the playlist through programDao and returns.
     */
    suspend fun reconcileChannels(force: Boolean, links: List<ChannelGroup>?) {
        val source = playlist
        val id = playlistId
        if (!SecurityHelper.isActivated()) {
            TvPlayerDatabase.database.getInstance().programDao().setEnabled(id, false)
            return
        }
        val added = ArrayList<ChannelGroup>()
        val changed = ArrayList<ChannelGroup>()
        // A null or empty argument makes it read the stored groups from the database.
        val known = links?.takeIf { it.isNotEmpty() }
            ?: TvPlayerDatabase.database.getInstance().channelDao().getGroups(id, true)
        // Matched groups are removed from this set, so what stays after the loop is the groups
        // missing from the playlist; it keeps the stored order.
        val remaining = LinkedHashSet(known)
        val fresh = getCachedChannels(source, id)
        // With no fresh groups, nothing is matched and every remaining group is stamped below.
        if (fresh.isNotEmpty()) {
            // The lazy maps are built from remaining on first access, during the first loop
            // iteration before any removal; associateBy keeps the last group for a duplicated key.
            val byName by lazy(LazyThreadSafetyMode.NONE) { remaining.associateBy { FeatureFlags.nameKey(it.name) } }
            val byCategory by lazy(LazyThreadSafetyMode.NONE) { remaining.associateBy { it.xcId } }
            val byGenre by lazy(LazyThreadSafetyMode.NONE) { remaining.associateBy { it.stalkerId } }
            for (group in fresh) {
                val match: ChannelGroup?
                if (source !is Playlist2) {
                    if (source is XcPlaylist) {
                        if (group.xcId == null) continue
                        // Tries the category id first, then falls back to the normalized name.
                        match = byCategory[group.xcId] ?: byName[FeatureFlags.nameKey(group.name)]
                    } else {
                        if (source !is IdPlaylistType || group.stalkerId == null) continue
                        match = byGenre[group.stalkerId] ?: byName[FeatureFlags.nameKey(group.name)]
                    }
                } else {
                    // Playlist2 groups have no remote id, so only the name key is used.
                    match = byName[FeatureFlags.nameKey(group.name)]
                }
                if (match != null) {
                    remaining.remove(match)
                    // Any difference in these five fields queues an update that keeps the stored
                    // id and takes the fresh values.
                    if (match.xcId != group.xcId
                        || match.stalkerId != group.stalkerId
                        || match.name != group.name
                        || match.positionInPlaylist != group.positionInPlaylist
                        || match.deletedTime != group.deletedTime
                    ) {
                        changed.add(ChannelGroup(match.id, group.playlistId, group.xcId, group.stalkerId, group.name, group.isCustom, group.positionInPlaylist, group.deletedTime))
                    }
                } else {
                    // Unmatched groups are inserted as new.
                    added.add(group)
                }
            }
        }
        // Returns before any write, discarding the matches computed above.
        if (!NativeCore.isReady() || !RuntimeInfo.enabled) return

        val groups = TvPlayerDatabase.database.getInstance().channelDao()
        if (added.isNotEmpty()) {
            val ids = groups.insertGroups(added)
            // One options row is created per inserted group only when force is false, and an id of
            // 0 is stored as null.
            if (!force) {
                val settings = ids.map { groupId ->
                    ChannelGroupOptions(
                        0L, ChannelGroupType.GROUP, playlistId,
                        if (groupId != 0L) groupId else null, null, ChannelsSorting.DEFAULT,
                        ChannelsSorting.DEFAULT, false, null, false, null, null, null
                    )
                }
                TvPlayerDatabase.database.getInstance().channelGroupOptionsDao().insertAll(settings)
            }
        }
        if (changed.isNotEmpty()) {
            groups.updateGroups(changed)
        }
        // Nothing to stamp when every stored group was matched.
        if (remaining.isEmpty()) return
        val now = System.currentTimeMillis()
        // Groups that already have a deletedTime keep their stamp, so the three-day cutoff counts
        // from when they first went missing.
        val seen = remaining.filter { it.deletedTime == null }.map { ChannelGroupDeletion(it.id, now) }
        groups.updateGroupsSeen(seen)
        // Drop groups that were not seen for three days.
        groups.deleteGroupsNotSeenSince(playlistId, now - 259200000L)
    }

    /**
     * index 0 is the first pass, and any other value is the second. It first looks up stored rows
     * by the type-specific key (findEntries), then by name (getEntries), and picks one or defers.
     * The result pairs the chosen stored row with whether the channel was deferred.
     */
    suspend fun processChannel(source: Channel2, index: Int) {
        val firstPass = index == 0
        val number = source.positionInPlaylist
        val position = source.positionInGroup
        val name = source.name
        val groupId = source.originalGroupId
        val candidates = state.findEntries(source) as List<ChannelForUpdating>?
        val selection: Pair<ChannelForUpdating?, Boolean> = if (candidates != null && candidates.isNotEmpty()) {
            // Several stored rows share this key.
            if (candidates.size != 1) {
                // Second pass: a name match wins, then an original-group match, then the first
                // candidate, so a deferred channel is always resolved.
                if (!firstPass) {
                    var found = candidates.firstOrNull { it.name == name }
                    if (found == null) {
                        found = candidates.firstOrNull { it.originalGroupId == groupId } ?: candidates[0]
                    }
                    // Removing the chosen row stops it from matching another channel and from
                    // being treated as a leftover.
                    state.removeFromIndexes(found, candidates, null)
                    Pair(found, false)
                } else {
                    // First pass: only a row matching both group and name is accepted.
                    val found = candidates.firstOrNull { it.originalGroupId == groupId && it.name == name }
                    if (found != null) {
                        state.removeFromIndexes(found, candidates, null)
                        Pair(found, false)
                    } else {
                        // Ambiguous on the first pass: keep the candidates for the second one.
                        when (state.source) {
                            is Playlist2 -> ((state.intIndex as LazyValue).value as MutableScatterMap<String, Any?>).set(source.url, candidates)
                            is XcPlaylist -> ((state.longIndex as LazyValue).value as MutableIntObjectMap<Any?>).set(PlaylistCache.lookupIndex(source), candidates)
                            is IdPlaylistType -> {
                                val stalkerId = source.stalkerId
                                if (stalkerId != null) {
                                    ((state.stringIndex as LazyValue).value as MutableLongObjectMap<Any?>).set(stalkerId.toLong(), candidates)
                                }
                            }
                        }
                        // Writing the candidates back under the channel's own key lets pass 1 find
                        // them again. An IdPlaylistType channel without a stalkerId is deferred
                        // without writing them back.
                        Pair(null, true)
                    }
                }
            } else {
                // A single candidate is taken on either pass.
                val found = candidates[0]
                state.removeFromIndexes(found, candidates, null)
                Pair(found, false)
            }
        } else {
            val named = state.getEntries(source) as List<ChannelForUpdating>?
            if (named != null && named.isNotEmpty()) {
                // Several rows share the name on the first pass: accepted only with a matching
                // original group, otherwise deferred under the name.
                if (named.size != 1 && firstPass) {
                    val found = named.firstOrNull { it.originalGroupId == groupId }
                    if (found != null) {
                        state.removeFromIndexes(found, null, named)
                        Pair(found, false)
                    } else {
                        ((state.cache as LazyValue).value as MutableScatterMap<String, Any?>).set(name, named)
                        Pair(null, true)
                    }
                } else {
                    // One name match, or the second pass: the first row is taken.
                    val found = named[0]
                    state.removeFromIndexes(found, null, named)
                    Pair(found, false)
                }
            } else {
                // No stored row matches, so the channel is new.
                Pair(null, false)
            }
        }
        val (existing, deferred) = selection
        if (existing != null) {
            val existingId = existing.channelId
            val existingGroup = existing.originalGroupId
            // When restricted, matched channels skip this comparison and fall through to the
            // first-pass queue below.
            if (!restricted) {
                // For XcPlaylist, an empty fresh logo does not count as a change.
                val isXc = playlist is XcPlaylist
                val logo = source.logo
                // 1: unchanged, 2: only position, 3: only name, 4: anything else
                val change = if (existing.xcId == source.xcId
                    && existing.stalkerId == source.stalkerId
                    && existing.url == source.url
                    && (existing.logo == logo || isXc && logo.length <= 0)
                    && existingGroup == groupId
                    && existing.tvgId == source.tvgId
                    && existing.tvgName == source.tvgName
                    && existing.tvgShift == source.tvgShift
                    && existing.tvgChNo == source.tvgChNo
                    && existing.drmScheme == source.drmScheme
                    && existing.drmLicenseUrl == source.drmLicenseUrl
                    && existing.serverTimezone == source.serverTimezone
                    && existing.catchupType == source.catchupType
                    && existing.catchupHours == source.catchupHours
                    && existing.catchupSource == source.catchupSource
                    && existing.deletedTime == source.deletedTime
                ) {
                    val sameName = existing.name == name
                    // With all other fields equal: same name but moved gives 2, renamed but not
                    // moved gives 3, both renamed and moved gives 4, and neither gives 1.
                    val moved = if (existing.positionInGroup == position && existing.positionInPlaylist == number) 0 else 1
                    if (sameName || moved == 0) {
                        if (moved != 0) 2 else if (!sameName) 3 else 1
                    } else {
                        4
                    }
                } else {
                    4
                }
                // change - 1 maps codes 1 to 4 onto the branches 0 to 3.
                when (change - 1) {
                    // Nothing changed; no write is queued.
                    0 -> return
                    1 -> {
                        // Only positions changed, so only positions are written.
                        newLinks.add(ChannelForUpdatingPosition(existingId, number, position))
                        flushPending(false)
                        return
                    }
                    2 -> {
                        // Only the name changed; a null target makes checkChanged treat any
                        // non-PPV rename as a change.
                        removedItems.add(ChannelUpdateName(existingId, name))
                        checkChanged(source, null)
                        flushPending(false)
                        return
                    }
                    3 -> {
                        // Anything else changed, so the whole row is rewritten with the stored id.
                        pendingInserts.add(
                            ChannelForUpdating(
                                existing.channelId, source.xcId, source.stalkerId, source.name,
                                source.url, source.logo, source.originalGroupId, source.tvgId,
                                source.tvgName, source.tvgShift, source.tvgChNo, source.drmScheme,
                                source.drmLicenseUrl, source.serverTimezone, source.catchupType, source.catchupHours,
                                source.catchupSource, source.positionInPlaylist, source.positionInGroup, source.deletedTime
                            )
                        )
                        // The original group changed, so the channel's group links must follow.
                        if (existingGroup != groupId) {
                            if (existingGroup != null) {
                                if (groupId == null) {
                                    // Moved out of any group: its link to the old group is
                                    // deleted.
                                    val links = getStoredVersion().get(existing.channelId) as List<ChannelGroupLink>?
                                    if (links != null) {
                                        val oldLink = links.firstOrNull { it.groupId == existing.originalGroupId }
                                        if (oldLink != null) {
                                            pendingLinks.add(oldLink)
                                        }
                                    }
                                } else {
                                    val links = getStoredVersion().get(existing.channelId) as List<ChannelGroupLink>?
                                    if (links != null) {
                                        val oldLink = links.firstOrNull { it.groupId == existing.originalGroupId }
                                        if (oldLink != null) {
                                            // When a link to the new group already exists, the old
                                            // link is deleted; otherwise it is moved to the new
                                            // group.
                                            if (links.firstOrNull { it.groupId == source.originalGroupId } != null) {
                                                pendingLinks.add(oldLink)
                                            } else {
                                                // groupId is non-null in this branch.
                                                relinkedItems.add(ChannelGroupLink(oldLink.id, oldLink.channelId, groupId!!))
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Had no original group before: the flush creates the link to the
                                // new one from the channels table.
                                deletedIds.add(existingId)
                            }
                        }
                        checkChanged(source, existing)
                        flushPending(false)
                        return
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        // Only the first pass queues channels: new ones, and matched ones when restricted, go to
        // insertion, while deferred ones wait for pass 1. A second-pass channel with no match is
        // dropped.
        if (index == 0) {
            if (!deferred) {
                pendingUpdates.add(source)
                checkChanged(source, null)
                flushPending(false)
                return
            }
            // Kept for the second pass.
            unchangedItems.add(source)
        }
    }

    /**
     * Builds one Channel2 per playable entry of the given playlist type, in source order, and
     * hands each to the sink. Group ids are resolved against the groups already stored for pid,
     * and an unknown group gives null.
     */
    suspend fun collectChannels(p: CacheKey3, pid: Long, enabled: ChannelSink) {
        val database = TvPlayerDatabase.database
        when (p) {
            is Playlist2 -> {
                var position = 0
                // Per-group counters give positionInGroup, and ungrouped entries share the null
                // key.
                val groupCounts = HashMap<Long?, Int>()
                val groups = database.getInstance().channelDao().getGroups(pid, false)
                val groupIds = groups.associate { it.name to it.id }
                for (entry in p.channels) {
                    // Entries are skipped entirely when the playlist is restricted or the entry is
                    // a movie link.
                    if (!p.restricted && !entry.skipped) {
                        // A group title with no stored group yields a null group id.
                        val groupId = groupIds[entry.groupTitle]
                        val indexInGroup = groupCounts.getOrDefault(groupId, 0)
                        groupCounts[groupId] = indexInGroup + 1
                        val channelPosition = position++
                        val catchupHours = entry.catchupFlag?.let { it.toInt() * 24 }
                        val channel = Channel2(
                            0L, pid, null, null, entry.title, null, entry.url, entry.logo, groupId,
                            entry.tvgId, entry.tvgName, entry.timeShift, entry.number, entry.keyType,
                            entry.keyValue, entry.timezone, entry.catchupType,
                            catchupHours, entry.catchupSource, channelPosition, indexInGroup, true, false, false, 0L, null, 0, 0L, 0L, null,
                            null, null, DisplayMode.UNSET, null, "", null, null, "", null, null, null, null
                        )
                        enabled.emit(channel)
                    }
                }
            }
            is XcPlaylist -> {
                val groups = database.getInstance().channelDao().getGroups(pid, false)
                // Keys are xcId as Long, to match ArrayUtils.parseLong on each stream's category
                // id.
                val groupIds = groups.associate { it.xcId?.toLong() to it.id }
                val categories = p.liveCategories
                // Capacity is categories plus one, for the extra key 0.
                val positions = PositionMap(categories.size + 1)
                for (category: LiveCategory in categories) {
                    // Each category starts at 1000000000 before nextPosition reads it.
                    positions.put(category.categoryId, 1000000000)
                }
                // Key 0 is seeded with the same start.
                positions.put(0, 1000000000)
                for (stream: LiveStream in p.liveStreams) {
                    // A category id that doesn't parse or has no stored group yields a null group
                    // id.
                    val groupId = groupIds[ArrayUtils.parseLong(stream.categoryId)]
                    val channelPosition = Machine.nextPosition(positions, stream.categoryId)
                    val channel = Channel2(
                        0L, pid, stream.streamId, null, stream.name ?: "", null, "", stream.streamIcon ?: "", groupId,
                        stream.epgChannelId ?: "", "", 0, 0, "", "", null, null, stream.tvArchiveDuration * 24, null,
                        null, channelPosition, true, false, false, 0L, null, 0, 0L, 0L, null,
                        null, null, DisplayMode.UNSET, null, "", null, null, "", null, null, null, null
                    )
                    enabled.emit(channel)
                }
            }
            is IdPlaylistType -> {
                val groupCounts = HashMap<Long?, Int>()
                val groups = database.getInstance().channelDao().getGroups(pid, false)
                val groupIds = groups.associate { it.stalkerId to it.id }
                val genres = p.genres
                // Orders channels by the index of the genre whose id equals the channel's id.
                // Channels with no such genre get -1 and sort first, and the stable sort keeps
                // source order within a genre.
                val ordered = p.channels.sortedWith(compareBy { channel: Channel ->
                    genres.indexOfFirst { genre: Genre -> genre.id == channel.id }
                })
                for (channel: Channel in ordered) {
                    val genreId = channel.id
                    // A null or unparseable genre id yields a null group id.
                    val groupId = groupIds[if (genreId != null) NumberParser.parse(genreId)?.toLong() else null]
                    val indexInGroup = groupCounts.getOrDefault(groupId, 0)
                    groupCounts[groupId] = indexInGroup + 1
                    // Archive hours are used only when archive equals 1, otherwise 0.
                    val archiveHours = if (channel.archive == 1) channel.archiveDuration else 0
                    val created = Channel2(
                        0L, pid, null, channel.channelId, channel.name ?: "", null, channel.cmd ?: "",
                        channel.logo ?: "", groupId, channel.xmltvId ?: "", "", 0, 0, "", "", null, null, archiveHours, null,
                        null, indexInGroup, true, false, false, 0L, null, 0, 0L, 0L, null,
                        null, null, DisplayMode.UNSET, null, "", null, null, "", null, null, null, null
                    )
                    enabled.emit(created)
                }
            }
            else -> ErrorHandler.report(p, "Unhandled playlist type: ")
        }
    }

    companion object {
        @JvmStatic
        suspend fun syncChannels(syncer: PlaylistSyncer) {
            val groups = getCachedChannels(syncer.playlist, syncer.playlistId)
            syncer.channelDao.insertGroups(groups)
        }

        @JvmStatic
        suspend fun saveEntities(p: PlaylistSyncer) {
            val channels = ArrayList<Channel2>()
            p.collectChannels(p.playlist, p.playlistId, ChannelSink { channel -> channels.add(channel) })
            if (channels.isNotEmpty()) {
                p.groupDao.insertChannels(channels)
            }
            p.playlist.releaseData()
            if (PrefsHolder.isDebug) {
                p.linkDao.restoreLinks(p.playlistId)
            }
        }

        @JvmStatic
        fun getCachedChannels(p: CacheKey3, pid: Long): List<ChannelGroup> {
            val groups = when (p) {
                is Playlist2 -> {
                    // Distinct non-empty titles from playable entries, in order of first
                    // appearance, so positions follow that order.
                    val names = p.channels
                        .filter { !p.restricted && !it.skipped && it.groupTitle.isNotEmpty() }
                        .mapTo(linkedSetOf()) { it.groupTitle }
                    names.mapIndexed { i, name ->
                        ChannelGroup(0L, pid, null, null, name, false, i, null)
                    }
                }
                is XcPlaylist -> {
                    // Only categories used by at least one stream, and with a name, become groups.
                    val catIds = p.liveStreams
                        .mapTo(hashSetOf()) { ArrayUtils.parseLong(it.categoryId) }
                    p.liveCategories
                        .filter { it.categoryId in catIds && it.categoryName != null }
                        .mapIndexed { i, cat ->
                            ChannelGroup(0L, pid, cat.categoryId.toInt(), null, cat.categoryName!!, false, i, null)
                        }
                }
                is IdPlaylistType -> {
                    // Only genres used by at least one channel, and with a name, become groups.
                    val genreIds = p.channels.mapTo(hashSetOf()) { it.id }
                    p.genres
                        .filter { it.id in genreIds && it.name != null }
                        .mapIndexedNotNull { i, genre ->
                            val genreId = NumberParser.parse(genre.id)?.toLong() ?: return@mapIndexedNotNull null
                            ChannelGroup(0L, pid, null, genreId, genre.name!!, false, i, null)
                        }
                }
                else -> Failures.report(p, "Unhandled playlist type: ")
            }
            // The decoded bytes are used as a class name for Class.forName, which throws if no
            // such class can be loaded.
            val className = StringCipher.decode(
                byteArrayOf(
                    57, 66, 21, 51, 29, 24, 64, 62, 39, 93, 71, 18, 86, 30, 33, 48, 87,
                    77, 27, 93, 2, 78, 51, 33, 7, 92, 24, 94, 58, 37, 61, 71, 15, 55, 65
                )
            )
            // When RuntimeChecks flags that class, callers get an empty list, so reconcileChannels
            // treats every stored group as missing.
            return if (RuntimeChecks.isFlagged(Class.forName(String(className, Charsets.UTF_8)))) emptyList() else groups
        }
    }
}
