package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ar.zalvilin.core.domain.AppPreferences
import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView
import com.jkqyt.tivi.R
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.TimelineAdapter as DatesAdapter

class PlayerProgramsFragment : BaseBrowseFragment(R.layout.layout004f),
    SharedPreferences.OnSharedPreferenceChangeListener {

    val viewModel: ProgramsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[ProgramsViewModel::class.java]
    }

    var currentChannel: ChannelForTvGuide? = null

    private var isFirstLoad = true

    val b by ViewBindingDelegate(FragmentPlayerProgramsBinding::bind)

    private var pendingJob: Job? = null

    val subscriptions = ChannelQueue()

    var selectJob: Job? = null

    private var lastProgramId: Long? = null

    var programJob: Job? = null

    /** The binding under the name the player's channel panel uses. */
    val binding: FragmentPlayerProgramsBinding
        get() = b

    /**
     * Whether the list shows beside the player's controls (the wide form); the player's channel
     * panel sets it as it lays the list out for that.
     */
    var isMultiView = false

    /**
     * The list's mode for a programme still to come (PageViewHolder.onItemClicked): 1 opens it only
     * within the channel's schedule limit. Reading: nothing in the tree sets a mode, so it is 0.
     */
    var cardHeightOption = 0

    /**
     * Starts the list's selection anew, as the player's channel panel does when it moves to the
     * channels or the programmes: the last programme is forgotten, so the next selection loads
     * again, and firstLoad says whether that counts as a first load.
     */
    fun reset(firstLoad: Boolean) {
        isFirstLoad = firstLoad
        lastProgramId = null
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (view == null) return
        when (key) {
            "tvGuideUpdateCounter" -> {
                val vm = viewModel
                val channel = vm.currentChannel
                if (channel != null) {
                    vm.refreshPrograms(vm.page, channel, false, true)
                }
            }

            "lastChannelId" -> {
                if ((parentFragment as? PlayerChannelsFragment)?.panelState?.isVisible() != true) {
                    viewModel.reload()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        subscriptions.clear()
        isFirstLoad = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppSettings.settings.addPrefsListener(this)
        AppPreferences.settings.registerPreferenceListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        showGridView(subscriptions, 30, b.primaryGridView, R.layout.layout0082)

        viewModel.channelState.observe(viewLifecycleOwner) {
            pendingJob?.cancel()
            pendingJob = lifecycleScope.launch { updatePrograms() }
        }

        (parentFragment as? PlayerChannelsFragment)?.eventViewModel?.events?.observe(viewLifecycleOwner, this::processEvent)
    }

    private fun processEvent(event: PlayerChannelsEventViewModel.Event) {
        scrollToSelectedDate(false)
    }

    suspend fun updatePrograms() {
        val state = viewModel.channelState.value ?: return
        val channelNumber = state.channelNumber
        val channel = state.channel
        val programs = state.programs
        val isRefresh = state.isRefresh

        // Type 1 is a program row, type 2 a header that starts a new day
        val items = ArrayList<ProgramListItem>(programs.size + 20)
        val dates = ArrayList<LocalDate>()
        val zone = ZoneId.systemDefault()
        var dayStart = 0L
        for (program in programs) {
            val start = program.startSeconds
            if (start - dayStart >= 86400L) {
                val date = LocalDateTime.ofInstant(Instant.ofEpochSecond(start), zone).toLocalDate()
                dates.add(date)
                dayStart = date.atStartOfDay(zone).toEpochSecond()
                items.add(ProgramListItem(2, TvGuideProgram(0L, dayStart, dayStart)))
            }
            items.add(ProgramListItem(1, program))
        }

        if (items.isEmpty()) {
            currentChannel = channel
            updateAdapters(channelNumber, channel, emptyList(), emptyList())
            selectProgram(null, false)
            return
        }

        val channelChanged = currentChannel?.id != channel.id
        currentChannel = channel

        var selectedIndex = -1
        if (channelChanged || isRefresh) {
            val playbackTime = if (currentChannel?.id == AppSettings.settings.lastChannelId) {
                playbackTimeSeconds()
            } else {
                null
            }
            val now = playbackTime ?: (System.currentTimeMillis() / 1000L)

            // Binary search for the program airing at `now`, stepping over day headers
            var low = 0
            var high = items.lastIndex
            var index = -1
            while (true) {
                if (low > high) {
                    index = -(low + 1)
                    break
                }
                index = (low + high) ushr 1
                var item = items[index]
                if (item.type == 2) {
                    index++
                    val next = items.getOrNull(index)
                    if (next == null) {
                        index = -1
                        break
                    }
                    item = next
                }
                val program = item.program
                val cmp = if (program.isInRange(now)) {
                    0
                } else if (program.startSeconds < now) {
                    -1
                } else {
                    1
                }
                if (cmp < 0) {
                    low = index + 1
                } else if (cmp > 0) {
                    high = if (items.getOrNull(index - 1)?.type == 2) index - 2 else index - 1
                } else {
                    break
                }
            }
            if (index < 0) {
                index = items.indexOfFirst { it.type == 1 }
            }
            selectedIndex = index
        }

        if (selectedIndex != -1 && !isRefresh) {
            collectNearbyPrograms(selectedIndex, items)
        }

        updateAdapters(channelNumber, channel, dates, items)

        if (selectedIndex != -1) {
            selectProgram(items[selectedIndex].program, true)
            b.primaryGridView.setSelectedPosition(selectedIndex)
        }
        if (isRefresh) {
            b.primaryGridView.adapter?.notifyDataSetChanged()
            b.secondaryGridView.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The moment (epoch seconds) the selected player shows while it plays a programme of the past:
     * its archive's start plus the position reached; null while it plays live.
     */
    fun playbackTimeSeconds(): Long? {
        val player = (parentFragment as? PlayerChannelsFragment)?.getCurrentProgram() ?: return null
        val info = player.catchupInfo ?: return null
        return (info.startMs + (player.player?.currentPosition ?: 0L)) / 1000L
    }

    fun updateWindowAlignmentOffset(view: CustomVerticalGridView) {
        val percent = when (AppSettings.settings.uiScale()) {
            0 -> 41.0f
            1 -> 43.0f
            2 -> 46.0f
            3 -> 50.0f
            else -> throw RuntimeException()
        }
        view.setWindowAlignmentOffsetPercent(percent)
    }

    suspend fun collectNearbyPrograms(
        selectedIndex: Int,
        programs: List<ProgramListItem>?
    ) {
        val fav = ArrayList<TvGuideProgram>()
        fun updateFavoritesExInternal(index: Int) {
            val item = if (programs != null) {
                programs.getOrNull(index)
            } else {
                val adapter = b.primaryGridView.adapter as? PlayerProgramsAdapter
                if (adapter != null && index >= 0 && index < adapter.items.size) {
                    adapter.getItem(index)
                } else {
                    null
                }
            }
            if (item != null && item.type == 1) {
                fav.add(item.program)
            }
        }
        updateFavoritesExInternal(selectedIndex)
        for (offset in 0 until 10) {
            val index = selectedIndex + offset + 1
            updateFavoritesExInternal(index)
            val indexBack = selectedIndex - offset - 1
            updateFavoritesExInternal(indexBack)
        }

        ProgramRepository.prefetchPrograms(fav)
    }

    fun selectProgram(
        item: TvGuideProgram?,
        isUserClick: Boolean
    ) {
        if (currentChannel == null) return

        val programId = item?.id ?: 0L

        val needChange = (lastProgramId == null || lastProgramId != programId)
        lastProgramId = programId

        if (!needChange && programId != 0L && !isUserClick) return

        val settings = AppSettings.settings
        val isITvReplay = settings.programPreview.isTrue().not() && !isTvGuideOpen()
        val isReplayGoStart = !isFirstLoad && !isITvReplay && programId != 0L

        val selectProgram =
            if (isReplayGoStart) {
                null
            } else {
                item
            }

        val fr = parentFragment as? PlayerChannelsFragment
        if (fr != null) {
            val channel = currentChannel ?: return
            val groupId = fr.currentProgram?.groupId ?: 0L
            if (groupId != 0L && fr.panelState == SidePanel.PROGRAM_INFO) {
                fr.playerViewModel.setProgramId(groupId)
            } else if (selectProgram != null) {
                // The info panel (ProgramInfoFragment) loads the chosen programme: its view model's
                // startLoading, with -1 (always reloads) when there is none.
                val playerViewModel = fr.optionsViewModel
                playerViewModel.focusLocked = false
                playerViewModel.viewModel.startLoading(
                    selectProgram.id, channel, selectProgram.startSeconds, selectProgram.stopSeconds,
                    false
                )
            } else {
                val playerViewModel = fr.optionsViewModel
                playerViewModel.focusLocked = false
                playerViewModel.viewModel.startLoading(-1L, channel, 0L, 0L, false)
            }
        }

        val canPreview = if (isTvGuideOpen()) {
            settings.isLive()
        } else {
            settings.isOption49()
        }
        if (item != null && canPreview) {
            val host = parentFragment as? PlayerChannelsFragment
            if (host != null
                && host.panelState == SidePanel.PROGRAMS
                && currentChannel != null
                && isPlaybackActive(false)
                && !isGuideLoaded()
                && b.primaryGridView.hasFocus()
            ) {
                selectJob?.cancel()
                selectJob = lifecycleScope.launch {
                    (parentFragment as? PlayerChannelsFragment)?.previewProgram(item)
                }
            }
        }
    }

    /**
     * The programme grid's selection changed (ResumeDispatcher 15): the selected programme is
     * selected ([isUserClick] as selectProgram takes it) and the dates follow, as the grid's own
     * selection block does.
     */
    fun updateSelection(isUserClick: Boolean) {
        if (view == null) return
        val grid = b.primaryGridView
        selectProgram((grid.adapter as? PlayerProgramsAdapter)?.getItem(grid.selectedPosition)?.program, isUserClick)
        scrollToSelectedDate(true)
    }

    fun scrollToSelectedDate(animate: Boolean) {
        if (view == null) return
        val primary = b.primaryGridView
        val adapter = primary.adapter as? PlayerProgramsAdapter ?: return
        val pos = primary.selectedPosition
        if (adapter.items.size == 0 || pos == -1) return
        val item = adapter.getItem(pos) ?: return
        val program = item.program
        programJob?.cancel()
        programJob = lifecycleScope.launch {
            (parentFragment as? PlayerChannelsFragment)?.showProgramInfo(program, animate)
        }
        val datesAdapter = b.secondaryGridView.adapter as? DatesAdapter ?: return
        val date = LocalDateTime.ofInstant(
            Instant.ofEpochSecond(program.startSeconds),
            ZoneId.systemDefault()
        ).toLocalDate()
        val count = datesAdapter.items.size
        for (i in 0 until count) {
            if (datesAdapter.items[i] == date) {
                if (b.secondaryGridView.selectedPosition != i) {
                    if (animate) {
                        b.secondaryGridView.setSelectedPositionSmooth(i)
                    } else {
                        b.secondaryGridView.setSelectedPosition(i)
                    }
                    notifyAllItemsChanged(
                        b.secondaryGridView,
                        UpdateSelectionType.UPDATE_SELECTION
                    )
                }
                return
            }
        }
    }

    fun showChannelHeader(channelPosition: Int, channel: ChannelForTvGuide) {
        loadImage(this, channel.catchupInfo, b.channelLogoView)
        b.channelNumberView.setTextOrHide(if (AppSettings.settings.getShowChannelNumbers()) channelPosition.toString() else "", true)
        b.channelNumberView.setTextSize(DeviceProfile.profile.textSize + 1.0f)
        b.titleView.setText(channel.name)
        b.titleView.setTextSize(DeviceProfile.profile.textSize + 1.0f)
        lifecycleScope.launch {
            val result = channel.updateAdaptersHeader(requireContext(), isBuiltIn = false)
            if (result != null) {
                b.titleView.setText(result)
            }
        }
    }

    suspend fun updateAdapters(
        channelNumber: Int,
        channel: ChannelForTvGuide,
        dates: List<LocalDate>,
        programs: List<ProgramListItem>
    ) {
        FeatureFlags.withNextFrame { }

        showChannelHeader(channelNumber, channel)

        var datesAdapter = b.secondaryGridView.adapter as? DatesAdapter
        if (datesAdapter == null) {
            datesAdapter = DatesAdapter(this)
            val view = b.secondaryGridView
            view.adapter = datesAdapter
            view.setHasFixedSize(true)
            view.recycledViewPool.setMaxRecycledViews(0, 15)
            view.layoutManager?.isItemPrefetchEnabled = true
            view.setWindowAlignment(0)
            updateWindowAlignmentOffset(view)
            view.setFastScrollingEnabled(false)
            view.setCyclingEnabled(false)
            view.itemAnimator = null
            view.setOnChildSelectedListener { _, _, _, _ -> }
        }
        datesAdapter.items = dates
        datesAdapter.onItemsChanged()

        var times = b.primaryGridView.adapter as? PlayerProgramsAdapter
        if (times == null) {
            times = PlayerProgramsAdapter(this)
            val grid = b.primaryGridView
            grid.adapter = times
            grid.setHasFixedSize(true)
            grid.recycledViewPool.setMaxRecycledViews(0, 30)
            grid.layoutManager?.isItemPrefetchEnabled = true
            updateWindowAlignmentOffset(grid)
            grid.setCyclingEnabled(false)
            grid.itemAnimator = null
            // Day headers (type 2) take no selection; a selection change selects its programme.
            grid.setOnItemSelectableListener { position ->
                (grid.adapter as? PlayerProgramsAdapter)?.getItem(position)?.type == 1
            }
            setupGrid(grid) {
                selectProgram((grid.adapter as? PlayerProgramsAdapter)?.getItem(grid.selectedPosition)?.program, false)
                scrollToSelectedDate(true)
            }
        }
        times.items = programs
        times.onItemsChanged()

        b.emptyView.visibility = if (programs.isNotEmpty()) View.GONE else View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        AppSettings.settings.removePrefsListener(this)
        AppPreferences.settings.unregisterPreferenceListener(this)
    }

    override fun onKeyDown(event: KeyEvent): Boolean {
        if (super.onKeyDown(event)) return true
        if (b.primaryGridView.findFocus() == null) return false

        when (event.keyCode) {
            KeyEvent.KEYCODE_PAGE_UP,
            KeyEvent.KEYCODE_CHANNEL_UP,
            KeyEvent.KEYCODE_MEDIA_PREVIOUS,
            KeyEvent.KEYCODE_MEDIA_REWIND -> {
                event.dispatchKeyAction(true) { shiftSelectedDate(-1) }
            }

            KeyEvent.KEYCODE_PAGE_DOWN,
            KeyEvent.KEYCODE_CHANNEL_DOWN,
            KeyEvent.KEYCODE_MEDIA_NEXT,
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                event.dispatchKeyAction(true) { shiftSelectedDate(1) }
            }

            else -> return false
        }
        return true
    }

    private fun shiftSelectedDate(step: Int) {
        val grid = b.secondaryGridView
        val count = grid.adapter?.itemCount ?: return
        val position = grid.selectedPosition + step
        if (position in 0 until count) {
            grid.setSelectedPositionSmooth(position)
        }
    }

    companion object {
        /** The slots of the screen's delegated properties; its actions read it only so the class is initialized. */
        @JvmField
        val keys = arrayOf<ChainSlot>()

        /** The same slots under the name FactoryDispatcher's view-model lookup reads. */
        @JvmField
        val properties = keys
    }
}

/**
 * The channel's title for the programme list's header, which first shows the channel's name: the
 * name the list shows for it (the user's own, else the playlist's without its ignored prefixes).
 * [isBuiltIn] is false from the player's panel.
 */
@Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
suspend fun ChannelForTvGuide.updateAdaptersHeader(context: Context, isBuiltIn: Boolean): CharSequence? = displayName
