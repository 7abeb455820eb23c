/*
 * Keeps the chosen channel and its group in one state flow and derives the program pages, the
 * player's channel list and several filtered lookups from it. selectChannel and restoreChannel
 * write that state, and the derived flows recompute from it. Two counters force reloads without
 * changing the selection: reloadCounter re-runs the page queries and refreshCounter (bumpVersion)
 * re-runs the channel list. No pages are emitted while the channel id is 0.
 */
package unnamed

import android.util.LongSparseArray
import androidx.core.util.keyIterator
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ChannelGroupData as ChannelGroup
import unnamed.ChannelState2 as ChannelState

@OptIn(ExperimentalCoroutinesApi::class)
class ChannelViewModel(
    @JvmField val savedState: SavedStateHandle,
) : ViewModel() {
    /**
     * The markPlaying launch from selectPlayingItem. It is cancelled before a new one starts, so
     * only the latest call keeps running.
     */
    private var playbackJob: Job? = null
    private var pendingChannelId: Long? = null
    /**
     * The group last passed to markPlaying. Together with currentItemId it lets selectPlayingItem
     * skip repeats of the same channel and group.
     */
    private var currentChannelItem: ChannelGroup? = null
    /**
     * The channel id last passed to markPlaying; 0 until one is.
     */
    private var currentItemId: Long = 0L
    private var refreshJob: Job? = null

    /** The last_turn_on_time this screen last wrote into the watch history (refreshChannel); null: none yet. */
    var lastUpdatedAt: Long? = null
    /**
     * Channel id 0 with a null group means nothing is selected; getChannelId and getChannelGroup
     * read from here.
     */
    private val channelState = MutableStateFlow(ChannelState(0L, null))
    /**
     * Its value is never read. Each increment only makes both inner combines of pagingItems emit
     * again, so the queries re-run for an unchanged selection.
     */
    private val reloadCounter = MutableStateFlow(0)

    init {
        // The channel chosen and its group go to the saved state (ChannelFunction 1), from which
        // restoreChannel takes them back.
        @Suppress("UNCHECKED_CAST")
        channelState.onEach(ChannelFunction(1, null, this) as suspend (ChannelState) -> Unit).launchIn(viewModelScope)
    }

    /**
     * distinctUntilChanged stops an unchanged id list or group from reloading unless reloadCounter
     * moves. mapLatest cancels a load still in flight when new input arrives. The outer combine
     * turns a result into null while the channel id is 0, and filterNotNull drops it.
     */
    val pagingItems = combine(
        combine(
            channelState.flatMapLatest { state -> ChannelQueries.observeChannels(state) }
                .map { channels -> channels.map { it.id } }
                .distinctUntilChanged(),
            reloadCounter,
            ::Pair,
        ).mapLatest { (channelIds, _) -> ChannelQueries.loadChannelsByIds(channelIds.toSet()) },
        combine(channelState.map { it.channelGroup }.distinctUntilChanged(), reloadCounter, ::Pair)
            .mapLatest { (channelGroup, _) -> ChannelQueries.loadGroupItems(channelGroup) }
            .onEach { pendingChannelId = null },
    ) { channels, groupItems ->
        if (getChannelId() == 0L) null else channels to groupItems
    }
        .filterNotNull()
        .flatMapLatest { (channels, groupItems) ->
            ProgramRepository.pagesFor(channels, groupItems, getChannelGroup())
        }
        .cacheIn(this)

    val selectedGroup = MutableStateFlow<String?>(null)

    /**
     * Each new selectedGroup value cancels the previous query; the flow starts at null before the
     * first result.
     */
    val selectedGroupItems = selectedGroup.mapLatest { group ->
        ChannelQueries.loadGroup(group)
    }.toStateFlow(viewModelScope, null)

    val groupFilter = MutableStateFlow<String?>(null)

    val filteredGroups = groupFilter.mapLatest { filter ->
        ChannelQueries.loadChannelsForGroup(filter)
    }.toStateFlow(viewModelScope, null)

    private val channelGroupFilter = MutableStateFlow<String?>(null)

    /**
     * Like filteredGroups, but keyed by channelGroupFilter, which only selectChannel sets (to
     * null).
     */
    val filteredChannels = channelGroupFilter.mapLatest { channelGroup ->
        ChannelQueries.loadTvgChannels(channelGroup)
    }.toStateFlow(viewModelScope, null)

    private val refreshCounter = MutableStateFlow(0)

    /**
     * Reloads only when the channel id changes or refreshCounter moves. The group is read through
     * getChannelGroup at load time, so a change of group alone does not reload this list.
     */
    private val channelItems = combine(
        channelState.map { it.channelId }.distinctUntilChanged(),
        refreshCounter,
        ::Pair,
    ).mapLatest { (channelId, _) ->
        ChannelQueries.loadChannels(channelId, getChannelGroup())
    }.toStateFlow(viewModelScope, emptyList())

    private val showPlaylistHint by lazy { false }

    /** The channel list as last loaded (the player counts a typed channel number through it); null while none is. */
    val channels: List<ChannelForPlayer>?
        get() = channelItems.value.ifEmpty { null }

    /**
     * The movie (ioFlow) and the series whose episode (ioFlowAlt) the player is to play, as
     * PlayerFragment.startPlayback and playProgram read them; loadPage waits for the one it plays.
     */
    val ioFlow = MutableStateFlow<MovieForPlayer?>(null)
    val ioFlowAlt = MutableStateFlow<SeriesForPlayer?>(null)

    /**
     * Forces channelItems to reload for the current channel.
     */
    fun bumpVersion() {
        refreshCounter.update { it + 1 }
    }

    /**
     * With a full selection present, this only reloads the pages. Otherwise, and only with force,
     * it restores the id and group from the saved state. Both must be present and the id non-zero
     * before selectChannel is called.
     */
    fun restoreChannel(force: Boolean) {
        if (getChannelId() != 0L && getChannelGroup() != null) {
            reloadCounter.update { it + 1 }
            return
        }
        if (force) {
            val restoredChannelId = savedState.get<Long>(KEY_CHANNEL_ID) ?: 0L
            val restoredGroup = savedState.get<ChannelGroup>(KEY_CHANNEL_GROUP)
            if (restoredChannelId != 0L && restoredGroup != null) {
                selectChannel(restoredChannelId, restoredGroup)
            }
        }
    }

    /**
     * Returns only after channelItems holds a channel with this id; until then it stays suspended.
     */
    suspend fun loadChannel(channelId: Long) {
        ChannelQueries.loadChannel(channelId)
        // Waits until the loaded channel shows up in the channel list.
        channelItems.first { channels -> channels.any { it.id == channelId } }
    }

    fun reloadPlaylist(force: Boolean) {
        // With force, only PLAYLIST groups reload, and a null group returns early; without force,
        // every call reloads.
        if (force && getChannelGroup()?.type != ChannelGroupType.PLAYLIST) return
        reloadCounter.update { it + 1 }
    }

    /**
     * Clears the three filters before switching, so the filtered lookups run again with null.
     */
    fun selectChannel(channelId: Long, channelGroup: ChannelGroup) {
        selectedGroup.value = null
        groupFilter.value = null
        channelGroupFilter.value = null
        // The flag is initialized here, but the selection does not depend on it.
        showPlaylistHint
        channelState.value = ChannelState(channelId, channelGroup)
    }

    /**
     * Acts only when there is a channel id, a non-empty item list and the channel appears in that
     * list. A repeat of the same channel and group is skipped unless force is set.
     */
    fun selectPlayingItem(playbackInfo: PlaybackInfo, force: Boolean) {
        val channel = playbackInfo.channel
        val channelId = channel?.id
        val channelGroup = playbackInfo.group
        val items = playbackInfo.items
        if (channelId != null && items != null && items.isNotEmpty()) {
            if (channelId != currentItemId || channelGroup != currentChannelItem || force) {
                val index = items.indexOfFirst { it.id == channelId }
                if (index == -1) return
                currentItemId = channelId
                currentChannelItem = channelGroup
                playbackJob?.cancel()
                playbackJob = viewModelScope.launch {
                    ChannelQueries.markPlaying(channelId, items, index)
                }
            }
        }
    }

    fun getChannelGroup(): ChannelGroup? {
        return channelState.value.channelGroup
    }

    suspend fun resolvePosition(channel: ChannelForPlayer, previous: Boolean, startTime: Long?, offset: Long): ActionCallback? {
        // Takes the second neighbour program. Null comes back when fewer than two are returned or
        // when the slot fails matches for the channel's catch-up hours.
        val slot = ProgramRepository.getNeighbourPrograms(previous, channel.tvgChannelId, channel.resolvedTimeOffset, startTime).getOrNull(1)
        if (slot != null && slot.matches(channel.resolvedCatchupHours, true)) {
            // With previous and a non-zero offset, the slot length times 1000 is added. For
            // example, a slot from 1000 to 4600 with offset 5000 gives 5000 + 3600 * 1000 =
            // 3605000.
            val offset = if (previous && offset != 0L) offset + (slot.stopSeconds - slot.startSeconds) * 1000L else offset
            return ActionCallback(slot.startSeconds, slot.stopSeconds, offset)
        }
        return null
    }

    fun getChannelId(): Long {
        return channelState.value.channelId
    }

    /**
     * With no playlists this returns at once; otherwise it waits for the first non-empty channel
     * list.
     */
    suspend fun loadChannelList(): List<ChannelForPlayer> {
        if (PlaylistRepository.playlistCount.value == 0) return emptyList()
        return channelItems.filter { it.isNotEmpty() }.firstOrNull() ?: emptyList()
    }

    /**
     * Pairs channels with their 1-based list positions for a typed number. For example, "2" with
     * 25 items matches position 2 and positions 20 to 25. A number of 0 or less, a non-number, or
     * a number above the list size gives an empty list.
     */
    suspend fun selectPagesByIndex(items: List<ChannelForPlayer>, prefix: String): List<Pair<ChannelForPlayer, Int?>> {
        val number = prefix.toIntOrNull() ?: 0
        if (number <= 0 || number > items.size) return emptyList()
        val data = LongSparseArray<Int>()
        items.forEachIndexed { index, channel ->
            val page = index + 1
            // Matches the typed number itself and the numbers one digit longer that start with it.
            if (page == number || (page >= number * 10 && page < (number + 1) * 10)) {
                data.put(channel.id, page)
            }
        }
        // The keys are channel ids; a duplicate id keeps its last position.
        val channelIds = data.keyIterator().asSequence().toSet()
        // The loaded channels are ordered by their matched position, so the result follows list
        // order.
        val sorted = ChannelQueries.loadChannelsByIds(channelIds).sortedWith(compareBy { data.get(it.id) })
        return coroutineScope {
            sorted.map { channel -> async { channel to data.get(channel.id) } }.awaitAll()
        }
    }

    /**
     * Keys under which the init collector stores the selection and restoreChannel reads it back.
     */
    companion object {
        const val KEY_CHANNEL_ID = "channel_id"
        const val KEY_CHANNEL_GROUP = "channel_group"
    }
}
