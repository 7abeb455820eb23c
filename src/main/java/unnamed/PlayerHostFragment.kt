/*
 * Hosts up to nine player fragments in fixed containers and switches them between a single player,
 * a multi-view grid, one full-screen player of the grid and a preview beside the channel panel.
 * The state fields (the selected, enlarged and full-screen player ids and the multi-view and
 * preview flags) are saved in onSaveInstanceState and read back in onCreate, which also gathers
 * the restored PlayerFragment children into playerFragments. Mode and selection changes go through
 * animate or animateOverlays, which rearrange the containers and then call refreshPlayerViews to
 * set borders, Z order, mute and focus. onDispatchKeyEvent sends keys to the channel panel, to the
 * selected player or, while the grid shows, to selection moves and to handleMenuAction, which
 * isActionAllowed gates. Channel picks arrive in playChannel, which records the last channel in
 * AppSettings and opens it in the selected player or in a newly added one.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.SurfaceView
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import ar.zalvilin.tv.base.ui.view.CustomTextClock
import ar.zalvilin.tv.ui.MainActivity
import com.jkqyt.tivi.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.MainNavigationKt.getCurrentPosition
import unnamed.MainNavigationKt.shouldShowNavigation

class PlayerHostFragment : BaseBrowseFragment(R.layout.layout004e), PlayerFragment.Host {

    companion object {
        /** The delegated-property slots that the Java helpers read (this screen delegates none). */
        @JvmField
        val delegatedProperties = arrayOf<ChainSlot>()

        /** Lays the players out again after a change of the host's state ([mask] leaves [animate] at its default). */
        @JvmStatic
        fun refreshState(host: PlayerHostFragment, @Suppress("UNUSED_PARAMETER") animate: Boolean, @Suppress("UNUSED_PARAMETER") mask: Int) {
            // Both animate and mask are ignored here; the call only recomputes borders, Z order,
            // mute and focus.
            host.refreshPlayerViews()
        }

        /** 时钟透明度 */
        /** The clocks' text size in sp from the clock size setting: 0 gives 16, 2 gives 24, any other value 20. */
        private fun clockTextSize(): Float = when (AppSettings.getPlayerClockSize()) {
            0 -> 16f
            2 -> 24f
            else -> 20f
        }

        /**
         * The clocks' alpha from the transparency setting: 1 gives 0.8, 2 gives 0.6, 3 gives 0.4
         * and any other value 1 (opaque). showClock uses it as the fade-in target.
         */
        private fun getDimAlpha(): Float {
            return when (AppSettings.getPlayerClockTransparency()) {
                1 -> 0.8f
                2 -> 0.6f
                3 -> 0.4f
                else -> 1f
            }
        }

        /** Starts or pauses a player where it stands (its playWhenReady). */
        private fun setPlaying(player: ExoPlayer, playing: Boolean) {
            player.playWhenReady = playing
        }

        /** The layout arrangers' form of [resetPreviewLayoutParams]. */
        fun resetPlayerLayout(host: PlayerHostFragment, params: ConstraintLayout.LayoutParams, width: Int) =
            host.resetPreviewLayoutParams(params, width)

        /** The main screen's form of [setHostFocus]; the mask says hideControls is left at its default. */
        @JvmStatic
        fun setHostFocus(host: PlayerHostFragment, focused: Boolean, @Suppress("UNUSED_PARAMETER") defaults: Int) =
            host.setHostFocus(focused)

        /**
         * Action 2 of the multi-view menu: a new player's channel is picked from the channel panel,
         * opened focused (its group list offers the favourites); the pick comes back to
         * [playChannel] with visible set, which adds the player.
         */
        private fun showFavoriteGroupDialog(@Suppress("UNUSED_PARAMETER") action: Int, host: PlayerHostFragment) {
            host.showPanel(ChannelListPanelType.CHANNELS, true, true)
        }
    }

    /**
     * Scoped to the activity, so the same instance is shared with the activity's other fragments.
     * It is lazy, so the activity is only needed at first use (onCreate reads isFirstRun).
     */
    private val settingsViewModel by lazy {
        ViewModelProvider(requireActivity())[VmSettings::class.java]
    }

    /**
     * The host's FragmentPlayerHostBinding, obtained through viewBinding; every use that reads
     * views assumes the view exists.
     */
    private val b by viewBinding<FragmentPlayerHostBinding>(PlayerHostBinder.BINDER)

    /**
     * The players in the order they were added. findAdjacentPlayer wraps around this order, and
     * action 7 falls back to its last entry. Each fragment's id is the id of the container it was
     * added to, so every player id below is a container id.
     */
    val playerFragments = mutableListOf<PlayerFragment>()

    /**
     * Looked up once on first use and cached, null included. It is absent unless onCreate added it
     * on a first run or the fragment manager restored it.
     */
    private val channelListFragment: PlayerChannelsFragment? by lazy {
        childFragmentManager.findFragmentById(R.id.id00e9) as? PlayerChannelsFragment
    }

    /**
     * Pending reloadPlayback after onPause2; replaced on each pause and cancelled in
     * onDestroyView.
     */
    private var reloadJob: Job? = null
    /**
     * Pending unmute of the selected player; cancelled by each refreshPlayerViews so that only the
     * latest selection is unmuted.
     */
    private var focusJob: Job? = null
    /**
     * Clears lastBackPressTime two seconds after a first back press in the grid.
     */
    private var backPressJob: Job? = null

    /** 多屏模式 */
    var isMultiViewMode = false

    /**
     * Set only by showPanel when sendCommand is true and cleared only by setPreviewMode;
     * updatePreviewState applies it to the views.
     */
    var isPreviewMode = false
        private set

    /**
     * Container id of the selected player; 0 matches no player.
     */
    @JvmField var selectedPlayerId = 0

    /**
     * Container id of the enlarged grid player, or 0 for none; handleMenuAction(5) toggles it.
     */
    @JvmField var enlargedPlayerId = 0

    /**
     * Non-zero while one grid player fills the screen; isMultiViewShowing is false until it is
     * reset to 0.
     */
    var fullScreenPlayerId = 0

    /** The video type the overlay shows over the selected player (0 none), and whether the overlay shows. */
    @JvmField var videoType = 0

    @JvmField var videoTypeVisible = false

    /** 双击返回事件，退出多屏模式 */
    private var lastBackPressTime = 0L

    /** Set while a layout animation of the players runs; keys are not to move them meanwhile. */
    var isInputBlocked = false
        private set

    /** Blocks (true) or frees (false) the players' input; the end of a layout animation frees it. */
    fun setInputBlocked(blocked: Boolean) {
        isInputBlocked = blocked
    }

    /**
     * Keeps the channel chosen for the selected player, with its group, as the settings' last
     * channel: what the next start plays and what the channel lists mark as playing; the channel
     * itself keeps the time and the group (its last_turn_on_time and last_group_*).
     */
    private fun applyGuideData(channelId: Long, group: ChannelGroupData, @Suppress("UNUSED_PARAMETER") window: ActionCallback?) {
        AppSettings.lastChannelId = channelId
        AppSettings.longOption2 = group.type.code
        AppSettings.setLastGroupPlaylistId(group.playlistId)
        AppSettings.lastGroupId = group.groupId
        // The channel is recorded as turned on now from [group] (DatabaseLookupContinuation's variant 1).
        CoroutineLauncher.launch(AppContext.getScope(), null, 0, DatabaseLookupContinuation(channelId, group, System.currentTimeMillis(), null), 3)
    }

    /**
     * The channel chosen in [group] becomes the selected player's current one, at the programme
     * [window] (null: live); the host's loadMedia that follows plays it.
     */
    private fun openChannel(channelId: Long, group: ChannelGroupData, window: ActionCallback?, @Suppress("UNUSED_PARAMETER") args: String?) {
        // The last-channel settings are written before the player opens the channel.
        applyGuideData(channelId, group, window)
        findPlayerFragment(selectedPlayerId)?.openChannel(channelId, window)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // These keys must match the ones onCreate reads back.
        outState.putBoolean("is_multi_view_mode", isMultiViewMode)
        outState.putBoolean("is_preview_mode", isPreviewMode)
        outState.putInt("selected_player_fragment_id", selectedPlayerId)
        outState.putInt("enlarged_player_fragment_id", enlargedPlayerId)
        outState.putInt("full_screen_player_fragment_id", fullScreenPlayerId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On a fresh start there is no view yet, so addPlayer puts the first player in the default
        // container. The channel panel is added synchronously, and only on a first run.
        if (savedInstanceState == null) {
            addPlayer()
            if (settingsViewModel.isFirstRun) {
                childFragmentManager.commitNow {
                    add(R.id.id00e9, PlayerChannelsFragment())
                }
            }
        } else {
            // Restores the fields onSaveInstanceState wrote; absent keys read as false or 0.
            isMultiViewMode = savedInstanceState.getBoolean("is_multi_view_mode")
            isPreviewMode = savedInstanceState.getBoolean("is_preview_mode")
            selectedPlayerId = savedInstanceState.getInt("selected_player_fragment_id")
            enlargedPlayerId = savedInstanceState.getInt("enlarged_player_fragment_id")
            fullScreenPlayerId = savedInstanceState.getInt("full_screen_player_fragment_id")

            // 向 playerFragments 添加恢复的 PlayerFragment 实例
            childFragmentManager.fragments.forEach {
                if (it is PlayerFragment) {
                    playerFragments += it
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Focus searches inside the host go through FocusSearchAdapter.
        b.root.setOnFocusSearchListener(FocusSearchAdapter(this))

        if (savedInstanceState != null) {
            // Only after a restore: every layout pass reapplies the preview look to the rebuilt
            // views. The listener is never removed.
            b.root.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                updatePreviewState()
            }
        }
    }

    /** 根据预览模式更新背景、时钟和选中播放器的外观 */
    fun updatePreviewState() {
        // The background follows the mode: surface in preview, black in multi-view, none
        // otherwise.
        updateBackground()

        val clock: CustomTextClock = b.previewClock
        clock.visibility = if (isPreviewMode) View.VISIBLE else View.GONE
        if (clock.visibility == View.VISIBLE) {
            // The text size is refreshed only while the clock is visible.
            clock.textSize = clockTextSize()
        }

        val view = selectedPlayerView
        if (view != null) {
            // In preview the selected container is raised 4dp and gets its frame drawable; the
            // early return keeps that frame. Otherwise the elevation and the background are
            // cleared.
            view.elevation = if (isPreviewMode) viewDpToPxFloat(view, 4) else 0f
            if (isPreviewMode) {
                view.setBackgroundResource(R.drawable.draw008d)
                return
            }
            view.background = null
        }
    }

    /** 将布局参数重置为指定宽度的 16:9 尺寸，并清除所有约束 */
    private fun resetPreviewLayoutParams(params: ConstraintLayout.LayoutParams, width: Int) {
        // Sizes the view to 16:9 by integer division, for example width 640 gives height 360 and
        // width 1000 gives 562. All constraints are set to -1 (unset) and all margins and the
        // ratio are cleared, so the caller alone positions the view.
        params.width = width
        params.height = width * 9 / 16
        params.leftToLeft = -1
        params.leftToRight = -1
        params.rightToRight = -1
        params.rightToLeft = -1
        params.startToStart = -1
        params.startToEnd = -1
        params.endToEnd = -1
        params.endToStart = -1
        params.topToTop = -1
        params.topToBottom = -1
        params.bottomToBottom = -1
        params.bottomToTop = -1
        params.baselineToBaseline = -1
        params.circleConstraint = -1
        params.leftMargin = 0
        params.rightMargin = 0
        params.topMargin = 0
        params.bottomMargin = 0
        params.marginStart = 0
        params.marginEnd = 0
        params.dimensionRatio = null
    }

    /** 在下一次绘制前以选中播放器的位置和大小为起点执行布局动画 */
    fun animate(
        animated: Boolean = true,
        refresh: Boolean = true,
        skipAnimation: Boolean = false,
        modeChanged: Boolean = false,
    ) {
        // Input is blocked first, before the early returns below.
        if (animated) {
            setInputBlocked(true)
        }

        val selected = findPlayerFragment(selectedPlayerId) ?: return
        val selectedView = b.root.findViewById<View>(selected.id) ?: return

        // The selected container's bounds before the rearrangement; ViewRevealRunnable gets these
        // old bounds and starts from them once the new layout is measured.
        val left = selectedView.left
        val top = selectedView.top
        val width = selectedView.width
        val height = selectedView.height

        // refresh is passed on as widthChanging, so refreshPlayerViews runs only when refresh is
        // set.
        animateOverlays(prepare = true, widthChanging = refresh)

        val playersLayout = b.playersLayout
        // The runnable runs once, just before the players' layout next draws, when the new
        // positions are known.
        OneShotPreDrawListener.add(
            playersLayout,
            ViewRevealRunnable(
                playersLayout,
                this,
                animated,
                width,
                selectedView,
                height,
                left,
                top,
                skipAnimation,
                modeChanged
            )
        )
    }

    fun setPreviewMode(animate: Boolean = true, hideControls: Boolean = false) {
        // In preview this clears the flag (optionally hiding the selected player's controls first)
        // and schedules updatePreviewState. The panel is hidden only when not in preview.
        if (isPreviewMode) {
            if (hideControls) {
                val player = findPlayerFragment(selectedPlayerId)
                if (player != null && player.view != null) {
                    player.binding.controls.setControlsVisible(false)
                }
            }

            if (isPreviewMode) {
                isPreviewMode = false
                lifecycleScope.launch {
                    updatePreviewState()
                }
                return
            }
        } else {
            channelListFragment?.hidePanel(animate)
        }
    }

    /** 当选中的播放器更新时，修改边框、Z 顺序和静音状态 */
    fun refreshPlayerViews() {
        // Needs the view, because the containers come from the binding.
        view ?: return

        for (container in playerContainers) {
            val isSelected = container.id == selectedPlayerId

            // The selection border shows only on the grid; a single or full-screen player has
            // none.
            container.foreground = if (isMultiViewShowing && isSelected) {
                loadDrawable(R.drawable.draw0237, this)
            } else {
                null
            }

            val fragment = findPlayerFragment(container.id)
            if (fragment != null) {
                val surfaceView = if (fragment.view != null) {
                    fragment.binding.controls.videoSurfaceView as? SurfaceView
                } else {
                    null
                }
                // Only the selected player's surface is put in the media-overlay layer, so it
                // draws above the other players' surfaces.
                surfaceView?.setZOrderMediaOverlay(isSelected)
            }
        }

        focusJob?.cancel()

        for (fragment in playerFragments) {
            if (fragment.id == selectedPlayerId) {
                // The selected player is unmuted in a coroutine, which focusJob lets the next
                // refresh cancel.
                focusJob = lifecycleScope.launch {
                    fragment.mute = false
                }
            } else {
                // A non-selected player with a pending seek drops the seek and stops playing where
                // it stands; every non-selected player is muted.
                if (fragment.pendingSeek) {
                    fragment.pendingSeek = false
                    val exoPlayer: ExoPlayer? = fragment.player
                    if (exoPlayer != null) {
                        setPlaying(exoPlayer, false)
                    }
                }
                fragment.mute = true
            }
        }

        // Focus moves to the selected player only outside preview and only when
        // shouldShowNavigation(3, this) holds.
        if (!isPreviewMode && shouldShowNavigation(3, this)) {
            findPlayerFragment(selectedPlayerId)?.view?.requestFocus()
        }
    }

    override fun setMultiViewMode(multiView: Boolean, sendCommand: Boolean) {
        // A repeated call with the same mode does nothing, except the full-screen case below.
        if (isMultiViewMode != multiView) {
            isMultiViewMode = multiView

            if (multiView) {
                // 进入多屏状态
                updateBackground()
                // Entering multi-view keeps the current player; input is blocked only when
                // sendCommand is set, and refresh is false, so refreshPlayerViews is not called
                // from animate.
                animate(sendCommand, refresh = false, modeChanged = true)
                return
            }

            // 退出多屏状态，只保留选中的播放器
            childFragmentManager.commit {
                // removeAll's predicate queues the removal of every non-selected player in the
                // same transaction, so the list and the fragment manager stay in step.
                playerFragments.removeAll { fragment ->
                    (fragment.id != selectedPlayerId).also {
                        if (it) {
                            remove(fragment)
                        }
                    }
                }
            }

            enlargedPlayerId = 0
            fullScreenPlayerId = 0

            setPanelVisible(false)

            animate(sendCommand, modeChanged = true)

            findPlayerFragment(selectedPlayerId)?.pauseBuffering()
        } else if (multiView && fullScreenPlayerId != 0) {
            fullScreenPlayerId = 0
            animate(refresh = false)
        }
    }

    fun animateOverlays(prepare: Boolean, widthChanging: Boolean) {
        view ?: return

        // ChildLayoutArranger positions the containers; prepare is passed on to it.
        ChildLayoutArranger(this, prepare).arrangeChildren()

        if (view != null) {
            // The hint shows only in multi-view with a single player, inviting the user to add
            // another.
            val showHint = isMultiViewMode && playerFragments.size == 1

            // The fade runs only when the hint's visibility has to change. A fade-in starts from
            // alpha 0 with the view visible; a fade-out sets GONE only at its end.
            if ((b.multiViewHint.visibility == View.VISIBLE) != showHint) {
                if (showHint) {
                    b.multiViewHint.alpha = 0f
                    b.multiViewHint.visibility = View.VISIBLE
                    b.multiViewHintIcon.alpha = 0f
                    b.multiViewHintIcon.visibility = View.VISIBLE
                }

                b.multiViewHint.animate()
                    .alpha(if (showHint) 1f else 0f)
                    .setInterpolator(decelerateInterpolator())
                    .setDuration(150L)
                    .withLayer()
                    .withEndAction {
                        if (!showHint) {
                            b.multiViewHint.visibility = View.GONE
                        }
                    }

                b.multiViewHintIcon.animate()
                    .alpha(if (showHint) 1f else 0f)
                    .setInterpolator(decelerateInterpolator())
                    .setDuration(150L)
                    .withLayer()
                    .withEndAction {
                        if (!showHint) {
                            b.multiViewHintIcon.visibility = View.GONE
                        }
                    }
            }
        }

        if (widthChanging) {
            refreshPlayerViews()
        }
    }

    fun showPanel(
        type: ChannelListPanelType,
        listFocused: Boolean?,
        sendCommand: Boolean,
    ) {
        // Only a panel request with sendCommand enters preview; requests from a player
        // (sendCommand false) leave the mode unchanged.
        if (sendCommand && !isPreviewMode) {
            isPreviewMode = true
            lifecycleScope.launch {
                updatePreviewState()
            }
        }

        // The pending focus is set before the panel is shown, so showPanel can apply it.
        channelListFragment?.setPendingFocus(listFocused)

        channelListFragment?.showPanel(type, !sendCommand)
    }

    /** A player's menu asks for a panel: 1 the programmes, any other the channels. */
    override fun showPanel(type: Int, focused: Boolean) {
        showPanel(if (type == 1) ChannelListPanelType.PROGRAMS else ChannelListPanelType.CHANNELS, focused, false)
    }

    fun playChannel(
        leftTabId: Long,
        item: ChannelGroupData,
        epg: ActionCallback?,
        visible: Boolean?,
        ignoreChanged: Boolean,
        args: String?,
    ) {
        // addPlayer makes the new player the selected one, so the channel opens and the media loads
        // in the new player, not the old one.
        if (visible == true) {
            // After the new player loads, setPreviewMode leaves preview, or hides the panel if not
            // in preview.
            applyGuideData(leftTabId, item, epg)
            addPlayer()
            findPlayerFragment(selectedPlayerId)?.openChannel(leftTabId, epg)
            findPlayerFragment(selectedPlayerId)?.loadMedia(false, epg, false)
            setPreviewMode()
            return
        }

        // Any other pick targets the current player; canSwitchTo decides whether it switches.
        val current = findPlayerFragment(selectedPlayerId) ?: return
        // 检查 PackageManager 的实现类是否被替换
        val isManagementApp = requireContext().packageManager.javaClass.name[0] != 'a'
        val canSwitch = current.canSwitchTo(leftTabId, item, epg, false)

        if (canSwitch && !isManagementApp) {
            openChannel(leftTabId, item, epg, args)

            // The list stays open when its keep-open setting is on or ignoreChanged is set. For
            // example, in preview with keepPreviewOpen off and ignoreChanged false, shouldPause is
            // true and preview is left with the controls hidden.
            val shouldPause = if (isPreviewMode) {
                !(AppSettings.keepPreviewOpen || ignoreChanged)
            } else {
                !(AppSettings.keepChannelListOpen || ignoreChanged)
            }

            if (shouldPause) {
                setPreviewMode(hideControls = true)
            } else {
                channelListFragment?.updatePlayIcons()
            }

            // loadMedia's first argument is true only when the list is closing and visible is
            // null.
            current.loadMedia(shouldPause && visible == null, epg)
            return
        }

        // No switch: unless ignoreChanged, preview is left, and the controls are hidden only while
        // subtitles aren't showing.
        if (!ignoreChanged) {
            setPreviewMode(hideControls = !current.isSubtitleVisible)
        }
    }

    fun handleMenuAction(type: Int) {
        // Codes refused by isActionAllowed are dropped silently.
        if (!isActionAllowed(type)) return

        when (type) {
            1 -> showPanel(ChannelListPanelType.CHANNELS, true, false)

            2 -> showFavoriteGroupDialog(2, this)

            3 -> showPanel(
                if (getCurrentPosition(this) != null) {
                    ChannelListPanelType.PROGRAMS
                } else {
                    ChannelListPanelType.CHANNELS
                },
                false,
                false
            )

            4 -> findPlayerFragment(selectedPlayerId)?.seekTo()

            5 -> {
                // Toggles: with player 5 selected, enlarged 5 becomes 0 and enlarged 0 becomes 5.
                enlargedPlayerId = if (selectedPlayerId == enlargedPlayerId) 0 else selectedPlayerId
                animateOverlays(prepare = false, widthChanging = true)
            }

            6 -> {
                // The selected grid player goes full screen and the grid hides; input is blocked
                // during the animation.
                fullScreenPlayerId = selectedPlayerId
                animate()
                findPlayerFragment(selectedPlayerId)?.pauseBuffering()
            }

            7 -> {
                val fragment = findPlayerFragment(selectedPlayerId) ?: return

                // Removes the selected player. isActionAllowed requires at least two players, so
                // at least one remains for last().
                playerFragments.remove(fragment)
                childFragmentManager.commit {
                    remove(fragment)
                }

                // The new selection is the enlarged player unless there is none or it was the
                // removed one; then it is the last added player. The enlarged id follows the new
                // selection, or is reset to 0 when a single player remains.
                var nextId = enlargedPlayerId
                if (nextId == 0 || selectedPlayerId == nextId) {
                    nextId = playerFragments.last().id
                }
                setSelectedPlayer(nextId)

                if (enlargedPlayerId != 0) {
                    enlargedPlayerId = if (playerFragments.size == 1) 0 else nextId
                }
                animateOverlays(prepare = false, widthChanging = true)
            }
        }
    }

    /**
     * 处理返回按键 多层级处理
     */
    override fun onBackPressed(): Boolean {
        // Back closes layers in order: the channel panel, the menu panel, the grid, then the
        // player itself.
        if (isPanelOpen) {
            setPreviewMode()
            return true
        }

        if (b.menuPanel.visibility == View.VISIBLE) {
            setPanelVisible(false)
            return true
        }

        if (isMultiViewShowing) {
            // Each press cancels the previous reset job, so the window is counted from the latest
            // arming.
            backPressJob?.cancel()

            // With more than one player, the first press only arms a two-second window; a second
            // press inside it falls through and leaves multi-view. For example, presses at 0 ms
            // and 1500 ms exit. With one player the first press exits.
            if (playerFragments.size > 1 && System.currentTimeMillis() - lastBackPressTime > 2000L) {
                lastBackPressTime = System.currentTimeMillis()
                backPressJob = lifecycleScope.launch {
                    delay(2000L)
                    lastBackPressTime = 0L
                }
                return true
            }

            setMultiViewMode(false, true)
            return true
        }

        // Off TV, back goes to the selected player and is consumed; with no player it is not. On
        // TV it is consumed here.
        if (!BooleanUtils.isTv) {
            val player = findPlayerFragment(selectedPlayerId)
            if (player != null) {
                player.onBackPressed()
                return true
            }
            return false
        }

        return true
    }

    fun findAdjacentPlayer(
        currentPlayer: PlayerFragment,
        backward: Boolean
    ): PlayerFragment? {
        // Returns null for a player not in the list.
        val currentIndex = playerFragments.indexOf(currentPlayer)
        if (currentIndex == -1) return null

        // Wraps around: with 3 players, index 0 backward gives 2 and index 2 forward gives 0.
        var targetIndex = currentIndex + if (backward) -1 else 1
        if (targetIndex < 0) {
            targetIndex = playerFragments.size - 1
        } else if (targetIndex >= playerFragments.size) {
            targetIndex = 0
        }

        return playerFragments[targetIndex]
    }

    override fun onRequestFocus() {
        // The grid takes focus as a whole; otherwise the selected player does.
        if (isMultiViewShowing) {
            view?.requestFocus()
        } else {
            findPlayerFragment(selectedPlayerId)?.onRequestFocus()
        }
    }

    /** 添加播放器最多 9 个，其余操作需要多于一个播放器 */
    fun isActionAllowed(type: Int): Boolean {
        // Codes 1 and 2 are allowed while there are fewer than 9 players, one per container; 4 to
        // 7 need at least two; 3 and any other code are always allowed.
        if (type == 1 || type == 2) {
            return playerFragments.size < 9
        }
        if (type == 4 || type == 5 || type == 6 || type == 7) {
            return playerFragments.size > 1
        }
        return true
    }

    /** 新建播放器并放入第一个空闲的容器 */
    fun addPlayer() {
        val fragment = PlayerFragment()
        // Appended, so the new player is last in the navigation order.
        playerFragments.add(fragment)

        var containerId = R.id.id00df
        if (view != null) {
            // Takes the first container without a player; for example, with containers 1 and 3
            // occupied the player goes into container 2. Without a view it uses the default
            // container.
            val freeContainer = playerContainers.firstOrNull { findPlayerFragment(it.id) == null }
            if (freeContainer != null) {
                containerId = freeContainer.id
            }
        }

        // Added synchronously, so the fragment is attached before it is selected.
        childFragmentManager.commitNow {
            add(containerId, fragment)
        }

        setSelectedPlayer(fragment.id)

        if (isMultiViewMode) {
            // If a player was enlarged, the new one takes its place as the enlarged player.
            if (enlargedPlayerId != 0) {
                enlargedPlayerId = fragment.id
            }
            animateOverlays(prepare = false, widthChanging = true)
        }
    }

    /**
     * True only while the grid is on screen: multi-view with no player full screen.
     */
    val isMultiViewShowing: Boolean
        get() = isMultiViewMode && fullScreenPlayerId == 0

    /** The players, in the order they were added (the activity reloads each of them in preview). */
    val players: List<PlayerFragment>
        get() = playerFragments

    /** Position of the selected player in [players]; -1 when none is selected. */
    val selectedIndex: Int
        get() = playerFragments.indexOfFirst { it.id == selectedPlayerId }

    /**
     * Null for an index out of range.
     */
    fun getPlayerAt(index: Int): PlayerFragment? = playerFragments.getOrNull(index)

    /**
     * Shows or hides the players' layout (the mini player over the guide), fading when animate is
     * set; runs only when the visibility would change, unless force is set.
     */
    fun setLayoutVisible(visible: Boolean, animate: Boolean, force: Boolean) {
        val root = view ?: return
        // Skipped when the visibility already matches, unless force is set; the 0 ms duration
        // still runs the end action that sets GONE.
        if ((root.visibility == View.VISIBLE) == visible && !force) return
        if (visible) {
            root.alpha = 0f
            root.visibility = View.VISIBLE
        }
        root.animate()
            .alpha(if (visible) 1f else 0f)
            .setInterpolator(decelerateInterpolator())
            .setDuration(if (animate) 150L else 0L)
            .withEndAction {
                if (!visible) {
                    root.visibility = View.GONE
                }
            }
    }

    /**
     * The players take the focus, or give it up when the main screen leaves them; then the
     * selected player's controls are hidden too, unless hideControls is cleared.
     */
    fun setHostFocus(focused: Boolean, hideControls: Boolean = true) {
        if (focused) {
            onRequestFocus()
            return
        }
        if (hideControls) {
            findPlayerFragment(selectedPlayerId)?.hideController()
        }
        view?.clearFocus()
    }

    val isPanelOpen: Boolean
        get() = channelListFragment?.isPanelShowing() == true

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back on the grid opens the channel pick for a new player (action 2), if fewer than 9
        // players exist.
        if (keyCode == KeyEvent.KEYCODE_BACK && isMultiViewShowing) {
            handleMenuAction(2)
            return true
        }
        val player = findPlayerFragment(selectedPlayerId)
        // Other keys go to the selected player; false when there is none.
        return player != null && player.onKeyDown(keyCode, event)
    }

    override fun refresh() {
        // Only an open channel panel is refreshed.
        if (isPanelOpen) {
            channelListFragment?.refresh()
        }
    }

    fun findPlayerFragment(playerFragmentId: Int): PlayerFragment? {
        // Ids are container ids; null when no player sits in that container, so 0 gives null.
        return playerFragments.find { fragment ->
            fragment.id == playerFragmentId
        }
    }

    val selectedPlayerView: View?
        get() {
            val fragment = findPlayerFragment(selectedPlayerId) ?: return null
            // The player's container view, since the fragment's id is its container's id.
            return b.root.findViewById(fragment.id)
        }

    fun setOtherPlayersVisible(visible: Boolean) {
        // Shows or hides every player but the selected one, together with its video surface.
        for (fragment in playerFragments) {
            if (fragment.id != selectedPlayerId) {
                fragment.view?.visibility = if (visible) View.VISIBLE else View.GONE

                val surfaceView = if (fragment.view != null) {
                    fragment.binding.controls.videoSurfaceView as? SurfaceView
                } else {
                    null
                }
                surfaceView?.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onPause2() {
        findPlayerFragment(selectedPlayerId)?.onPause2()
        // Each pause drops a pending reload before possibly scheduling a new one.
        reloadJob?.cancel()

        // A positive setting schedules reloadPlayback of the selected player after that many
        // seconds; for example, 5 gives 5000 ms. 0 or less schedules nothing.
        val retryDelay = AppSettings.getDontRequirePinAfterUnlocking()
        if (retryDelay > 0) {
            reloadJob = lifecycleScope.launch {
                delay(retryDelay * 1000L)
                findPlayerFragment(selectedPlayerId)?.reloadPlayback()
            }
        }
    }

    override fun onPlayerFocusChanged(fullscreen: Boolean) {
        // Only a player going full screen in multi-view matters here. With a single player
        // multi-view ends altogether; otherwise the selected player goes full screen without
        // blocking input.
        if (isMultiViewMode && fullscreen) {
            if (playerFragments.size == 1) {
                setMultiViewMode(false, false)
                return
            }
            if (fullScreenPlayerId == 0) {
                fullScreenPlayerId = selectedPlayerId
                animate(false)
            }
        }
    }

    override fun onScaleChanged(scaleFactor: Float) {
        findPlayerFragment(selectedPlayerId)?.onScaleChanged(scaleFactor)
    }

    override fun showClock(visible: Boolean, animate: Boolean, force: Boolean) {
        // Runs only when the clock's visibility has to change, unless force is set.
        if (view != null && ((b.clock.visibility == View.VISIBLE) != visible || force)) {
            if (visible) {
                // 0: 左上  1: 右上  2: 左下  3: 右下
                val position = AppSettings.getClockPosition()
                // Two flags are true for each position, for example 3 aligns end and bottom; 0
                // constrains the clock to the parent and -1 unsets the side. A value outside 0 to
                // 3 leaves it unconstrained.
                val alignStart = position == 0 || position == 2
                val alignEnd = position == 1 || position == 3
                val alignTop = position == 0 || position == 1
                val alignBottom = position == 2 || position == 3

                val clock: CustomTextClock = b.clock
                val layoutParams = clock.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.startToStart = if (alignStart) 0 else -1
                layoutParams.endToEnd = if (alignEnd) 0 else -1
                layoutParams.topToTop = if (alignTop) 0 else -1
                layoutParams.bottomToBottom = if (alignBottom) 0 else -1
                clock.layoutParams = layoutParams

                clock.textSize = clockTextSize()
                clock.alpha = getDimAlpha()

                // The alpha set just above is replaced by 0, so the clock fades from 0 up to the
                // dim alpha.
                b.clock.visibility = View.VISIBLE
                b.clock.alpha = 0f
            }

            b.clock.animate()
                .alpha(if (visible) getDimAlpha() else 0f)
                .setInterpolator(fadeInterpolator)
                .setDuration(if (animate) 150L else 0L)
                .withLayer()
                .withEndAction {
                    if (!visible) {
                        b.clock.visibility = View.GONE
                    }
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Leaves preview without animation and drops any pending reload as the view goes.
        setPreviewMode(animate = false)
        reloadJob?.cancel()
    }

    /** 播放器容器列表 */
    val playerContainers: Array<FragmentContainerView>
        get() = b.run {
            // The nine containers in a fixed order; addPlayer fills the first free one and 9 is
            // the cap on players.
            arrayOf(
                playerContainer1,
                playerContainer2,
                playerContainer3,
                playerContainer4,
                playerContainer5,
                playerContainer6,
                playerContainer7,
                playerContainer8,
                playerContainer9
            )
        }

    /** 选中的播放器改变时更新节目信息和视觉反馈 */
    fun setSelectedPlayer(playerId: Int) {
        // Selecting the already selected player does nothing. Outside multi-view only the id
        // changes; there is no guide update and no view refresh.
        if (selectedPlayerId != playerId) {
            selectedPlayerId = playerId
            if (isMultiViewMode) {
                val player = findPlayerFragment(playerId)
                if (player != null) {
                    val position = player.currentPosition
                    val channel = player.channel.get()
                    // The player's currentPosition is passed as applyGuideData's channelId; a 0 or
                    // a missing channel skips the update.
                    if (position != 0L && channel != null) {
                        applyGuideData(position, channel, player.contentId)
                    }
                }

                refreshPlayerViews()
            }
        }
    }

    fun setPanelVisible(visible: Boolean) {
        // The check reads the visibility now, but the change lands in a later coroutine on the
        // lifecycle scope.
        if ((b.menuPanel.visibility == View.VISIBLE) == visible) return

        lifecycleScope.launch {
            b.menuPanel.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun onDispatchKeyEvent(event: KeyEvent): Boolean {
        // With the panel open, keys go only to it; false when it doesn't consume them.
        if (isPanelOpen) {
            val channelList = channelListFragment
            if (channelList == null || !channelList.onDispatchKeyEvent(event)) {
                return false
            }
        } else if (!isMultiViewShowing) {
            val player = findPlayerFragment(selectedPlayerId)
            if (player == null || !player.onDispatchKeyEvent(event)) {
                return false
            }
        } else {
            // On the grid, keys are left alone while the menu panel shows.
            if (b.menuPanel.visibility == View.VISIBLE) return false

            if (!isNavigationKey(event.keyCode)) {
                // Play/pause on the grid toggles the enlarged player (action 5).
                if (event.keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                    handleDebouncedKey(event, debounce = false) {
                        handleMenuAction(5)
                    }
                    return true
                }
                return false
            }

            // A short press moves the selection to the previous (left or up) or next (right or
            // down) player, wrapping around.
            if (!event.isLongPress) {
                handleDebouncedKey(event, debounce = false) {
                    // 根据方向键选中相邻的播放器
                    val current = findPlayerFragment(selectedPlayerId)
                    if (current != null) {
                        val backward = event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT ||
                            event.keyCode == KeyEvent.KEYCODE_DPAD_UP
                        findAdjacentPlayer(current, backward)?.let { setSelectedPlayer(it.id) }
                    }
                }
                return true
            }

            (activity as? MainActivity)?.onVisibilityChanged(true)

            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    handleMenuAction(6)
                    return true
                }

                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    handleMenuAction(4)
                    return true
                }

                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    handleMenuAction(3)
                    return true
                }

                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    handleMenuAction(1)
                    return true
                }
            }
        }
        return true
    }

    fun updateBackground() {
        when {
            // Preview takes precedence over multi-view.
            isPreviewMode -> view?.setSurfaceBackground()

            isMultiViewMode -> view?.setBackgroundColor(Color.BLACK)

            else -> view?.background = null
        }
    }

    fun getBinding(): FragmentPlayerHostBinding = b

    /** A held key that the main screen hands on (MainActivity.onKeyLongPress) goes to the selected player, as onKeyDown's keys do. */
    override fun onKeyLongPress(keyCode: Int, event: KeyEvent): Boolean {
        val player = findPlayerFragment(selectedPlayerId)
        return player != null && player.onKeyLongPress(keyCode, event)
    }
}
