/*
 * Runs a player side panel made of four child fragments: groups, channel list, programme list and
 * programme info, added in onCreate into containers id00e8, id00ea, id00ed and id00ec.
 * setPanelState records the new SidePanel at once and launches applyPanelState on the lifecycle
 * scope. That coroutine places the panels at their start positions when the panel opens, and
 * starts or stops the channel list's refresh loop when visibility changes. It may then begin a
 * delayed transition, sets the final positions, moves focus and, without animation, calls
 * onPanelTransitionEnd. Key events and focus follow panelState's ordinal, and play requests end in
 * the parent PlayerHostFragment's playChannel.
 */
package unnamed

import android.animation.TimeInterpolator
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.leanback.widget.BrowseFrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.jkqyt.tivi.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * Registers itself as a preference listener in onCreate and unregisters in onDestroy, so the pair
 * spans the fragment's whole life, not just its view's.
 */
class PlayerChannelsFragment : BaseBrowseFragment(R.layout.layout004c), KeyEventHandler,
    SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onStopPlayback() {
        // no-op
    }

    override fun onPlayerChanged() {
    }

    val b by FragmentViewBindingDelegate(FragmentPlayerChannelsBinding::bind)
    /**
     * Each child is looked up once by container id and then cached; reading one is only valid
     * after onCreate's child transaction has run, or after the manager restored the children,
     * since the cast fails on a missing fragment. NONE locking means main-thread use only.
     */
    val playerViewModel: ChannelGroupsFragment2 by lazy(LazyThreadSafetyMode.NONE) {
        childFragmentManager.findFragmentById(R.id.id00e8) as ChannelGroupsFragment2
    }
    val channelsViewModel: ChannelsListFragment by lazy(LazyThreadSafetyMode.NONE) {
        childFragmentManager.findFragmentById(R.id.id00ea) as ChannelsListFragment
    }
    val groupsFragment: PlayerProgramsFragment by lazy(LazyThreadSafetyMode.NONE) {
        childFragmentManager.findFragmentById(R.id.id00ed) as PlayerProgramsFragment
    }
    val optionsViewModel: ProgramInfoFragment by lazy(LazyThreadSafetyMode.NONE) {
        childFragmentManager.findFragmentById(R.id.id00ec) as ProgramInfoFragment
    }

    /**
     * Passed to the host's playChannel by playChannelNow; while non-null on a non-TV device,
     * tryPlayChannel sends the user to the guide instead of playing. hidePanel resets it to null.
     */
    private var pendingFocus: Boolean? = null
    /**
     * Updated synchronously in setPanelState before the animating coroutine runs, so onKeyDown and
     * requestPanelFocus see the new state immediately.
     */
    var panelState: SidePanel = SidePanel.HIDDEN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppSettings.registerListener(this)

        // Children are added only on first creation; on recreation the child fragment manager
        // restores them, and adding them again would stack a second copy in each container.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.id00e8, ChannelGroupsFragment2.newGroupsFragment(2))
                .add(R.id.id00ea, ChannelsListFragment())
                .add(R.id.id00ed, PlayerProgramsFragment())
                .add(R.id.id00ec, ProgramInfoFragment.newInstanceWithArgs(2))
                .commit()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null result from this listener leaves BrowseFrameLayout to its default focus search.
        b.focusFrame.setOnFocusSearchListener { _, _ -> null }
        b.focusFrame.setOnChildFocusListener(object : BrowseFrameLayout.OnChildFocusListener {
            override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?) = false

            override fun onRequestChildFocus(child: View?, focused: View?) {
            }
        })

        // Re-apply the current panel state once the view has been laid out
        view.doOnLayout {
            // doOnLayout fires after the next layout, or at once if the view is already laid out.
            // layerOnly=true forces the state to be applied even though it equals panelState, and
            // animate=false makes onPanelTransitionEnd run directly.
            setPanelState(panelState, false, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppSettings.unregisterListener(this)
    }

    /**
     * Only these two keys change row sizes; the work is posted so it reads container heights after
     * the next layout pass, and it is skipped when the fragment has no view.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        when (key) {
            "fontSize",
            "showChannelNumbers" -> {
                view?.post {
                    updateBackgroundHeights()
                }
            }
            else -> {}
        }
    }

    override fun onBackgroundChanged() {
        if (view != null) {
            requestPanelFocus()
        }
    }

    /**
     * Sets each RoundedDrawable's cornerRadius to the height of the matching child's
     * groupsContainer, or 0 when that child has no view. For example, a 600 px container gives
     * cornerRadius 600. Nothing happens until applyPanelState has installed the drawables, and a
     * redraw is only requested when the value actually changes.
     */
    fun updateBackgroundHeights() {
        if (view != null) {
            val channelsPanel = b.channelsPanel
            val channelsFragment = channelsViewModel
            val channelsHeight = if (channelsFragment.view != null) {
                channelsFragment.binding.groupsContainer.height
            } else {
                0
            }
            val channelsBg = channelsPanel.background as? RoundedDrawable
            if (channelsBg != null && channelsBg.cornerRadius != channelsHeight) {
                channelsBg.cornerRadius = channelsHeight
                channelsBg.invalidateSelf()
            }

            val programsPanel = b.programsBackground
            val programsFragment = groupsFragment
            val programsHeight = if (programsFragment.view != null) {
                programsFragment.binding.groupsContainer.height
            } else {
                0
            }
            val programsBg = programsPanel.background as? RoundedDrawable
            if (programsBg != null && programsBg.cornerRadius != programsHeight) {
                programsBg.cornerRadius = programsHeight
                programsBg.invalidateSelf()
            }
        }
    }

    override fun onChannelsRequested() {
        // A non-null result from the channel list means it handled the request, so the panel opens
        // on the channels state.
        val result = channelsViewModel.playChannel(true)
        if (result != null) {
            setPanelState(SidePanel.CHANNELS)
        }
    }

    /**
     * Without an activity no event is consumed. Otherwise the event goes to the child matching
     * panelState's ordinal (1 groups, 2 channel list, 3 programme list, 4 info); ordinal 0 or
     * anything else returns false.
     */
    override fun onKeyDown(event: KeyEvent) = if (activity == null) {
        false
    } else {
        when (panelState.ordinal) {
            1 -> playerViewModel.onKeyDown(event)
            2 -> channelsViewModel.onKeyDown(event)
            3 -> groupsFragment.onKeyDown(event)
            4 -> optionsViewModel.onKeyDown(event)
            else -> false
        }
    }

    /**
     * Ignored entirely with no view, so panelState is not even recorded then. A request for the
     * current state does nothing unless layerOnly is set.
     */
    fun setPanelState(panel: SidePanel, animate: Boolean = true, layerOnly: Boolean = false) {
        if (view != null) {
            val oldPanelState = panelState
            if (oldPanelState != panel || layerOnly) {
                panelState = panel
                lifecycleScope.launch {
                    applyPanelState(oldPanelState, panel, animate)
                }
            }
        }
    }

    /**
     * Suspends across UI-idle waits and layout, so panelState may already have changed again by
     * the time later steps run; it always applies the newState it was given.
     */
    suspend fun applyPanelState(oldState: SidePanel, newState: SidePanel, animate: Boolean) {
        val compact = isCompactLayout()
        // In compact layout the info state only expands the info fragment and moves focus. No
        // panel moves, no transition runs and onPanelTransitionEnd is not called.
        if (newState == SidePanel.PROGRAM_INFO && compact) {
            optionsViewModel.setExpanded(true)
            requestPanelFocus()
            return
        }
        // Waiting for an idle UI before animating keeps the opening transition from starting while
        // the screen is still busy.
        if (newState.isVisible() && animate) {
            BooleanUtils.awaitUiIdle { yield() }
        }

        // Panels are being opened: prepare their layout and start positions
        if (!oldState.isVisible() && newState.isVisible()) {
            // The channels panel is widened only in non-compact layout with programmes not shown
            // beside channels; the same choice is repeated below for translation widths, so the
            // two must stay in step.
            val panelWidth = if (!compact && !AppSettings.showProgramsWithChannels) {
                dimenPx(R.dimen.dimen059d, this)
            } else {
                dimenPx(R.dimen.dimen059c, this)
            }
            b.channelsPanel.updateLayoutParams {
                width = panelWidth
            }
            if (compact) {
                val programInfoPanel = b.programInfoPanel
                // Multiplying before dividing keeps integer precision. For example, if the
                // dimension resolved to 360 px and 40 dp to 40 px, (360 − 40) × 9 / 16 = 180, so
                // top padding = 56 dp + 180 px.
                val previewHeight = (dimenPx(R.dimen.dimen05a0, this) - dpToPx(40, this)) * 9 / 16
                val top = dpToPx(56, this) + previewHeight
                val bottom = dpToPx(20, this)
                programInfoPanel.setPaddingRelative(dpToPx(20, this), top, dpToPx(20, this), bottom)
            } else {
                val programInfoPanel = b.programInfoPanel
                val padding = dpToPx(24, this)
                programInfoPanel.setPadding(padding, padding, padding, padding)
            }
            optionsViewModel.resetScroll()
            val channelsPanel = b.channelsPanel
            // The rounded backgrounds are created once, on first opening, with colours resolved
            // from theme attributes of each view; later openings reuse them.
            if (channelsPanel.background == null) {
                channelsPanel.background = RoundedDrawable(
                    resolveColorAttr(channelsPanel, R.attr.attr0133),
                    resolveColorAttr(channelsPanel, R.attr.attr0136)
                )
            }
            val programsBackground = b.programsBackground
            if (programsBackground.background == null) {
                programsBackground.background = RoundedDrawable(
                    resolveColorAttr(programsBackground, R.attr.attr0133),
                    resolveColorAttr(programsBackground, R.attr.attr0136)
                )
            }
            val radius = if (compact) 0 else AppSettings.panelCornerRadius
            setCornerRadius(b.groupsPanel, radius)
            setCornerRadius(b.channelsPanel, radius)
            setCornerRadius(b.programsBackground, radius)
            val elevation = if (compact) 0f else dpToPxF(4, this)
            b.groupsPanel.elevation = elevation
            b.channelsPanel.elevation = elevation
            b.programsBackground.elevation = elevation
            b.overlayView.elevation = elevation
            // Runs after the drawables exist, so their radii are brought to the current container
            // heights at opening time.
            updateBackgroundHeights()

            val offset = dpToPx(16, this)
            val groupsWidth = dimenPx(R.dimen.dimen0058, this)
            val channelsWidth = if (!compact && !AppSettings.showProgramsWithChannels) {
                dimenPx(R.dimen.dimen059d, this)
            } else {
                dimenPx(R.dimen.dimen059c, this)
            }
            val programsWidth = dimenPx(R.dimen.dimen05a1, this)
            // Start positions for the animation: each panel sits 16 dp short of where the final
            // block below places it (left for side panels, up for info), so the transition slides
            // it into place. Only in compact layout do panels start visible. For example, ordinal
            // 2 starts groups at −groupsWidth − offset and ends at −groupsWidth.
            when (newState.ordinal) {
                1 -> {
                    b.groupsPanel.isInvisible = !compact
                    translate(b.groupsPanel, -offset, 0)
                    b.channelsPanel.isInvisible = !compact
                    translate(b.channelsPanel, groupsWidth - offset, 0)
                    b.programsPanel.isInvisible = !compact
                    translate(b.programsPanel, groupsWidth + channelsWidth - offset, 0)
                    setControlsVisible(false, compact)
                    b.programInfoPanel.isInvisible = !compact
                    translate(b.programInfoPanel, 0, -offset)
                    optionsViewModel.setExpanded(false)
                }
                2 -> {
                    b.groupsPanel.isInvisible = !compact
                    translate(b.groupsPanel, -groupsWidth - offset, 0)
                    b.channelsPanel.isInvisible = !compact
                    translate(b.channelsPanel, -offset, 0)
                    b.programsPanel.isInvisible = !compact
                    translate(b.programsPanel, channelsWidth - offset, 0)
                    setControlsVisible(false, compact)
                    b.programInfoPanel.isInvisible = !compact
                    translate(b.programInfoPanel, 0, -offset)
                    optionsViewModel.setExpanded(false)
                }
                3 -> {
                    b.groupsPanel.isInvisible = !compact
                    translate(b.groupsPanel, -groupsWidth - channelsWidth - offset, 0)
                    b.channelsPanel.isInvisible = !compact
                    translate(b.channelsPanel, -channelsWidth - offset, 0)
                    b.programsPanel.isInvisible = !compact
                    translate(b.programsPanel, -offset, 0)
                    setControlsVisible(true, compact)
                    b.programInfoPanel.isInvisible = !compact
                    translate(b.programInfoPanel, 0, -offset)
                    optionsViewModel.setExpanded(false)
                }
                4 -> {
                    // For ordinal 4 every panel starts invisible, with side panels pushed left by
                    // whole panel widths, so nothing slides in from the side.
                    b.groupsPanel.isInvisible = true
                    translate(b.groupsPanel, -groupsWidth - channelsWidth - programsWidth, 0)
                    b.channelsPanel.isInvisible = true
                    translate(b.channelsPanel, -channelsWidth - programsWidth, 0)
                    b.programsPanel.isInvisible = true
                    translate(b.programsPanel, -programsWidth, 0)
                    setControlsVisible(true, compact)
                    b.programInfoPanel.isInvisible = true
                    translate(b.programInfoPanel, 0, -offset)
                    optionsViewModel.setExpanded(false)
                }
            }
        }

        // Acts only when the panel turns from hidden to shown or back. Any running channel refresh
        // loop is cancelled first, so at most one runs, and a new one starts only when the panel
        // becomes visible.
        if (oldState.isVisible() != newState.isVisible()) {
            val visible = newState.isVisible()
            val channels = channelsViewModel
            if (channels.view != null) {
                channels.refreshJob?.cancel(null)
                if (visible) {
                    channels.isPanelVisible = true
                    channels.refreshItems(true)
                    // Launched in the channel list's own scope, so the loop also ends when that
                    // fragment's lifecycle does.
                    channels.refreshJob = channels.lifecycleScope.launch {
                        channels.refreshLoop()
                    }
                }
            }
            if (visible) {
                val groups = playerViewModel
                groups.isPanelVisible = true
                groups.refreshSelection(true)
                // Programme info is seeded from the host's selected player; with no player the
                // info panel keeps whatever it showed before.
                val player = getCurrentProgram()
                if (player != null) {
                    optionsViewModel.loadProgramInfo(player.currentChannel, player.getPositionMs(), player.startTimeMs)
                }
            }
        }

        if (animate) {
            // Waits for the start positions above to be laid out; beginDelayedTransition then
            // records these values as the start, so the changes made afterwards animate.
            awaitLayout(b.focusFrame, true)
            val transition = createPanelTransition()
            transition.setOrdering(0)
            transition.setInterpolator(
                if (!oldState.isVisible()) {
                    enterInterpolator.value as TimeInterpolator
                } else if (!newState.isVisible()) {
                    exitInterpolator.value as TimeInterpolator
                } else {
                    moveInterpolator()
                }
            )
            // Entering takes 250 ms, leaving 150 ms and moving between visible states 350 ms,
            // matching the interpolator choice above.
            transition.setDuration(if (!oldState.isVisible()) 250L else if (!newState.isVisible()) 150L else 350L)
            applyTransitionDefaults(transition)
            transition.addTarget(b.groupsPanel)
            transition.addTarget(b.channelsPanel)
            transition.addTarget(b.programInfoPanel)
            val programs = groupsFragment
            // The programme grid is animated only when the programme fragment has a view, since
            // its binding cannot be read otherwise.
            val programGrid = if (programs.view != null) programs.binding.programGrid else null
            if (programGrid != null) {
                transition.addTarget(programGrid)
            }
            transition.addListener(PanelTransitionListener(this, oldState, newState))
            beginDelayedTransition(b.focusFrame, transition)
        }

        // Final positions of the panels for the new state
        val offset = dpToPx(16, this)
        val groupsWidth = dimenPx(R.dimen.dimen0058, this)
        val channelsWidth = if (!compact && !AppSettings.showProgramsWithChannels) {
            dimenPx(R.dimen.dimen059d, this)
        } else {
            dimenPx(R.dimen.dimen059c, this)
        }
        // Final positions: the active panel sits at 0, panels before it sit to the left by their
        // widths, and panels after it sit to the right.
        when (newState.ordinal) {
            0 -> {
                val oldOrdinal = oldState.ordinal
                // When hiding from ordinals 1 to 3 the panels drift 16 dp left as they vanish;
                // from any other state they stay in place.
                val shift = if (oldOrdinal == 1 || oldOrdinal == 2 || oldOrdinal == 3) offset else 0
                b.groupsPanel.isInvisible = true
                translateX(b.groupsPanel, -shift)
                b.channelsPanel.isInvisible = true
                translateX(b.channelsPanel, -shift)
                b.programsPanel.isInvisible = true
                translateX(b.programsPanel, -shift)
                b.programInfoPanel.isInvisible = true
                translate(b.programInfoPanel, 0, -offset)
            }
            1 -> {
                b.groupsPanel.isInvisible = false
                translate(b.groupsPanel, 0, 0)
                b.channelsPanel.isInvisible = false
                translate(b.channelsPanel, groupsWidth, 0)
                b.programsPanel.isInvisible = true
                translate(b.programsPanel, groupsWidth + channelsWidth, 0)
                if (compact) {
                    // In compact layout the info panel appears with the groups only when the
                    // channel list has at least one channel.
                    b.programInfoPanel.isVisible = channelsViewModel.state.channelCount > 0
                    translate(b.programInfoPanel, 0, 0)
                } else {
                    b.programInfoPanel.isInvisible = true
                    translate(b.programInfoPanel, 0, -offset)
                }
            }
            2 -> {
                b.groupsPanel.isInvisible = false
                translate(b.groupsPanel, -groupsWidth, 0)
                b.channelsPanel.isInvisible = false
                translate(b.channelsPanel, 0, 0)
                val showPrograms = AppSettings.showProgramsWithChannels
                if (!showPrograms && !compact) {
                    b.programsPanel.isInvisible = true
                } else {
                    // Shown when the list has channels, or when coming from any state but GROUPS.
                    // For example, moving from GROUPS to channels with 0 channels keeps it hidden.
                    b.programsPanel.isVisible =
                        channelsViewModel.state.channelCount > 0 || oldState != SidePanel.GROUPS
                }
                translate(b.programsPanel, channelsWidth, 0)
                setControlsVisible(false, compact)
                // The setting is a nullable Boolean; null counts as off here.
                if (AppSettings.showProgramInfoWithChannels != true && !compact) {
                    b.programInfoPanel.isInvisible = true
                    translate(b.programInfoPanel, 0, -offset)
                } else {
                    b.programInfoPanel.isVisible =
                        channelsViewModel.state.channelCount > 0 || oldState != SidePanel.GROUPS
                    translate(b.programInfoPanel, 0, 0)
                }
            }
            3 -> {
                b.groupsPanel.isInvisible = false
                translate(b.groupsPanel, -groupsWidth - channelsWidth, 0)
                b.channelsPanel.isInvisible = false
                translate(b.channelsPanel, -channelsWidth, 0)
                b.programsPanel.isInvisible = false
                translate(b.programsPanel, 0, 0)
                setControlsVisible(true, compact)
                b.programInfoPanel.isInvisible = false
                translate(b.programInfoPanel, 0, 0)
                optionsViewModel.setExpanded(false)
            }
            4 -> {
                b.groupsPanel.isInvisible = true
                translate(b.groupsPanel, -groupsWidth - channelsWidth, 0)
                b.channelsPanel.isInvisible = true
                translate(b.channelsPanel, -channelsWidth, 0)
                b.programsPanel.isInvisible = true
                translate(b.programsPanel, -offset, 0)
                setControlsVisible(true, compact)
                b.programInfoPanel.isInvisible = false
                translate(b.programInfoPanel, 0, 0)
                // The info fragment is expanded only in compact layout.
                optionsViewModel.setExpanded(compact)
            }
        }
        // Focus moves after the final visibilities are set, so it lands on a view that is shown.
        requestPanelFocus()
        if (!animate) {
            onPanelTransitionEnd(oldState, newState)
        }
    }

    override fun onGroupSelected(group: ChannelGroupData) {
        val channels = channelsViewModel
        // Skipped when the channel list has no view, refuses selection, or already shows this
        // group; otherwise the list jumps to its first item.
        if (channels.view != null && channels.canSelectGroup() && group != channels.currentGroup) {
            channels.controller.selectGroup(group)
            channels.scrollToStart()
        }
    }

    /**
     * playerHidden is passed the compact flag by every caller here. The guide overlay shows only
     * when controls are hidden and the layout is not compact.
     */
    fun setControlsVisible(visible: Boolean, playerHidden: Boolean) {
        b.programsBackground.isVisible = visible
        b.guideOverlay.isVisible = visible.not() && playerHidden.not()
        val programs = groupsFragment
        // The programme fragment is reconfigured only when isMultiView actually flips, which
        // avoids repeating the padding changes and the full grid rebind on every call.
        if (programs.view != null && programs.isMultiView != visible) {
            programs.isMultiView = visible
            programs.binding.apply {
                groupsContainer.setPaddingRelative(
                    dpToPx(if (visible) 16 else 12, programs),
                    groupsContainer.paddingTop,
                    groupsContainer.paddingEnd,
                    groupsContainer.paddingBottom
                )
                programGrid.setPaddingRelative(
                    if (visible) dpToPx(8, programs) else dpToPx(4, programs),
                    programGrid.paddingTop,
                    programGrid.paddingEnd,
                    programGrid.paddingBottom
                )
                spacerPanel.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // Visible controls give the spacer zero width pinned to the parent start;
                    // hidden controls give it a fixed 178 dp with no start constraint.
                    width = if (visible) 0 else dpToPx(178, programs)
                    startToStart = if (visible) {
                        ConstraintLayout.LayoutParams.PARENT_ID
                    } else {
                        ConstraintLayout.LayoutParams.UNSET
                    }
                }
                infoPanel.isInvisible = !visible
                tvgPanel.isInvisible = !visible
                // A null payload asks for a full rebind of the programme rows, so they redraw for
                // the new mode.
                notifyItemsChanged(programGrid, null)

                contentSpacer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    horizontalWeight = if (visible) 0.5f else 0.2f
                }
            }
        }
    }

    /**
     * fromUser decides whether the hide animates. pendingFocus is cleared after the state change
     * is queued.
     */
    fun hidePanel(fromUser: Boolean) {
        setPanelState(SidePanel.HIDDEN, fromUser)
        pendingFocus = null
    }

    fun isPanelShowing() = panelState.isVisible()

    /** Opens the channel list, or the programmes of the channel that plays. */
    fun showPanel(type: ChannelListPanelType, animate: Boolean) {
        setPanelState(if (type == ChannelListPanelType.PROGRAMS) SidePanel.PROGRAMS else SidePanel.CHANNELS, animate)
    }

    fun getCurrentProgram(): PlayerFragment? {
        val holder = parentFragment as? PlayerHostFragment
        return holder?.findPlayerFragment(holder.selectedPlayerId)
    }

    /**
     * ViewModelProvider(this) scopes the model to this fragment, so repeated calls return the same
     * instance while the fragment lives.
     */
    fun getViewModel(): PlayerChannelsViewModel =
        ViewModelProvider(this)[PlayerChannelsViewModel::class.java]

    /** [getViewModel] under the name the channel list's selection step uses. */
    fun obtainViewModel(): PlayerChannelsViewModel = getViewModel()

    /** The panel's events for its programme list (PlayerProgramsFragment observes them). */
    val eventViewModel: PlayerChannelsEventViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[PlayerChannelsEventViewModel::class.java]
    }

    /**
     * Previews the programme selected in the programme list: the list's channel plays it as
     * tryPlayChannel does, the panel staying open and without toasts.
     */
    fun previewProgram(program: TvGuideProgram) {
        val channel = groupsFragment.currentChannel ?: return
        tryPlayChannel(channel, program, closePanel = false, silent = true)
    }

    /**
     * Shows the programme the programme list scrolled to in the info panel, for the list's channel
     * (the info panel's showProgram, at the programme's start); animate is not read here.
     */
    suspend fun showProgramInfo(program: TvGuideProgram, @Suppress("UNUSED_PARAMETER") animate: Boolean) {
        val channel = groupsFragment.currentChannel ?: return
        optionsViewModel.showProgram(ChannelQueries.loadChannel(channel.id), program.startSeconds, 0L)
    }

    /**
     * [playingGroup] under the name the programme list reads (PlayerProgramsFragment.selectProgram:
     * its groupId); its JVM name keeps it apart from [getCurrentProgram].
     */
    @get:JvmName("currentPlayingGroup")
    val currentProgram: ChannelGroupData?
        get() = playingGroup()

    /** The group the selected player's channel plays in; null with no player or before its first channel. */
    fun playingGroup(): ChannelGroupData? = getCurrentProgram()?.channel?.get()

    /**
     * Uses a payload so only the play icons of visible rows rebind; a child without a view is
     * skipped.
     */
    fun updatePlayIcons() {
        val channels = channelsViewModel
        if (channels.view != null) {
            notifyItemsChanged(channels.binding.channelsGrid, ChannelPayload.UPDATE_PLAY_ICON)
        }
        val programs = groupsFragment
        if (programs.view != null) {
            notifyItemsChanged(programs.binding.programGrid, ProgramsPayload.UPDATE_PLAY_ICON)
        }
    }

    /**
     * Runs after the transition, or directly when not animating. Does nothing once the fragment is
     * detached from its activity.
     */
    fun onPanelTransitionEnd(oldState: SidePanel, newState: SidePanel) {
        if (activity != null) {
            when (newState.ordinal) {
                0 -> {
                    // After hiding, the panels become GONE rather than INVISIBLE so they drop out
                    // of layout; if the panel had been visible, the channel list returns to the
                    // group that is playing.
                    b.groupsPanel.isVisible = false
                    b.channelsPanel.isVisible = false
                    b.programsPanel.isVisible = false
                    b.programInfoPanel.isVisible = false
                    if (oldState.isVisible()) {
                        val controller = channelsViewModel.controller
                        val group = playingGroup()
                        if (group != null) {
                            controller.selectGroup(group)
                        }
                    }
                }
                // Reaching ordinal 2 or 3 clears the channel list's selection and resets the
                // programme list.
                2, 3 -> {
                    channelsViewModel.resetSelection(null, false)
                    groupsFragment.reset(true)
                }
            }
        }
    }

    /**
     * Request focus on current panel
     */
    override fun requestPanelFocus() {
        // Ordinal 0 requests no focus; in state 4 nothing happens when the info fragment reports
        // no focused view.
        when (panelState.ordinal) {
            1 -> b.groupsPanel.requestFocus()
            2 -> b.channelsPanel.requestFocus()
            3 -> b.programsPanel.requestFocus()
            4 -> optionsViewModel.getFocusedView()?.requestFocus()
        }
    }

    fun playChannelNow(channel: ChannelForTvGuide, closePanel: Boolean, startOffset: String?) {
        // Result 1 means the external-player path: the channel's group becomes the list's
        // selection before playback. Any other result plays in the host with the list's current
        // group.
        val desiredIndex = resolveChannelNumber(channel)
        if (desiredIndex == 1) {
            val channelId = channel.id
            lifecycleScope.launch {
                setChannelAndGroup(
                    channelId = channelId,
                    fragment = this@PlayerChannelsFragment,
                    playImmediately = closePanel
                )
            }
            return
        }
        val channelId = channel.id
        val selectedGroup = channelsViewModel.state.group
        // With no group selected in the channel list nothing plays.
        if (selectedGroup != null) {
            (parentFragment as? PlayerHostFragment)?.playChannel(
                channelId, selectedGroup, null, pendingFocus, closePanel, startOffset
            )
        }
    }

    /**
     * The archive [url] of [range] plays in the video app the user picks, as the channel's
     * external-player choice asks (resolveChannelNumber 1; DetailActionsLambda); where no app can
     * play it, the channel plays at the window in the host, as programRefreshLoop plays it.
     */
    fun playResolvedStream(channel: ChannelForPlayer, url: String, range: ActionCallback, closePanel: Boolean) {
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW)
            .setDataAndType(android.net.Uri.parse(url), "video/*")
            .putExtra("title", channel.name)
        // Only a missing handler app triggers the fallback; any other exception from startActivity
        // propagates.
        try {
            startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            val group = channelsViewModel.state.group ?: return
            (parentFragment as? PlayerHostFragment)?.playChannel(channel.id, group, range, null, closePanel, null)
        }
    }

    fun setPendingFocus(value: Boolean?) {
        pendingFocus = value
    }

    fun resolveChannelNumber(channel: ChannelForTvGuide): Int {
        // With the guide loaded the answer is always 0. Otherwise the first non-null choice wins.
        // For example, channel flag null and group option false give 0 without reading the app
        // setting.
        return if (isGuideLoaded()) {
            0
        } else {
            // Whether the external player plays the channel (1): the channel's own choice, then
            // its group's, then the app's setting.
            channel.useExternalPlayerFlag
                ?: channelsViewModel.state.groupOptions?.useExternalPlayer?.let { if (it) 1 else 0 }
                ?: AppSettings.getUseExternalPlayer()
        }
    }

    fun tryPlayChannel(
        channel: ChannelForTvGuide,
        program: TvGuideProgram? = null,
        closePanel: Boolean = false,
        silent: Boolean = false,
        startOffset: String? = null
    ) {
        // A recording stops with a toast. A live programme must pass
        // matches(effectiveCatchupHours, false), and its window becomes the range. A past or
        // future one gets a range only when closePanel is set and matches(…, true) holds;
        // otherwise it plays live. silent suppresses the toasts.
        val playbackRange = if (program != null) {
            if (program.isRecording()) {
                if (silent.not()) showShortToastRes(activity, R.string.str0419)
                return
            } else if (program.isLive()) {
                if (program.matches(channel.effectiveCatchupHours, false).not()) {
                    if (silent.not()) showShortToastRes(activity, R.string.str043a)
                    return
                }

                ActionCallback(program.startSeconds, program.stopSeconds)
            } else {
                if (closePanel && program.matches(channel.effectiveCatchupHours, true)) {
                    ActionCallback(program.startSeconds, program.stopSeconds)
                } else {
                    null
                }
            }
        } else {
            null
        }

        // Checked before the range, so a pending focus on a non-TV device always goes to the
        // guide, even for a plain live play.
        if (pendingFocus != null && BooleanUtils.isTv.not()) {
            navigateToGuide()
            return
        }
        if (playbackRange == null) {
            // silent is passed as playChannelNow's closePanel argument.
            playChannelNow(channel, silent, startOffset)
            return
        }
        // Catch-up ranges play only on TV devices; other devices are sent to the guide.
        if (BooleanUtils.isTv.not()) {
            navigateToGuide()
            return
        }
        lifecycleScope.launch {
            programRefreshLoop(channel, playbackRange, this@PlayerChannelsFragment, silent, startOffset)
        }
    }
}

/**
 * Plays [channelId] in the group the panel's channel list shows (the default group when it shows
 * none) and makes that group the list's selection; playImmediately is passed on as the host's
 * playChannel takes closePanel in playChannelNow.
 */
private fun setChannelAndGroup(channelId: Long, fragment: PlayerChannelsFragment, playImmediately: Boolean) {
    val channels = fragment.channelsViewModel
    val group = channels.state.group ?: CommonUtils.defaultChannelGroup()
    // The list's selection is changed before playback is requested, so the list already shows the
    // playing group.
    channels.controller.selectGroup(group)
    (fragment.parentFragment as? PlayerHostFragment)?.playChannel(channelId, group, null, null, playImmediately, null)
}

/**
 * Never returns: every 5 seconds (the first tick too waits) the channel rows' current programmes
 * are redrawn, skipped while the grid scrolls; ProgramRefreshLoop (opIndex 0) is its state machine.
 */
private suspend fun ChannelsListFragment.refreshLoop(): Nothing {
    while (true) {
        delay(5000L)
        // delay is cancellable, so cancelling refreshJob ends the loop at its next wait. Skipping
        // rebinds while the grid scrolls keeps rows from redrawing mid-fling.
        if (view != null && binding.channelsGrid.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            notifyItemsChanged(binding.channelsGrid, UpdateType.UPDATE_CURRENT_PROGRAM)
        }
    }
}

/**
 * Plays the channel at the programme window [range] (a catch-up of a past or live programme), as
 * playChannelNow plays it live: through the host, in the group the channel list shows; nothing
 * plays with no group. The panel's pending focus is not passed (null), as tryPlayChannel has
 * already sent non-TV devices to the guide.
 */
private fun programRefreshLoop(
    channel: ChannelForTvGuide,
    range: ActionCallback,
    fragment: PlayerChannelsFragment,
    silent: Boolean,
    startOffset: String?
) {
    // silent is passed to the host's playChannel in its closePanel position.
    val group = fragment.channelsViewModel.state.group ?: return
    (fragment.parentFragment as? PlayerHostFragment)?.playChannel(channel.id, group, range, null, silent, startOffset)
}
