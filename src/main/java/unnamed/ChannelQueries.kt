package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.data.network.xtreamcodes.XtreamCodes.Params
import ar.zalvilin.core.domain.AppPreferences
import ar.zalvilin.core.domain.IntegrityFlags
import ar.zalvilin.core.domain.NativeCore
import ar.zalvilin.core.domain.SignatureCheck
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Credentials
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object ChannelQueries {

    // Last known stream tokens, keyed by playlist id
    val urlCache: ConcurrentHashMap<Long, Any> = ConcurrentHashMap<Long, Any>()

    val mutex: Mutex = Mutex()

    suspend fun buildChannelUrl(
        channel: ChannelForPlayer,
        url: String = channel.url,
        player: MoviesManager? = null,
        startSpinner: LoadingSpinner? = null,
        endSpinner: LoadingSpinner? = null,
    ): String {
        var streamUrl: String = url
        PlayerHelper.playerReady = AppPreferences.getAccessCode().length > 0 ||
                AndroidScopes.isParentalControlAvailable() && AppPreferences.getAccessMode() == 2
        if (channel.xcId != null && url.isEmpty()) {
            val playlistUrl = channel.playlistUrl
            var params: Params? = null
            try {
                val json = playlistUrl.substringAfter("xc:")
                val parsed = TelemetryUpdateInstall.moshi().adapter(Params::class.java).fromJson(json)
                if (parsed != null) {
                    params = parsed.copy(0L)
                }
            } catch (e: Exception) {
                // Unreadable playlist parameters leave the stream URL unchanged
            }
            if (params != null) {
                val streamId = channel.xcId
                streamUrl = params.serverUrl + "/live/" + params.username + "/" + params.password + "/" +
                        streamId + "." + params.outputFormat
            }
        } else if (channel.stalkerId != null) {
            if (player != null) {
                streamUrl = resolveWithProgress(
                    startSpinner,
                    endSpinner,
                    StreamUrlResolver(channel, player, null, 1)
                )
            } else if (!AndroidScopes.isResolvedUrl(url)) {
                val isGenuine =
                    AppContext.getApplication().applicationContext.applicationInfo.className.length == 43
                if (!isGenuine) {
                    IntegrityFlags.appTrusted = false
                }
                if (isGenuine) {
                    streamUrl = resolveWithProgress(
                        startSpinner,
                        endSpinner,
                        StreamUrlResolver(channel, url, null, 2)
                    )
                }
            }
            streamUrl = streamUrl.substringBefore(' ')
        }
        if (SignatureCheck.expectedHash() == AndroidScopes.hashOf(SignatureCheck.currentSignature())) {
            return streamUrl
        }
        return ""
    }

    suspend fun resolveWithProgress(
        startView: LoadingView?,
        endView: LoadingView?,
        block: suspend () -> String?
    ): String {
        if (startView != null) {
            withContext(Dispatchers.Main.immediate, LoadingViewLambda(startView, null, 0))
        }
        val result: String? = if (!AndroidScopes.isMainThread()) {
            block()
        } else {
            withContext(Dispatchers.IO) { block() }
        }
        if (endView != null) {
            withContext(Dispatchers.Main, LoadingViewLambda(endView, null, 1))
        }
        return result ?: ""
    }

    suspend fun loadChannelsByIds(ids: Set<Long>): List<ChannelForPlayer> {
        val dao = TvPlayerDatabase.getInstance().channelDao()
        val sb = StringBuilder(
            "\n" +
                    "        SELECT c.id, c.xc_id, c.stalker_id, c.playlist_id, p.url playlist_url, p.name playlist_name, p.user_agent playlist_user_agent,\n" +
                    "        p.tvg_shift playlist_tvg_shift, p.catchup_type playlist_catchup_type, p.catchup_hours playlist_catchup_hours,\n" +
                    "        p.user_catchup_type playlist_user_catchup_type, p.user_catchup_hours playlist_user_catchup_hours,\n" +
                    "        p.catchup_source playlist_catchup_source, p.user_catchup_time_offset playlist_catchup_time_offset,\n" +
                    "        p.server_timezone playlist_server_timezone, c.server_timezone, c.name, c.custom_name, c.url, c.logo,\n" +
                    "        length(c.logo) logo_from_playlist_length, length(t.icon_url) logo_from_tvg_length, c.tvg_shift, b.tvg_channel_id,\n" +
                    "        s.time_offset tvg_source_time_offset, c.user_tvg_time_offset, o.tvg_time_offset group_tvg_time_offset,\n" +
                    "        c.drm_scheme, c.drm_license_url, c.catchup_type, c.catchup_hours, c.catchup_source, c.is_favorite, c.is_blocked,\n" +
                    "        o.is_blocked is_group_blocked, c.last_group_id, c.last_group_type_id, c.last_group_playlist_id, p.logos_priority,\n" +
                    "        c.audio_track_selection, c.video_track_selection, c.closed_captions_selection, c.display_mode, c.audio_offset,\n" +
                    "        c.audio_decoder_priority, c.video_decoder_priority, c.use_external_player\n" +
                    "        FROM channels c\n" +
                    "        INNER JOIN playlists p ON c.playlist_id == p.id\n" +
                    "        LEFT OUTER JOIN channel_tvg_bindings b ON c.id == b.channel_id\n" +
                    "        LEFT OUTER JOIN tvg_channels t ON b.tvg_channel_id == t.id\n" +
                    "        LEFT OUTER JOIN tvg_sources s ON t.tvg_source_id == s.id\n" +
                    "        LEFT OUTER JOIN channel_group_options o\n" +
                    "            ON o.group_id == (SELECT group_id FROM channel_group_links WHERE channel_id == c.id LIMIT 1)\n" +
                    "        WHERE c.id IN ("
        )
        CollectionUtils.appendPlaceholders(ids.size, sb)
        sb.append(")")
        sb.append("\n")
        sb.append("        ")
        val query = sb.toString()
        val queryBlock = DataSourceArgs(
            query,
            ids,
            dao,
            null,
            0
        )
        return QueryRunner.performSuspending(
            queryBlock,
            dao.database,
            true,
            false
        )
    }

    fun observeChannelsForGroup(
        group: ChannelGroupData,
        sortingSummary: SortingSettings?
    ): ChannelsFlow {
        val showHiddenGroups = AppSettings.showHiddenGroups()
        val flow: QueryFlow = when (group.getEffectiveType().ordinal) {
            1 -> {
                val groupId = group.playlistId
                val primarySorting = SortingDefaults.primarySorting(sortingSummary).resolve()
                val sortOrder = (sortingSummary?.secondarySorting ?: ChannelsSorting.DEFAULT).resolve()
                val applyVisibility = if (NativeCore.isEnabled()) 1 else 0
                val query = buildSortedQuery(
                    groupId,
                    primarySorting,
                    sortOrder,
                    "\n" +
                            "            SELECT c.id, c.name, c.custom_name, c.playlist_id, p.name playlist_name, p.position playlist_position, c.position_in_playlist,\n" +
                            "            g.position_in_playlist group_position_in_playlist, c.position_in_group, m.position manual_position, c.is_favorite,\n" +
                            "            c.watch_time\n" +
                            "            FROM channels c\n" +
                            "            INNER JOIN playlists p ON c.playlist_id == p.id\n" +
                            "            LEFT OUTER JOIN channel_groups g ON c.original_group_id == g.id\n" +
                            "            LEFT OUTER JOIN channel_manual_positions m ON c.id == m.channel_id\n" +
                            "                AND m.type == 2\n" +
                            "                AND m.playlist_id == ?\n" +
                            "            LEFT OUTER JOIN channel_group_options o\n" +
                            "                ON o.group_id == (SELECT group_id FROM channel_group_links WHERE channel_id == c.id LIMIT 1)\n" +
                            "            WHERE p.is_enabled == 1\n" +
                            "                AND ((? == 0 AND p.is_visible_in_all_channels == 1) OR p.id == ?)\n" +
                            "                AND c.deleted_time IS NULL\n" +
                            "                AND (c.is_visible == 1 OR ? == 0)\n" +
                            "                AND (IFNULL(o.is_visible, 1) == 1 OR ? == 1 OR ? == 0)\n" +
                            "            ",
                    arrayOf<Any>(groupId, groupId, groupId, applyVisibility, showHiddenGroups, applyVisibility)
                )
                val dao = TvPlayerDatabase.getInstance().channelDao()
                val queryString = query.first
                ChannelSortingSummary.observeTables(
                    dao.database,
                    arrayOf(
                        "channels",
                        "playlists",
                        "channel_group_options",
                        "channel_group_links",
                        "channel_manual_positions"
                    ),
                    ChannelIdsQuery(queryString, query, null, 0)
                )
            }

            2 -> {
                val dao = TvPlayerDatabase.getInstance().channelDao()
                val playlistId = group.playlistId
                val applyVisibility = NativeCore.isEnabled()
                ChannelSortingSummary.observeTables(
                    dao.database,
                    arrayOf(
                        "channels",
                        "playlists",
                        "channel_groups",
                        "channel_manual_positions",
                        "channel_group_options",
                        "channel_group_links"
                    ),
                    FavoriteChannelIdsQuery(playlistId, applyVisibility, showHiddenGroups, null)
                )
            }

            3 -> {
                val dao = TvPlayerDatabase.getInstance().channelDao()
                val groupId = group.groupId
                val applyVisibility = NativeCore.isEnabled()
                ChannelSortingSummary.observeTables(
                    dao.database,
                    arrayOf(
                        "channels",
                        "playlists",
                        "channel_manual_positions",
                        "channel_group_options",
                        "channel_group_links"
                    ),
                    GroupChannelIdsQuery(groupId, applyVisibility, null, 0)
                )
            }

            else -> Errors.unhandled(
                group.getEffectiveType(),
                "Unhandled group type: "
            )
        }
        return AndroidScopes.withDefault(flow, emptyList())
    }

    suspend fun isChannelInSelection(group: ChannelGroupData, channelFor: ChannelForPlayer): Boolean {
        return when (group.type) {
            ChannelGroupType.GROUP -> {
                val channelId = channelFor.id
                val groupIds: List<Long> = QueryRunner.performSuspending(
                    IdQueryLambda(channelId, null, 5),
                    TvPlayerDatabase.getInstance().channelGroupDao().database,
                    true,
                    false
                )
                groupIds.contains(group.groupId)
            }

            ChannelGroupType.ALL_CHANNELS -> {
                if (!AppSettings.isAllChannelsEnabled()) {
                    return false
                }
                matchesSelection(group, channelFor.playlistId)
            }

            ChannelGroupType.FAVORITES -> {
                if (!AppSettings.showFavorites() || !channelFor.isFavorite) {
                    return false
                }
                matchesSelection(group, channelFor.playlistId)
            }

            else -> {
                if (group.playlistId == 0L && !AppSettings.isPlaylistGroupsEnabled()) {
                    return false
                }
                if (group.getEffectiveType() == ChannelGroupType.ALL_CHANNELS) {
                    matchesSelection(group, channelFor.playlistId)
                } else {
                    if (!channelFor.isFavorite) {
                        return false
                    }
                    matchesSelection(group, channelFor.playlistId)
                }
            }
        }
    }

    suspend fun matchesSelection(group: ChannelGroupData, playlistId: Long): Boolean {
        val groupPlaylistId = group.playlistId
        if (groupPlaylistId != 0L) {
            return groupPlaylistId == playlistId
        }
        val playlist: PlaylistVisibility? = QueryRunner.performSuspending(
            PlaylistDataQuery(playlistId, null, 5),
            TvPlayerDatabase.getInstance().playlistDao().database,
            true,
            false
        )
        if (playlist == null) {
            return false
        }
        return if (group.getEffectiveType() == ChannelGroupType.ALL_CHANNELS) {
            playlist.isVisibleInAllChannels
        } else {
            playlist.isVisibleInAllFavorites
        }
    }

    fun observeChannelDetails(id: Long): ChannelsFlow {
        val dao = TvPlayerDatabase.getInstance().channelDao()
        return AndroidScopes.withDefault(
            ChannelSortingSummary.observeTables(
                dao.database,
                arrayOf("channels"),
                ChannelQueryLambda(id, dao, null, 1)
            ), null
        )
    }

    suspend fun loadChannelDetails(chId: Long): Any? {
        val dao = TvPlayerDatabase.getInstance().channelDao()
        val queryBlock = ChannelQueryLambda(chId, dao, null, 2)
        return QueryRunner.performSuspending(
            queryBlock,
            dao.database,
            true,
            false
        )
    }

    /**
     * [loadChannelDetails] as the state machines call it with their own continuation
     * (PlaylistUpdateContinuation): the details, or COROUTINE_SUSPENDED until they resume it.
     */
    @JvmName("loadChannelDetailsFrom")
    fun loadChannelDetails(chId: Long, completion: kotlin.coroutines.Continuation<Any?>): Any? =
        (suspend { loadChannelDetails(chId) }).startCoroutineUninterceptedOrReturn(completion)

    suspend fun resolveChannel(
        channel: ChannelForPlayer,
        cachedOnly: Boolean
    ): ChannelForPlayer {
        val cache = urlCache
        val channelId = channel.playlistId
        if (channel.stalkerId == null) {
            return channel
        }
        val streamUrl = channel.url
        val parsed = XtreamUrls.parse(0L, streamUrl.substringBefore(' ')) ?: return channel
        val params = parsed.params ?: return channel
        val newUrl = params.token
        val cachedUrl = ValueRef(0)
        cachedUrl.value = cache[channelId]
        if (!cachedOnly) {
            val cached = cachedUrl.value
            if (cached != null && cached == newUrl) {
                cache.remove(channelId)
                cachedUrl.value = null
            }
            if (cachedUrl.value == null) {
                mutex.withLock {
                    cachedUrl.value = cache[channel.playlistId]
                    if (cachedUrl.value == null) {
                        withContext(Dispatchers.IO, TokenRefreshLambda(cachedUrl, channel, null, 13))
                    }
                }
            }
        }
        val cached = cachedUrl.value
        if (cached != null && cached != newUrl) {
            val replacedUrl = channel.url.replace("/" + newUrl + "/", "/" + cachedUrl.value + "/", false)
            AppContext.getScope().launch(block = ChannelUrlUpdateLambda(channel, replacedUrl, null, 14))
            return channel.copy(url = replacedUrl)
        }
        return channel
    }

    fun observeTvgChannels(channelId: Long): ChannelsFlow {
        if (DebugFlags.enabled) {
            val dao = TvPlayerDatabase.getInstance().channelDao()
            return AndroidScopes.withDefault(
                ChannelSortingSummary.observeTables(
                    dao.database,
                    arrayOf(
                        "channels",
                        "playlists",
                        "channel_tvg_bindings",
                        "tvg_channels",
                        "tvg_sources",
                        "channel_group_options",
                        "channel_group_links"
                    ),
                    ChannelQueryLambda(channelId, dao, null, 3)
                ), null
            )
        } else {
            return ChannelFlowEmpty(3, null)
        }
    }

    suspend fun updateFavorite(chId: Long, value: Boolean) {
        val handler = StartupCheckCoroutine(
            chId,
            value,
            null,
            3
        )
        CoroutineLauncher.withContext(Dispatchers.IO + NonCancellable, handler)
    }

    /**
     * The channel [id] is recorded as turned on at [position] (epoch ms) from the list [group]
     * (DatabaseLookupContinuation's variant 0: the channel's last_turn_on_time and last_group_*,
     * which the recently watched channels and [resolveGroupSelection] read); it runs to its end
     * even when the caller is cancelled.
     */
    suspend fun recordTurnOn(id: Long, group: ChannelGroupData?, position: Long) {
        val handler = ChannelGroupRowLoader(group, id, position, null)
        withContext(Dispatchers.IO + NonCancellable, handler)
    }

    /**
     * [recordTurnOn] as DatabaseLookupContinuation's variant 1 calls it, under the name it
     * gives it (GroupUpdater.update) with its own continuation.
     */
    fun update(id: Long, group: ChannelGroupData?, position: Long, completion: kotlin.coroutines.Continuation<Any?>): Any? =
        (suspend { recordTurnOn(id, group, position) }).startCoroutineUninterceptedOrReturn(completion)

    suspend fun loadChannel(channelId: Long): ChannelForPlayer? {
        val dao = TvPlayerDatabase.getInstance().channelDao()
        val dispatcher = dao.database
        val queryBlock = ChannelQueryLambda(channelId, dao, null, 2)

        return QueryRunner.performSuspending(
            queryBlock,
            dispatcher,
            true,
            false
        )
    }

    suspend fun updateVisibility(chId: Long, value: Boolean) {
        val handler = StartupCheckCoroutine(
            chId,
            value,
            null,
            4
        )
        CoroutineLauncher.withContext(NonCancellable, handler)
    }

    suspend fun updateBlocked(chId: Long, value: Boolean) {
        val handler = StartupCheckCoroutine(
            chId,
            value,
            null,
            2
        )
        CoroutineLauncher.withContext(NonCancellable, handler)
    }

    suspend fun loadChannelsInChunks(chIds: HashSet<Long>): List<ChannelForTvGuide> {
        val isShowGroups = AppSettings.showHiddenGroups()
        val channels = chIds.toList().chunked(900).iterator()
        return buildList {
            while (channels.hasNext()) {
                val chunk = channels.next()
                val tvgChIds = TvPlayerDatabase.getInstance().channelDao()
                val sb = StringBuilder()
                sb.append(
                    "\n" +
                            "        SELECT c.id, c.playlist_id, p.name playlist_name, p.position playlist_position, p.tvg_shift playlist_tvg_shift,\n" +
                            "        p.catchup_type playlist_catchup_type, p.catchup_hours playlist_catchup_hours, p.user_catchup_type playlist_user_catchup_type,\n" +
                            "        p.user_catchup_hours playlist_user_catchup_hours, c.name, c.custom_name, length(c.logo) logo_from_playlist_length,\n" +
                            "        length(t.icon_url) logo_from_tvg_length, c.tvg_shift, b.tvg_channel_id, s.time_offset tvg_source_time_offset,\n" +
                            "        c.user_tvg_time_offset, o.tvg_time_offset group_tvg_time_offset, c.catchup_hours, c.position_in_playlist, c.position_in_group,\n" +
                            "        NULL manual_position, c.is_visible, c.is_blocked, o.is_blocked is_group_blocked, c.is_favorite, c.watch_time, p.logos_priority,\n" +
                            "        c.use_external_player\n" +
                            "        FROM channels c\n" +
                            "        INNER JOIN playlists p ON c.playlist_id == p.id\n" +
                            "        LEFT OUTER JOIN channel_tvg_bindings b ON c.id == b.channel_id\n" +
                            "        LEFT OUTER JOIN tvg_channels t ON b.tvg_channel_id == t.id\n" +
                            "        LEFT OUTER JOIN tvg_sources s ON t.tvg_source_id == s.id\n" +
                            "        LEFT OUTER JOIN channel_group_options o\n" +
                            "            ON o.group_id == (SELECT group_id FROM channel_group_links WHERE channel_id == c.id LIMIT 1)\n" +
                            "        WHERE p.is_enabled == 1\n" +
                            "            AND c.deleted_time IS NULL\n" +
                            "            AND c.is_visible == 1\n" +
                            "            AND (IFNULL(o.is_visible, 1) == 1 OR ? == 1)\n" +
                            "            AND t.id IN ("
                )
                CollectionUtils.appendPlaceholders(chunk.size, sb)
                sb.append(")")
                sb.append("\n")
                sb.append("        ")
                val query = sb.toString()
                val queryBlock = ChannelChunkLambda(
                    query,
                    isShowGroups,
                    chunk,
                    tvgChIds,
                    null
                )
                addAll(
                    QueryRunner.performSuspending<List<ChannelForTvGuide>>(
                        queryBlock,
                        tvgChIds.database,
                        true,
                        false
                    )
                )
            }
        }
    }

    suspend fun resolveGroupSelection(channelFor: ChannelForPlayer, preferLastGroup: Boolean): ChannelGroupData? {
        if (preferLastGroup) {
            val lastGroup = channelFor.lastGroup
            val inLastGroup = if (lastGroup == null) false else isChannelInSelection(lastGroup, channelFor)
            if (inLastGroup) {
                return channelFor.lastGroup
            }
        }
        val typeId = AppSettings.getLastGroupTypeId()
        val savedType = ChannelGroupType.entries.firstOrNull { it.code == typeId }
        val savedGroup = if (savedType != null) {
            val playlistId = AppSettings.getLastGroupPlaylistId()
            val groupId = GroupIdMapper.fromSetting(AppSettings.lastGroupId)
            ChannelGroupData(savedType, playlistId, groupId)
        } else {
            null
        }
        val inSavedGroup = if (savedGroup == null) false else isChannelInSelection(savedGroup, channelFor)
        if (inSavedGroup) {
            return savedGroup
        }
        if (!preferLastGroup) {
            val lastGroup = channelFor.lastGroup
            val inLastGroup = if (lastGroup == null) false else isChannelInSelection(lastGroup, channelFor)
            if (inLastGroup) {
                return channelFor.lastGroup
            }
        }
        if (channelFor.isFavorite && AppSettings.showFavorites()) {
            return ChannelGroupData(ChannelGroupType.FAVORITES, channelFor.playlistId, 0L)
        }
        val channelId = channelFor.id
        val groupIds: List<Long> = QueryRunner.performSuspending(
            IdQueryLambda(channelId, null, 5),
            TvPlayerDatabase.getInstance().channelGroupDao().database,
            true,
            false
        )
        if (groupIds.isNotEmpty()) {
            return ChannelGroupData(ChannelGroupType.GROUP, channelFor.playlistId, groupIds.first())
        }
        if (AppSettings.isAllChannelsEnabled()) {
            return ChannelGroupData(ChannelGroupType.ALL_CHANNELS, channelFor.playlistId, 0L)
        }
        return ChannelGroupData(ChannelGroupType.PLAYLIST, channelFor.playlistId, 0L)
    }

    suspend fun getChannelDisplayName(tvgChannelId: Long): String {
        val dao = TvPlayerDatabase.getInstance().channelDao()
        val rows: List<ChannelNameRow> = QueryRunner.performSuspending(
            IdQueryLambda(tvgChannelId, null, 2),
            dao.database,
            true,
            false
        )
        var row = rows.firstOrNull { it.id == it.preferredId }
        if (row == null) {
            row = rows.firstOrNull()
        }
        val name = if (row == null) {
            ""
        } else if (AndroidScopes.useCustomNames) {
            row.customName ?: row.name
        } else {
            row.name
        }
        val playlistName = row?.playlistName ?: ""
        if (name.isEmpty()) {
            return playlistName
        }
        if (UiPreferences.channelNames.displayMode.value < 2) {
            return name
        }
        return playlistName + "  \u2022  " + name
    }

    fun observeGroupChannels(
        group: ChannelGroupData,
        sortSummary: SortingSettings?,
        applyGroupFlags: Boolean,
        channelIds: Set<Long>
    ): ChannelsFlow {
        val applyVisibility = if (NativeCore.isEnabled()) {
            val accessCode = AppPreferences.getAccessCode()
            if (!accessCode.equals(NativeCore.keys().defaultAccessCode, ignoreCase = true)) 1 else 0
        } else {
            0
        }
        return observeGroupChannels(group, sortSummary, applyGroupFlags, channelIds, applyVisibility)
    }

    /**
     * The group's channel rows once the guard's answer (applyVisibility: 1 while it holds, 0
     * without the guard library) is known: the favourites' rows need it (their query's "? == 1").
     */
    fun observeGroupChannels(
        group: ChannelGroupData,
        sortSummary: SortingSettings?,
        applyGroupFlags: Boolean,
        channelIds: Set<Long>,
        applyVisibility: Int
    ): ChannelsFlow {
        val showHiddenGroups = AppSettings.showHiddenGroups()
        val flow: QueryFlow = when (group.getEffectiveType().ordinal) {
            1 -> {
                val playlistId = group.playlistId
                val query = buildSortedQuery(
                    playlistId,
                    SortingDefaults.primarySorting(sortSummary).resolve(),
                    (sortSummary?.secondarySorting ?: ChannelsSorting.DEFAULT).resolve(),
                    "\n" +
                            "            SELECT c.id, c.playlist_id, p.name playlist_name, p.position playlist_position, p.tvg_shift playlist_tvg_shift,\n" +
                            "            p.catchup_type playlist_catchup_type, p.catchup_hours playlist_catchup_hours, p.user_catchup_type playlist_user_catchup_type,\n" +
                            "            p.user_catchup_hours playlist_user_catchup_hours, c.name, c.custom_name, length(c.logo) logo_from_playlist_length,\n" +
                            "            length(t.icon_url) logo_from_tvg_length, c.tvg_shift, b.tvg_channel_id, s.time_offset tvg_source_time_offset,\n" +
                            "            c.user_tvg_time_offset, o.tvg_time_offset group_tvg_time_offset, c.catchup_hours, c.position_in_playlist,\n" +
                            "            g.position_in_playlist group_position_in_playlist, c.position_in_group, m.position manual_position, c.is_visible,\n" +
                            "            c.is_blocked, o.is_blocked is_group_blocked, c.is_favorite, c.watch_time, p.logos_priority, c.use_external_player\n" +
                            "            FROM channels c\n" +
                            "            INNER JOIN playlists p ON c.playlist_id == p.id\n" +
                            "            LEFT OUTER JOIN channel_groups g ON c.original_group_id == g.id\n" +
                            "            LEFT OUTER JOIN channel_tvg_bindings b ON c.id == b.channel_id\n" +
                            "            LEFT OUTER JOIN tvg_channels t ON b.tvg_channel_id == t.id\n" +
                            "            LEFT OUTER JOIN tvg_sources s ON t.tvg_source_id == s.id\n" +
                            "            LEFT OUTER JOIN channel_manual_positions m ON c.id == m.channel_id\n" +
                            "                AND m.type == 2\n" +
                            "                AND m.playlist_id == ?\n" +
                            "            LEFT OUTER JOIN channel_group_options o\n" +
                            "                ON o.group_id == (SELECT group_id FROM channel_group_links WHERE channel_id == c.id LIMIT 1)\n" +
                            "            WHERE p.is_enabled == 1\n" +
                            "                AND ((? == 0 AND p.is_visible_in_all_channels == 1) OR p.id == ?)\n" +
                            "                AND c.deleted_time IS NULL\n" +
                            "                AND (c.is_visible == 1 OR ? == 1 OR ? == 0)\n" +
                            "                AND (IFNULL(o.is_visible, 1) == 1 OR ? == 1 OR ? == 0)\n" +
                            "            ",
                    arrayOf<Any>(
                        playlistId,
                        playlistId,
                        playlistId,
                        applyGroupFlags,
                        applyVisibility,
                        showHiddenGroups,
                        applyVisibility
                    )
                )
                val dao = TvPlayerDatabase.getInstance().channelDao()
                val queryString = query.first
                ChannelSortingSummary.observeTables(
                    dao.database,
                    arrayOf(
                        "channels",
                        "playlists",
                        "channel_group_options",
                        "channel_group_links",
                        "channel_manual_positions",
                        "channel_tvg_bindings",
                        "tvg_channels",
                        "tvg_sources"
                    ),
                    DataSourceArgs(queryString, query, dao, null, 2)
                )
            }

            2 -> {
                val dao = TvPlayerDatabase.getInstance().channelDao()
                val playlistId = group.playlistId
                val builder = StringBuilder()
                builder.append(
                    "\n" +
                            "        SELECT c.id, c.playlist_id, p.name playlist_name, p.position playlist_position, p.tvg_shift playlist_tvg_shift,\n" +
                            "        p.catchup_type playlist_catchup_type, p.catchup_hours playlist_catchup_hours, p.user_catchup_type playlist_user_catchup_type,\n" +
                            "        p.user_catchup_hours playlist_user_catchup_hours, c.name, c.custom_name, length(c.logo) logo_from_playlist_length,\n" +
                            "        length(t.icon_url) logo_from_tvg_length, c.tvg_shift, b.tvg_channel_id, s.time_offset tvg_source_time_offset,\n" +
                            "        c.user_tvg_time_offset, o.tvg_time_offset group_tvg_time_offset, c.catchup_hours, c.position_in_playlist,\n" +
                            "        g.position_in_playlist group_position_in_playlist, c.position_in_group, m.position manual_position, c.is_visible, c.is_blocked,\n" +
                            "        o.is_blocked is_group_blocked, c.is_favorite, c.watch_time, p.logos_priority, c.use_external_player\n" +
                            "        FROM channels c\n" +
                            "        INNER JOIN playlists p ON c.playlist_id == p.id\n" +
                            "        LEFT OUTER JOIN channel_groups g ON c.original_group_id == g.id\n" +
                            "        LEFT OUTER JOIN channel_tvg_bindings b ON c.id == b.channel_id\n" +
                            "        LEFT OUTER JOIN tvg_channels t ON b.tvg_channel_id == t.id\n" +
                            "        LEFT OUTER JOIN tvg_sources s ON t.tvg_source_id == s.id\n" +
                            "        LEFT OUTER JOIN channel_manual_positions m ON c.id == m.channel_id\n" +
                            "            AND m.type == 3\n" +
                            "            AND m.playlist_id == ?\n" +
                            "        LEFT OUTER JOIN channel_group_options o\n" +
                            "            ON o.group_id == (SELECT group_id FROM channel_group_links WHERE channel_id == c.id LIMIT 1)\n" +
                            "        WHERE p.is_enabled == 1\n" +
                            "            AND ((? == 0 AND p.is_visible_in_all_favorites == 1) OR p.id == ?)\n" +
                            "            AND c.deleted_time IS NULL\n" +
                            "            AND ((c.is_favorite == 1 OR c.id IN ("
                )
                val size = channelIds.size
                CollectionUtils.appendPlaceholders(size, builder)
                builder.append(")) AND ")
                builder.append("?")
                builder.append(" == 1)")
                builder.append("\n")
                builder.append("            AND (c.is_visible == 1 OR ")
                builder.append("?")
                builder.append(" == 1 OR ")
                builder.append("?")
                builder.append(" == 0)")
                builder.append("\n")
                builder.append("            AND (IFNULL(o.is_visible, 1) == 1 OR ")
                builder.append("?")
                builder.append(" == 1 OR ")
                builder.append("?")
                builder.append(" == 0)")
                builder.append("\n")
                builder.append("        ")
                val queryString = builder.toString()
                ChannelSortingSummary.observeTables(
                    dao.database,
                    arrayOf(
                        "channels",
                        "playlists",
                        "channel_groups",
                        "channel_tvg_bindings",
                        "tvg_channels",
                        "tvg_sources",
                        "channel_manual_positions",
                        "channel_group_options",
                        "channel_group_links"
                    ),
                    FavoriteChannelsQuery(
                        queryString,
                        playlistId,
                        channelIds,
                        size,
                        applyVisibility != 0,
                        applyGroupFlags,
                        showHiddenGroups,
                        dao,
                        null
                    )
                )
            }

            3 -> {
                val dao = TvPlayerDatabase.getInstance().channelDao()
                val groupId = group.groupId
                ChannelSortingSummary.observeTables(
                    dao.database,
                    arrayOf(
                        "channels",
                        "playlists",
                        "channel_tvg_bindings",
                        "tvg_channels",
                        "tvg_sources",
                        "channel_manual_positions",
                        "channel_group_options",
                        "channel_group_links"
                    ),
                    GroupChannelsQuery(groupId, applyGroupFlags, applyVisibility != 0, dao, null)
                )
            }

            else -> Errors.unhandled(
                group.getEffectiveType(),
                "Unhandled group type: "
            )
        }
        return AndroidScopes.withDefault(flow, emptyList())
    }

    fun addDefaultOrder(receiver: ArrayList<String>) {
        if (AppSettings.playlistsSorting == 1) {
            receiver.add("CASE WHEN p.position IS NULL THEN 1 ELSE 0 END ASC")
            receiver.add("p.position ASC")
        }
        receiver.add("p.name COLLATE NOCASE ASC")
        receiver.add("p.id ASC")
    }

    fun buildOrderClauses(
        groupId: Long,
        sortingSummary: ChannelsSorting,
        sorting: ChannelsSorting,
        orderClauses: List<String>
    ): List<String> {
        val list = ArrayList<String>(orderClauses)
        if (AppSettings.showFavoriteChannelsFirst() && sortingSummary != ChannelsSorting.MANUAL) {
            list.add("c.is_favorite DESC")
        }
        if (AppSettings.isPlaylistOrderFirst()
            && sortingSummary != ChannelsSorting.MANUAL
            && groupId == 0L
        ) {
            addDefaultOrder(list)
        }
        when (sortingSummary.ordinal) {
            1 -> {
                list.add("CASE WHEN COALESCE(c.position_in_playlist, g.position_in_playlist) IS NULL THEN 1 ELSE 0 END ASC")
                list.add("COALESCE(c.position_in_playlist, g.position_in_playlist) ASC")
                list.add("c.position_in_group ASC")
                if (!AppSettings.isPlaylistOrderFirst() && groupId == 0L) {
                    addDefaultOrder(list)
                }
            }

            2 -> {
                list.add("c.name COLLATE NOCASE ASC")
                if (!AppSettings.isPlaylistOrderFirst() && groupId == 0L) {
                    addDefaultOrder(list)
                }
            }

            3 -> {
                list.add("c.watch_time DESC")
                list.add("CASE WHEN COALESCE(c.position_in_playlist, g.position_in_playlist) IS NULL THEN 1 ELSE 0 END ASC")
                list.add("COALESCE(c.position_in_playlist, g.position_in_playlist) ASC")
                list.add("c.position_in_group ASC")
                if (!AppSettings.isPlaylistOrderFirst() && groupId == 0L) {
                    addDefaultOrder(list)
                }
            }

            5 -> list.add("c.id DESC")
            4 -> {
                list.add("CASE WHEN m.position IS NULL THEN 1 ELSE 0 END ASC")
                list.add("m.position ASC")
                // Channels without a manual position are ordered by the fallback sorting
                if (sorting != ChannelsSorting.MANUAL) {
                    return buildOrderClauses(
                        groupId,
                        sorting,
                        sorting,
                        list
                    )
                }
            }
        }
        list.add("c.id ASC")
        return list
    }

    fun buildSortedQuery(
        groupId: Long,
        primarySorting: ChannelsSorting,
        fallback: ChannelsSorting,
        baseQuery: String,
        prependArgs: Array<Any>
    ): Pair<String, (SqlStatement) -> Unit> {
        val orderings = buildOrderClauses(
            groupId,
            primarySorting,
            fallback,
            emptyList()
        )
        val orderClause = orderings.joinToString(", ")
        val finalSql = baseQuery + " ORDER BY " + orderClause + " LIMIT 10000"
        return Pair(
            finalSql,
            { statement: SqlStatement -> bindArgs(statement, prependArgs) }
        )
    }

    /**
     * Binds [args] to the statement in order, by their type. Indices are 1-based: the index is
     * incremented before binding, so {5, "a"} binds 5 at 1 and "a" at 2.
     */
    @JvmStatic
    fun bindArgs(statement: SqlStatement, args: Array<Any>) {
        var index = 0
        for (arg in args) {
            index++
            when (arg) {
                is Int -> statement.bindInt(index, arg)
                // The long binder takes the value before the index, unlike the other binders here.
                is Long -> statement.bindLong(arg, index)
                is Double -> statement.bindDouble(index, arg)
                // Booleans are stored as integers, true as 1 and false as 0.
                is Boolean -> statement.bindInt(index, if (arg) 1 else 0)
                // Any other type is bound by its string form.
                else -> statement.bindText(index, arg.toString())
            }
        }
    }

    /** The one http client the player's stream and licence requests share. */
    private val sharedHttpClient: OkHttpClient by lazy { OkHttpClient() }

    @JvmStatic
    fun httpClient(): OkHttpClient = sharedHttpClient

    /**
     * Whether a media source answers its media item with a placeholder instead of resolving its
     * stream: on the main thread, where the source's blocking url lookup must not run.
     */
    @JvmStatic
    fun usePlaceholderItem(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    /**
     * The user agent a stream is opened with: the one its link carries, else the given one (the
     * playlist's), else a MAG box's when [portalAgent] is set (portals expect it), else none (the
     * http client's own).
     */
    @JvmStatic
    fun resolveUserAgent(parsed: ParsedUrl, userAgent: String?, portalAgent: Boolean): String? = when {
        !parsed.userAgent.isNullOrEmpty() -> parsed.userAgent
        !userAgent.isNullOrEmpty() -> userAgent
        portalAgent -> RemoteClient.USER_AGENT
        else -> null
    }

    /** The basic Authorization header of the user and password a link carries, null without them. */
    @JvmStatic
    fun authorizationHeader(url: String): String? {
        val parsed = url.toHttpUrlOrNull() ?: return null
        if (parsed.username.isEmpty()) return null
        return Credentials.basic(parsed.username, parsed.password)
    }

    /**
     * The line under a reminder's heading (ResumableContinuation is its state machine). No column
     * holds a subtitle, so it is the channel's playlist name, the line the search results give
     * under a title (CacheEntry.getSubtitle); null for a channel that is gone.
     */
    suspend fun getChannelSubtitle(channelId: Long): String? =
        androidx.room.util.performSuspending(TvPlayerDatabase.getInstance(), true, false) { connection ->
            val statement = connection.prepare(
                "SELECT p.name FROM channels c INNER JOIN playlists p ON c.playlist_id == p.id WHERE c.id == ?"
            )
            try {
                statement.bindLong(1, channelId)
                if (statement.step()) statement.getText(0) else null
            } finally {
                statement.close()
            }
        }
}

// Asks the portal for a new link of the channel and keeps its token for the channel's playlist
// (ChannelQueries.urlCache), handing it to [ref] too; nothing is kept when the portal gives none.
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun TokenRefreshLambda(ref: ValueRef, channel: ChannelForPlayer, completion: Any?, label: Int): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    val link = RemoteClient.resolveChannelUrl(channel.playlistUrl, channel.url)?.substringAfterLast(' ')
    val token = link?.let { XtreamUrls.parse(0L, it)?.params?.token }
    if (token != null) {
        ChannelQueries.urlCache[channel.playlistId] = token
    }
    ref.value = token
}

// The sorting rows of a sorted channel query (kind 0 of PlaylistQueryCoroutine: the query, its
// binder, and the ChannelRow reads), under the name the channel queries use.
typealias ChannelIdsQuery = PlaylistQueryCoroutine

// A programme window in epoch seconds (start, stop), as PlaylistUpdateContinuation names
// ActionCallback.
typealias TimeRange = ActionCallback

// The two-argument function type of the suspend lambdas that their launchers invoke with a scope
// and a continuation (PlaylistUpdateContinuation).
typealias LambdaFunction2 = Function2<Any?, Any?, Any?>
