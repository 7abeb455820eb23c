package unnamed

import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.jkqyt.tivi.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ChannelGroupType.ALL_CHANNELS
import unnamed.ChannelGroupType.FAVORITES
import unnamed.ChannelGroupType.GROUP
import unnamed.ChannelGroupType.PLAYLIST
import unnamed.TaskProvider as ChannelGroupsAction

class ChannelGroupsFragment2 : BaseBrowseFragment(R.layout.layout0045),
    SharedPreferences.OnSharedPreferenceChangeListener {

    val binding: GridBinding by viewBinding(ChannelGroupsBinder.BINDER)

    // Shared with the guide around the list, as TaskProvider finds its owner; in the player the
    // owner is the channel panel that holds the list (PlayerChannelsFragment), its channel host.
    val playlistsViewModel: PlaylistsViewModel by viewModels(ownerProducer = {
        AppUtils.findAncestor(this) ?: requireParentFragment()
    })

    val scopeArgs by navArgsLazy<ScopeArgs2>()

    var lastSelectedGroup: ChannelGroupData? = null
    @JvmField
    var shouldSelectLastGroup = true
    @JvmField var pendingFocusRequest = false
    var updateJob: Job? = null
    var visibleGroupCount = 0
    var showGroupHeader = true

    /** Set by the player's channel panel when it opens with this list in it. */
    var isPanelVisible = false

    /** Rebuilds the groups and their selection, as the player's channel panel does when it opens. */
    fun refreshSelection(animate: Boolean) {
        loadGroups(animate)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("should_select_last_group", shouldSelectLastGroup)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppSettings.registerListener(this)
        // A fresh fragment has no saved state and defaults to restoring the last group.
        shouldSelectLastGroup = savedInstanceState?.getBoolean("should_select_last_group") ?: true
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        key: String?
    ) {
        // Changes arriving while there is no view are dropped, since loadGroups needs the binding.
        // The observers reload when the view is recreated.
        if (view == null || key == null) {
            return
        }
        when (key) {
            "playlistsSorting",
            "showAllChannels",
            "groupsSorting",
            "groupsSortingIdForAllPlaylists",
            "areAllPlaylistsExpanded",
            "showFavorites",
            "showAllPlaylists" -> loadGroups(false)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        with(binding.rootView) {
            isVisible = scopeArgs.scope == 2
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            with(binding.rootView) {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.marginEnd = 1
                layoutParams = params
            }
        }

        with(playlistsViewModel) {
            groups.observe(viewLifecycleOwner) {
                loadGroups()
            }
            playlists.observe(viewLifecycleOwner) {
                loadGroups()
            }
        }
    }

    fun loadGroups(animationEnabled: Boolean = false) {

        // Scope 1 skips rebuilding while the player is paused, and scope 2 until the guide is
        // loaded. Other scopes always rebuild.
        when (scopeArgs.scope) {

            1 -> {
                if ((AppUtils.findAncestor(this) as? TvGuideFragment)?.isLoaded == true) {
                    return
                }
            }

            2 -> {
                if ((AppUtils.findAncestor(this) as? TvGuideFragment)?.isLoaded == false) {
                    return
                }
            }
        }

        val groups: List<ChannelGroupRow2> = playlistsViewModel.groups.value ?: return

        val groupRows = ArrayList<GroupRow>()

        val lastSavedGroup = if (shouldSelectLastGroup) NativeBridge.getCachedGroup() else null

        val groupsSorting = AppSettings.groupsSorting

        // Groups by playlist; the map needs an entry for No Playlist so that it takes part in the sorting
        val groupedMap = groups.groupBy { it.playlistId }.toMutableMap()
        if (groupedMap[null] == null) {
            groupedMap[null] = emptyList()
        }

        // Playlists in the "playlistsSorting" order; the no-playlist entry counts as id 0.
        val sortedMap = groupedMap.toSortedMap { a, b ->
            val first = groupedMap[a]?.firstOrNull()
            val second = groupedMap[b]?.firstOrNull()
            CatchupUtils.compareEntries(AppSettings.playlistsSorting, a ?: 0L, first?.playlistName,
                first?.playlistPosition, b ?: 0L, second?.playlistName, second?.playlistPosition)
        }

        // Without premium only the first playlist is listed
        var playlistIndex = 0
        // Null (no-playlist) entries are always kept. The counter only advances on playlist keys,
        // so without premium only the first playlist in sorted order passes. Example: sorted
        // keys null, 7, 3 give null and 7.
        val filteredMap = sortedMap.filter { (key, _) ->
            if (!FeatureFlags.showAllPlaylists && key != null) playlistIndex++ == 0 else true
        }

        // The null entry is always present after the insert above, so this counts real playlists
        // only. Example: keys null, 7, 3 with premium give 2.
        visibleGroupCount = filteredMap.size - 1

        for ((playlistId, groups) in filteredMap) {
            val pId: Long = playlistId ?: 0L

            // groups of this playlist that are listed
            val groupRowLabel = groups.filter {
                // Rows need an id and a name. A group its options hide (visible false; null counts
                // as shown) is left out, with premium (showHidden) and without it alike.
                it.groupId != null && it.name.isNotEmpty() && (it.visible != false || !FeatureFlags.showHidden)
                        && (!it.hidden || FeatureFlags.showHidden)
            }.defaultSortedList(groupsSorting)

            // The expander is offered when expanding would add at least one row: listed groups,
            // favorites or all channels.
            val showGroupRow = groupRowLabel.any()
                    || AppSettings.showFavorites
                    || AppSettings.showAllChannels

            // showGroupHeader is only set while handling the null entry. A playlist sorted before
            // that entry reads the value left by the previous call, or the initial true.
            var (labelName, isExpanded) = if (pId == 0L) {
                // Example: showAllPlaylists on, one playlist visible and no listed unassigned
                // groups gives no header, so those rows are not shown.
                showGroupHeader = AppSettings.showAllPlaylists && visibleGroupCount != 0 &&
                        (visibleGroupCount > 1 || groupRowLabel.any())

                val isExpanded = showGroupHeader &&
                        BooleanUtils.isTrue(AppSettings.areAllPlaylistsExpandedPref.get())

                Pair(
                    if (showGroupHeader) getString(R.string.str0415) else null,
                    isExpanded
                )
            } else if (visibleGroupCount <= 1 && showGroupRow && !showGroupHeader) {
                Pair(null, true)
            } else {
                // groupBy only creates playlist keys that have at least one row, so first() cannot
                // fail here. The shared expandedStates value overrides the row's own flag.
                val isExpanded = expandedStates[pId] ?: groups.first().expanded

                Pair(
                    groups.first().label,
                    isExpanded
                )
            }

            // A null label means no header row. The playlist's groups are still added below when
            // isExpanded is true.
            labelName?.apply {
                if (!isExpanded && lastSavedGroup != null) {
                    // This only applies when the cached group is inside this playlist. A cached
                    // PLAYLIST row is the header itself, which is already listed.
                    if (lastSavedGroup.playlistId == pId && lastSavedGroup.type != PLAYLIST) {
                        // expand the playlist so that the last selected group can be highlighted
                        expandedStates[pId] = true
                        playlistsViewModel.setExpanded(true, pId)

                        isExpanded = true
                    }
                }

                groupRows += GroupRow(
                    data = ChannelGroupData(
                        PLAYLIST,
                        pId,
                        0
                    ),
                    groupLabel = this,
                    groupName = "",
                    showExpander = showGroupRow,
                    expanded = isExpanded
                )
            }

            // Row order under a playlist is favorites, all channels, then groups.
            if (isExpanded) {
                val groupsList = groupRowLabel
                if (AppSettings.showFavorites) {
                    groupRows += GroupRow(
                        data = ChannelGroupData(
                            FAVORITES,
                            pId,
                            0
                        ),
                        groupLabel = "",
                        groupName = "",
                        showExpander = false,
                        expanded = false
                    )
                }

                if (AppSettings.showAllChannels) {
                    groupRows += GroupRow(
                        data = ChannelGroupData(
                            ALL_CHANNELS,
                            pId,
                            0
                        ),
                        groupLabel = "",
                        groupName = "",
                        showExpander = false,
                        expanded = false
                    )
                }

                groupsList.forEach { group ->
                    val groupId: Long = group.groupId ?: return@forEach
                    groupRows += GroupRow(
                        data = ChannelGroupData(
                            GROUP,
                            pId,
                            groupId
                        ),
                        groupLabel = "",
                        groupName = group.name,
                        showExpander = false,
                        expanded = false
                    )
                }
            }
        }

        val adapter = binding.gridView.adapter as? PlaylistGroupAdapter
        // Grid setup runs only when the adapter is first created; later calls reuse the adapter
        // and only replace its data.
        val groupAdapter: PlaylistGroupAdapter = adapter ?: PlaylistGroupAdapter(this).also {
            binding.gridView.adapter = it
            binding.gridView.setHasFixedSize(true)
            binding.gridView.recycledViewPool.setMaxRecycledViews(0, 20)
            binding.gridView.layoutManager?.isItemPrefetchEnabled = true
            binding.gridView.setWindowAlignment(0)
            // A selected row opens its channels (ResumeDispatcher kind 2 calls updateSelection).
            setupGrid(this, binding.gridView, ResumeDispatcher(2, this), null, 2)
        }
        binding.gridView.setAnimateChildLayout(animationEnabled.not())

        // This is -1 when nothing should be selected or the target row is missing.
        val selectedIndex = when {
            shouldSelectLastGroup -> {
                val lastSelectedGroup: ChannelGroupData? = NativeBridge.getCachedGroup()

                if (lastSelectedGroup != null) {
                    val index = groupRows.indexOfFirst { it.data == lastSelectedGroup }
                    if (index != -1) {
                        binding.gridView.adapter?.notifyDataSetChanged()
                    }
                    index
                } else if (groupRows.firstOrNull()?.data?.type == FAVORITES) {
                    groupRows.indexOfFirst { it.data.type == ALL_CHANNELS }
                } else {
                    -1
                }
            }
            animationEnabled -> 0
            else -> -1
        }

        groupAdapter.setData(groupRows, animationEnabled, TaskRunnable2(selectedIndex, this, groupRows))

        if (groupRows.isEmpty()) {
            (activity as? KeyEventHandler)?.onEmpty()
        }
    }

    fun selectPlaylistAbove() {
        val indexFromTop = binding.gridView.selectedPosition
        if (indexFromTop == -1) return
        val groupAdapter = binding.gridView.adapter as? PlaylistGroupAdapter ?: return
        val groupRows = groupAdapter
                .items() ?: return

        var selectedIndex = 0
        // The loop reaches -1, where getOrNull gives null, so without a playlist row above the
        // selection goes to 0. Example: selected 5 with playlist rows at 0 and 3 selects 3.
        for (i in (indexFromTop - 1) downTo -1) {
            if (groupRows.getOrNull(i)?.data?.type == PLAYLIST) {
                selectedIndex = i
                break
            }
        }

        binding.gridView.setSelectedPositionSmooth(selectedIndex)
    }

    fun onSelectionChanged() {
        // The selection is read after layout, so the call is reposted until the grid is no longer
        // laying out.
        if (binding.gridView.isInLayout) {
            view?.post {
                onSelectionChanged()
            }
            return
        }

        val groupAdapter = binding.gridView.adapter as? PlaylistGroupAdapter

        val indexFromTop = binding.gridView.selectedPosition

        val selectedGroup = groupAdapter
            ?.items()
            ?.getOrNull(indexFromTop)

        // Reselecting the same row does not reload its channels.
        if (selectedGroup == null || lastSelectedGroup == selectedGroup.data) {
            return
        }
        lastSelectedGroup = selectedGroup.data

        // The previous load is cancelled so an older, slower load cannot overwrite the channel
        // list of the newer selection.
        updateJob?.cancel()
        updateJob = lifecycleScope.launch {
            // The panel beside the list loads the group's channels: the player's channel panels
            // take the group as a KeyEventHandler, the guide hands it to its channels' controller.
            val group = selectedGroup.data
            // A playlist header loads no channels.
            if (group.type == PLAYLIST) return@launch
            when (val host = parentFragment) {
                is KeyEventHandler -> host.onGroupSelected(group)
                is TvGuideFragment -> host.channelsFragment.getViewModel().selectGroup(group)
            }
        }
    }

    /**
     * Selects the row of the group with this id (PlayerProgramsFragment.selectProgram, with the
     * playing channel's group while the programme info shows); nothing without such a row.
     */
    fun setProgramId(groupId: Long) {
        val groupRows = (binding.gridView.adapter as? PlaylistGroupAdapter)?.items() ?: return
        val index = groupRows.indexOfFirst { it.data.groupId == groupId }
        if (index != -1) {
            binding.gridView.selectedPosition = index
        }
    }

    fun setRowSelected(select: Boolean) {
        if (select.not()) {
            binding.gridView.children.forEach {
                it.isSelected = false
            }
            return
        }
        val selectedPosition = binding.gridView.selectedPosition

        binding.gridView.findViewHolderForAdapterPosition(selectedPosition)?.apply {
            itemView.isSelected = true
        }
    }

    override fun onBackPressed(): Boolean {
        if (super.onBackPressed()) {
            return true
        }

        if (scopeArgs.scope == 1 && !isPlaybackActive(true)
            && binding.gridView.hasFocus()
        ) {
            setRowSelected(true)
            expandNavigation()

            return true
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        AppSettings.unregisterListener(this)
    }

    /**
     * The flag is true only for left or right moves from the view that currently has focus inside
     * the grid.
     */
    fun focusSearchResult(focused: View?, direction: Int): ArgPair<Boolean, View?> {
        val shouldFocus =
            (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) &&
                    focused == binding.gridView.findFocus()
        return ArgPair(shouldFocus, null)
    }

    override fun onKeyDown(event: KeyEvent): Boolean {
        if (binding.gridView.hasFocus() && event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (scopeArgs.scope == 1 && !isPlaybackActive(true)) {
                // A long press jumps to the nearest playlist header above. A short press goes
                // through debouncing.
                if (event.isLongPress) {
                    selectPlaylistAbove()
                    (parentFragment as? ThemedActivity)?.onTransitionChanged(true)

                    return true
                } else {
                    handleDebouncedKey(event, onKeyUp = ChannelGroupsAction(this, 1))
                    return true
                }
            } else {
                handleKeyUpClick(event, action = ChannelGroupsAction(this, 0))
                return true
            }
        }
        return false
    }

    companion object {
        /** The guide's group list for a scope (1 the TV guide, 2 the player's channel panels). */
        @JvmStatic
        fun newGroupsFragment(scope: Int): ChannelGroupsFragment2 {
            val fragment = ChannelGroupsFragment2()
            fragment.arguments = androidx.core.os.bundleOf(Pair("args", ScopeArgs2(scope)))
            return fragment
        }

        /** The slots of the fragment's delegated properties; Java callers read it only so the class is initialized. */
        @JvmField
        val slots = arrayOf<ChainSlot>()

        /**
         * This is shared by all instances for the process lifetime, keyed by playlist id, with 0
         * for no playlist.
         */
        @JvmField
        val expandedStates = hashMapOf<Long, Boolean>()
    }
}

/**
 * A playlist's groups in its groups sorting: the rows' sorting, where DEFAULT takes the app's
 * "groupsSorting" code. By name, by manual position, by time added (the id), else in the
 * playlist's own order; rows without a position go last.
 */
private fun List<ChannelGroupRow2>.defaultSortedList(defaultCode: Int): List<ChannelGroupRow2> {
    val stored = firstOrNull()?.sorting
    val sorting = if (stored == null || stored == GroupsSorting.DEFAULT) {
        GroupsSorting.values().firstOrNull { it.code == defaultCode }
    } else {
        stored
    }
    return when (sorting) {
        GroupsSorting.BY_NAME -> sortedBy { it.name.lowercase() }
        GroupsSorting.MANUAL -> sortedBy { it.manualPosition ?: Int.MAX_VALUE }
        GroupsSorting.BY_TIME -> sortedBy { it.id ?: 0L }
        else -> sortedBy { it.positionInPlaylist ?: Int.MAX_VALUE }
    }
}
