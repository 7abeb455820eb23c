/*
 * Runs a two-panel screen: a vertical list of MyListSection entries beside a container that holds
 * the selected section's child fragment. The uiMode field decides which panel is shifted into view
 * and takes focus. switchUiMode stores a new mode and launches work on lifecycleScope, and
 * animateLayout sets both panels' margins for the current mode, optionally animated. The mode is
 * saved in the instance state and restored on recreation. A timed job runs between onStart and
 * onStop or onPause.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.graphics.Rect
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.leanback.widget.BrowseFrameLayout
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.lifecycle.lifecycleScope
import com.jkqyt.tivi.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BrowseFragment : BaseBrowseFragment(R.layout.layout0049), TimedScreen {
    companion object {
        /** The slots of the screen's delegated properties; its actions read it only so the class is initialized. */
        @JvmField
        val propertyDelegates = arrayOf<ChainSlot>()

        /**
         * Shows the navigation rail in CATEGORIES mode when opened from navigation. When
         * scrollToCurrent is set, it waits for frames, then applies a 350 ms decelerating
         * transition to both panels before their margins change. The result is always Unit.
         */
        @JvmStatic
        suspend fun animateLayout(
            browse: BrowseFragment,
            animate: Boolean,
            scrollToCurrent: Boolean
        ): Any {
            if (browse.uiMode == UiModeKind.CATEGORIES && browse.getArgs().isOpenedFromNavigation) {
                browse.toggleNavigation(true)
            }
            if (scrollToCurrent) {
                FeatureFlags.awaitFrames {}
                val transition = createTransitionSet()
                transition.setInterpolator(getDecelerateInterpolator())
                transition.setDuration(350)
                transition.addTarget(browse.binding.gridView)
                transition.addTarget(browse.binding.fragmentContainer)
                // As the movie screens redraw their list once the panels have moved.
                transition.addListener(object : TransitionListenerAdapter() {
                    override fun onTransitionEnd(transition: Transition) {
                        browse.binding.gridView.adapter?.notifyDataSetChanged()
                    }
                })
                applyTransition(browse.binding.root, transition)
            }
            // Example for CATEGORIES opened from navigation, with scrollOffset 100 and widthOffset
            // 60: the grid gets 60 and 0, and the container gets 160 and -160.
            val scrollOffset = getDimenPxFromHostAlt(R.dimen.dimen0058, browse)
            // Without the navigation rail, widthOffset is 0, so CATEGORIES shifts the container by
            // scrollOffset alone and leaves the grid at 0.
            val widthOffset = if (browse.getArgs().isOpenedFromNavigation) {
                getDimenPxFromHostAlt(R.dimen.dimen0586, browse)
            } else {
                0
            }
            when (browse.uiMode) {
                UiModeKind.CATEGORIES -> {
                    setHorizontalMargins(browse.binding.gridView, widthOffset, 0)
                    setHorizontalMargins(browse.binding.fragmentContainer,
                        scrollOffset + widthOffset,
                        -(scrollOffset + widthOffset)
                    )
                }

                // CONTENT pulls the grid back by scrollOffset and leaves the container unshifted,
                // the same grid margin that onViewCreated sets at start.
                UiModeKind.CONTENT -> {
                    setHorizontalMargins(browse.binding.gridView, -scrollOffset, 0)
                    setHorizontalMargins(browse.binding.fragmentContainer, 0, 0)
                }
            }
            if (animate) {
                browse.requestInitialFocus()
            }
            // Only the non-scrolling path collapses the rail, and only if the view still exists,
            // since this runs after a suspension.
            if (!scrollToCurrent && browse.view != null && browse.uiMode == UiModeKind.CONTENT && browse.getArgs().isOpenedFromNavigation) {
                browse.toggleNavigation(false)
                browse.collapseNavigation()
            }
            return Unit
        }
    }

    /**
     * Holds the timed job. onStart cancels any previous one before launching, so at most one
     * started here is held at a time.
     */
    private var pendingJob: Job? = null
    private var loadJob: Job? = null
    /**
     * Starts as CONTENT. onCreate replaces it from the arguments or from the saved state.
     */
    @JvmField
    var uiMode = UiModeKind.CONTENT

    /** The section switch that the list's selection started (ResumeDispatcher 11, through its getter/setter); a newer one cancels it. */
    var sectionJob: Job? = null

    /** The screen's argument (NavigationArgs, put by MyListFactory): opened from the navigation rail. */
    private val argsLazy = lazy(LazyThreadSafetyMode.NONE) { FeatureFlags.resolve<NavigationArgs>(this) }
    private val bindingProperty =
        ViewBindingDelegate<FragmentMyListBinding>(MyListBindingFactory.FACTORY)

    val binding: FragmentMyListBinding by bindingProperty

    /**
     * The cast throws if the container holds no fragment or one that is not a BaseBrowseFragment,
     * so onRefresh and onBackgroundChanged need a child to be present.
     */
    val contentFragment: BaseBrowseFragment
        get() = childFragmentManager.findFragmentById(R.id.id00de) as BaseBrowseFragment

    fun getArgs(): NavigationArgs = argsLazy.value

    /** The section's screen shown beside the list. */
    fun getCurrentFragment(): Fragment? = childFragmentManager.findFragmentById(R.id.id00de)

    /** Shows [section]'s screen beside the list, once the list has settled on it. */
    suspend fun showSection(section: MyListSection) {
        // The view can be gone after the wait, and then no transaction is committed.
        FeatureFlags.awaitFrames {}
        if (view == null) {
            return
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.id00de, sectionFragment(section))
            .commit()
    }

    /** [showSection] in the form the list's selection listener launches. */
    fun sectionBlock(section: MyListSection): ScopeBlock = object : ScopeBlock() {
        override suspend fun run(scope: CoroutineScope): Any? {
            showSection(section)
            return Unit
        }
    }

    /**
     * Each call builds a new fragment instance, so every switch replaces the child rather than
     * reusing it.
     */
    private fun sectionFragment(section: MyListSection): Fragment = when (section) {
        MyListSection.MY_PROGRAMS -> PlaybackRepository()
        MyListSection.REMINDERS -> RemindersFragment()
        MyListSection.MY_MOVIES -> VodBrowserFragment.newInstance(null, true)
        MyListSection.MY_SERIES -> SeriesBrowserFragment.newInstance(null, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The child is added only on first creation; on recreation the child fragment manager
        // restores its own child, so adding again would stack a second one.
        if (savedInstanceState == null) {
            uiMode = if (getArgs().isOpenedFromNavigation) UiModeKind.CATEGORIES else UiModeKind.CONTENT
            childFragmentManager.beginTransaction()
                .add(R.id.id00de, sectionFragment(MyListSection.entries[0]))
                .commit()
        } else {
            uiMode = savedInstanceState.getSerializable("ui_mode") as UiModeKind
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("ui_mode", uiMode)
    }

    /**
     * With the rail and focus inside this screen, the first back press moves from CONTENT to
     * CATEGORIES; a press in CATEGORIES marks the row and expands the rail. Otherwise the press is
     * not consumed.
     */
    override fun onBackPressed(): Boolean {
        if (super.onBackPressed()) {
            return true
        }
        if (getArgs().isOpenedFromNavigation) {
            val currentView = view
            if (currentView != null && currentView.hasFocus()) {
                if (uiMode == UiModeKind.CONTENT) {
                    switchUiMode(UiModeKind.CATEGORIES, true, true, false)
                    return true
                }
                setItemsSelected(true)
                expandNavigation()
                return true
            }
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val verticalGridView = binding.gridView
        verticalGridView.setAdapter(SectionsAdapter(MyListSection.entries))
        verticalGridView.setHasFixedSize(true)
        verticalGridView.layoutManager?.setAutoMeasureEnabled(true)
        // The grid's selection listener comes from ResumeDispatcher 11 and drives sectionJob and
        // sectionBlock.
        verticalGridView.setWindowAlignment(0)
        setupGrid(this, verticalGridView, ResumeDispatcher(11, this), null, 2)
        setHorizontalMargins(binding.gridView,
            -getDimenPxFromHostAlt(R.dimen.dimen0058, this), 0
        )
        // As on the movie screens: the list's row stays marked while the focus is beside it.
        binding.root.setOnChildFocusListener(object : BrowseFrameLayout.OnChildFocusListener {
            // Returning false leaves focus search inside the frame to the default.
            override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean = false

            override fun onRequestChildFocus(child: View?, focused: View?) {
                // The list's row stays marked only while focus is outside the list.
                setItemsSelected(!binding.gridView.hasFocus())
            }
        })
        // Apply the current UI mode once the view has been laid out
        if (view.isLaidOut && !view.isLayoutRequested) {
            onRefresh()
            switchUiMode(uiMode, !getArgs().isOpenedFromNavigation, false, true)
        } else {
            view.addOnLayoutChangeListener(OneShotLayoutAction(this, 2))
        }
    }

    fun switchUiMode(mode: UiModeKind, useFadeIn: Boolean, useFadeOut: Boolean, force: Boolean) {
        // Calls without a view, or for the current mode without force, are ignored.
        if (getView() != null && (uiMode != mode || force)) {
            uiMode = mode
            CoroutineLauncher.launch(lifecycleScope, null, 0, IndexedSuspendLambda(this, useFadeIn, useFadeOut, null, 1), 3)
        }
    }

    override fun requestInitialFocus() {
        when (uiMode) {
            UiModeKind.CATEGORIES -> {
                binding.gridView.requestFocus()
            }

            UiModeKind.CONTENT -> {
                binding.fragmentContainer.requestFocus()
            }
        }
    }

    override fun onRefresh() {
        // Both panels are shown only while isPlaybackActive(false) is true. Their elevation is
        // then 0; otherwise it is the value viewDpToPxFloat gives for 2.
        val isPlaying = isPlaybackActive(false).also { binding.gridView.isVisible = it }
        binding.fragmentContainer.isVisible = isPlaying
        val uiModeDp = if (isPlaying) 0f else viewDpToPxFloat(binding.root, 2)
        binding.gridView.elevation = uiModeDp
        binding.fragmentContainer.elevation = uiModeDp
        contentFragment.onRefresh()
    }

    override fun onBackgroundChanged() {
        // Background changes reach the child only in CONTENT mode.
        if (uiMode == UiModeKind.CONTENT) {
            contentFragment.onBackgroundChanged()
        }
    }

    fun setItemsSelected(focused: Boolean) {
        // false clears every bound row. true marks only the holder at the selected position, and
        // does nothing if that row is not bound.
        if (!focused) { // Clear the selection of all items
            val categoriesList = binding.gridView
            for (child in categoriesList.children) {
                child.isSelected = false
            }
        } else { // Mark the currently selected item
            val selectedIndex = binding.gridView
            val itemHolder =
                selectedIndex.findViewHolderForAdapterPosition(selectedIndex.selectedPosition)
            itemHolder?.itemView?.isSelected = true
        }
    }

    override fun onStart() {
        super.onStart()
        pendingJob?.cancel()
        pendingJob = CoroutineLauncher.launch(lifecycleScope, null, 0, MultiStateCoroutine(this, null, 26), 3)
    }

    override fun onStop() {
        super.onStop()
        pendingJob?.cancel()
        pendingJob = null
    }

    /** My list is a screen the main activity shows; its timed job (MultiStateCoroutine 26) reads these. */
    override fun host(): BaseScreen? = parentFragment as? BaseScreen

    /** My list puts no overlay over its sections. */
    override fun overlay(): View? = null

    override fun onPause() {
        super.onPause()
        // The job is cancelled but kept. onStart cancels it again before launching a new one, and
        // onStop clears it.
        pendingUpdate = true
        pendingJob?.cancel()
    }
}
