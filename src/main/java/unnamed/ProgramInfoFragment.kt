/*
 * Shows a programme info panel with title, time, live time left and progress, a favourite icon and
 * a scrollable description, for a channel or a moment in time. showProgram and loadProgramAt
 * cancel the view model's current loadJob and start a new one. displayProgram then draws the view
 * model's loadState, both from the loadState observer and after showProgram joins the job. In
 * scope 2 the D-pad first scrolls the description and then moves focus. A listener registered in
 * onCreate and removed in onDestroy restarts the load when "tvGuideUpdateCounter" changes, and
 * updateMaxHeight fits the description to the parent's height after layout.
 */
package unnamed

import android.content.SharedPreferences
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.jkqyt.tivi.R
import kotlinx.coroutines.launch

class  ProgramInfoFragment : BaseBrowseFragment(R.layout.layout0050), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Set false when a channel is loaded, and true by loadProgramAt in scope 2. While true,
     * start-side focus search keeps focus and onKeyDown skips its scope-2 handling.
     */
    var focusLocked = false
    /**
     * The profile whose sizes were last applied. It is compared by identity in applyTextSizes, and
     * isInitialized guards its first use.
     */
    lateinit var sizeConfig: CardState
    val args: ScopeArgs by lazy(LazyThreadSafetyMode.NONE) { FeatureFlags.resolve<ScopeArgs>(this) }
    @get:JvmName("getProgramViewModel")
    val viewModel: ChunkLoadTask by lazy(LazyThreadSafetyMode.NONE) {
        // Scoped to the hosting activity, so its loadJob and loadState outlive this fragment's
        // view.
        ViewModelProvider(requireActivity())[ChunkLoadTask::class.java]
    }
    /**
     * Valid only while the view exists, which is why the methods check view before touching b.
     */
    val b: FragmentProgramInfoBinding by FragmentViewBindingDelegate(FragmentProgramInfoBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppSettings.registerListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Visibility and elevation are set for the scope before any content is bound.
        onRefresh()
        b.tvDescription.movementMethod = ScrollingMovementMethod()
        b.tvDescription.isVerticalScrollBarEnabled = false
        b.tvDescription.setOnFocusChangeListener { v, hasFocus ->
            v?.isActivated = hasFocus
        }
        viewModel.loadState.observe(viewLifecycleOwner) {
            displayProgram()
        }
    }

    fun getFocusedView(): View? {
        if (view == null) {
            return null
        }
        // The description takes focus when shown; otherwise the title does.
        return if (b.tvDescription.isVisible) {
            b.tvDescription
        } else {
            b.tvTitle
        }
    }

    suspend fun showProgram(channel: ChannelForPlayer?, startTime: Long?, time: Long) {
        if (view == null) {
            return
        }
        // A nonzero time wins and the channel is ignored. With neither, no new job starts, and the
        // call just waits for any current job and redraws.
        if (time != 0L) {
            loadProgramAt(time)
        } else if (channel != null) {
            focusLocked = false
            val vm = viewModel
            val start = startTime ?: 0L
            // The channel id is kept in lastEndPositionUs before the old job is cancelled.
            vm.lastEndPositionUs = channel.id
            vm.loadJob?.cancel(null)
            vm.loadJob = vm.viewModelScope.launch {
                vm.loadChannel(channel, start)
            }
        }
        // Wait for the pending load before showing its result
        viewModel.loadJob?.join()
        displayProgram()
    }

    fun loadProgramAt(time: Long) {
        focusLocked = (args.scope == 2)
        val vm = viewModel
        vm.loadJob?.cancel(null)
        vm.loadJob = vm.viewModelScope.launch {
            vm.loadProgramAtTime(time)
        }
    }

    fun onFocusSearch(focused: View, direction: Int): ArgPair<Boolean, View?> {
        return when {
            // The start side is FOCUS_LEFT in left-to-right layouts and FOCUS_RIGHT in
            // right-to-left ones. It gives (true, null) only while focusLocked is false.
            direction == if (focused.layoutDirection == View.LAYOUT_DIRECTION_RTL) { View.FOCUS_RIGHT } else { View.FOCUS_LEFT } && !focusLocked -> {
                ArgPair(true, null)
            }
            direction == View.FOCUS_UP -> {
                // Up keeps focus while a visible description is scrolled down, and gives (true,
                // null) once it is hidden or back at its top.
                if (b.tvDescription.visibility == View.VISIBLE && b.tvDescription.scrollY != 0) {
                    ArgPair(false, focused)
                } else {
                    ArgPair(true, null)
                }
            }
            else -> {
                ArgPair(false, focused)
            }
        }
    }

    override fun onRefresh() {
        // Ordinal 0 hides the panel, 1 shows it unless recordings are showing, and any other
        // follows isPlaybackActive(false).
        view?.isVisible = when (StringFormatter.ordinalOf(args.scope)) {
            0 -> false
            1 -> !isRecordingsShowing()
            else -> isPlaybackActive(false)
        }
        // A 4dp elevation applies in scope 1, or in scope 2 while recordings are not showing. For
        // example, scope 2 with recordings showing gets 0.
        view?.elevation = if (args.scope != 1 && (args.scope != 2 || isRecordingsShowing())) {
            0.0f
        } else {
            dpToPxF(4, this)
        }
    }

    var lastKeyTime = 0L

    override fun onKeyDown(event: KeyEvent): Boolean {
        if (super.onKeyDown(event)) {
            return true
        }
        // Not handled when the view is gone (null != false) or has transient state.
        if (view?.hasTransientState() != false) {
            return false
        }
        if (args.scope == 2 && !focusLocked) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    return handleScrollKey(event, true, true)
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    return handleScrollKey(event, false, true)
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    return handleScrollKey(event, true, false)
                }
                // handleDebouncedKey wraps the click, and the key is consumed either way.
                KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                    event.handleDebouncedKey {
                        requireView().performClick()
                    }
                    return true
                }
                else -> {
                    return false
                }
            }
        }
        return false
    }

    /**
     * Right calls with scroll false, so it always moves focus. Up moves focus to FOCUS_RIGHT and
     * down to FOCUS_LEFT once the description cannot scroll further that way.
     */
    fun handleScrollKey(event: KeyEvent, up: Boolean, scroll: Boolean): Boolean {
        // A negative direction asks canScrollVertically about scrolling toward the top.
        val direction = if (up) { -1 } else { 1 }
        if (b.tvDescription.isVisible && scroll && b.tvDescription.canScrollVertically(direction)) {
            lastKeyTime = System.currentTimeMillis()
            (activity as? ThemedActivity)?.onVisibilityChanged(false)
            // Not consumed, so the description scrolls itself
            return false
        }
        event.handleDebouncedKey {
            requireView().focusSearch(if (up) {
                View.FOCUS_RIGHT
            } else {
                View.FOCUS_LEFT
            })?.requestFocus()
        }
        return true
    }

    fun setActivatedState(value: Boolean) {
        view?.isActivated = value
    }

    fun displayProgram() {
        // Returns early while no ProgramData is loaded.
        val pl = viewModel.loadState.value as ProgramData? ?: return
        val p = pl.program
        val c = pl.channel
        applyTextSizes()
        b.tvTitle.text = titleOrPlaceholder(p?.title)
        // Without a programme only the title stays, showing the placeholder.
        setViewsVisible(arrayOf<View>(b.tvTime, b.tvTimeLeft, b.fpbProgress, b.ivFavorite, b.tvDescription), p != null)
        if (p != null) {
            b.tvTime.text = p.formatTime(true)
            val isRecord = p.isLive()
            b.tvTimeLeft.isVisible = isRecord
            b.fpbProgress.isVisible = isRecord
            // The favourite icon needs both a channel and p.matches on its catch-up hours.
            b.ivFavorite.isVisible = if (c != null) {
                p.matches(c.effectiveCatchupHours, false)
            } else {
                false
            }
            if (isRecord) {
                // No score leaves the time-left text null.
                b.tvTimeLeft.text = p.getScore(null, null)?.let { minutes ->
                    getString(R.string.str045a, minutes.toInt())
                }
                b.fpbProgress.progress = p.getPercent(null)
            }
            b.tvDescription.setTextOrHide(p.desc, true)
            // A new programme starts at the top of its description.
            b.tvDescription.scrollY = 0
            // updateMaxHeight reads tvDescription.top, so it runs once the view is laid out.
            view?.doOnLayout {
                updateMaxHeight()
                b.tvTime.requestLayout()
                b.tvTimeLeft.requestLayout()
            }
        }
    }

    fun applyTextSizes() {
        // An identity check: sizes are reapplied only when DeviceProfile.profile is a different
        // object.
        if (::sizeConfig.isInitialized && sizeConfig === DeviceProfile.profile) {
            return
        }
        // Assigning the new profile first makes the next call with the same object return early.
        sizeConfig = DeviceProfile.profile
        b.tvTitle.textSize = sizeConfig.titleTextSize
        b.tvTime.textSize = sizeConfig.textSize.toFloat()
        b.tvTimeLeft.textSize = sizeConfig.textSize.toFloat()
        b.tvDescription.textSize = sizeConfig.textSize.toFloat()
        val v = b.ivFavorite
        // Reassigning the params object makes the view request a new layout with the icon size.
        val tmp = v.layoutParams as ViewGroup.LayoutParams
        tmp.width = sizeConfig.iconSize
        tmp.height = sizeConfig.iconSize
        v.layoutParams = tmp
    }

    override fun onDestroy() {
        super.onDestroy()
        AppSettings.unregisterListener(this)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (view != null && key == "tvGuideUpdateCounter") {
            val vm = viewModel
            // With no lastStartPositionUs nothing has been loaded yet, so there is nothing to
            // restart.
            if (vm.lastStartPositionUs != null) {
                val channel = (vm.loadState.value as ProgramData?)?.channel

                channel?.let { ch ->
                    vm.startLoading(vm.lastStartPositionUs!!, ch, 0L, 0L, true)
                }
            }
        }
    }

    /**
     * Shows what the player plays: the channel's programme at the moment reached (the archive's
     * start plus the position, in epoch seconds as showProgram takes it), or its programme now
     * while it plays live (no start).
     */
    fun loadProgramInfo(channel: ChannelForPlayer?, positionMs: Long, startTimeMs: Long?) {
        lifecycleScope.launch {
            // Milliseconds are summed, then divided into seconds. Start 1,700,000,000,000 with
            // position 90,000 gives 1,700,000,090. A null start loads with start 0, and time 0
            // sends the call down the channel branch.
            showProgram(channel, startTimeMs?.let { (it + positionMs) / 1000L }, 0L)
        }
    }

    /**
     * Marks the panel expanded (its activated state) as the player's program-info panel opens it
     * in place, and fits the description to the room it then has.
     */
    fun setExpanded(expanded: Boolean) {
        setActivatedState(expanded)
        if (expanded) {
            // Only expanding refits the description; collapsing leaves its max height as it was.
            updateMaxHeight()
        }
    }

    /** Brings the description back to its top, as a newly opened panel shows it. */
    fun resetScroll() {
        if (view != null) {
            b.tvDescription.scrollY = 0
        }
    }

    companion object {
        /** The info panel for a scope (ScopeArgs), as the screens that hold one add it. */
        @JvmStatic
        fun newInstanceWithArgs(scope: Int): ProgramInfoFragment {
            val fragment = ProgramInfoFragment()
            // The ScopeArgs is stored under the "args" key.
            fragment.arguments = androidx.core.os.bundleOf(Pair("args", ScopeArgs(scope)))
            return fragment
        }

        fun ProgramInfoFragment.updateMaxHeight() {
            if (view == null || !b.tvDescription.isVisible) {
                return
            }
            val parentView = parentFragment?.view ?: return
            val height = parentView.height
            // Scope 3 reserves fixed 164dp and 16dp. Other scopes subtract the parent's vertical
            // padding. Both subtract the description's top.
            val available = if (args.scope == 3) {
                height - dpToPx(164, this) - dpToPx(16, this) - b.tvDescription.top
            } else {
                height - ((view?.parent as? View)?.paddingTop
                    ?:
                    0) - ((view?.parent as? View)?.paddingBottom
                        ?:
                0) - b.tvDescription.top
            }
            // Example: a height of 1080px, no padding, top 200 and 12dp at density 2 (24px) gives
            // 1080 - 0 - 200 - 24 = 856.
            val maxHeight = available - dpToPx(12, this)
            // Setting maxHeight only when it differs avoids a needless relayout.
            if (b.tvDescription.maxHeight != maxHeight) {
                b.tvDescription.maxHeight = maxHeight
            }
        }
    }
}
