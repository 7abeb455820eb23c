/*
 * Shows a TV browse screen with a grid of movie playlists and their categories on the left and a
 * child VodBrowserFragment on the right, switching between two layouts by shifting the margins of
 * the grid and the child container. onCreate picks the starting mode and adds the child fragment.
 * onViewCreated observes viewModel.movieFlow and applies the mode at once, or after the first
 * layout. rebuildList turns the observed categories into flat SectionItem rows for an
 * ExpandableAdapter. It runs again on sorting preference changes, at the end of a mode transition
 * and when the hidden screen is shown again. The shared state (uiMode, selectLastCategory,
 * groupExpanded) survives rebuilds, and the first two are written to the saved state.
 */
package unnamed

import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import androidx.core.view.children
import androidx.leanback.widget.BrowseFrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import com.jkqyt.tivi.R
import kotlinx.coroutines.launch

/**
 * Gets onChanged through ChangeListener and the sorting keys through the preference listener that
 * onCreate registers with AppSettings and onDestroy removes.
 */
class VodBrowseFragment2 : BaseBrowseFragment(R.layout.fragment_vod), ChangeListener,
    SharedPreferences.OnSharedPreferenceChangeListener {
    @JvmField var entranceDone = false

    /** Set while the screen is hidden behind the TV guide; it rebuilds its list when shown again. */
    @JvmField
    var needsRefresh = false
    /**
     * Read once in onViewCreated: if set, it is cleared and the new view is hidden instead of
     * having a mode applied.
     */
    var hideOnNextLayout = false
    /**
     * Number of playlist groups kept by the last rebuildList; a header row is built for each group
     * only when this is above one.
     */
    var groupCount = 0

    /**
     * An unsynchronized lazy; isOpenedFromNavigation picks the first mode in onCreate and,
     * negated, whether the view requests focus when a mode is applied.
     */
    private val startupStateLazy = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelFactory2(this, 1).getData() as NavigationArgs
    }

    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelFactory2(this, 2).getData() as PlaylistMoviesFlow
    }

    var pendingJob: kotlinx.coroutines.Job? = null
    private val bindingDelegate = ViewBindingDelegate<FragmentVodBinding>(
        VodBindingFunction.INSTANCE
    )
    /**
     * Valid only once the child added in onCreate is in the container; before that the cast of a
     * missing fragment throws.
     */
    private val contentFragmentLazy = lazy(LazyThreadSafetyMode.NONE) {
        childFragmentManager.findFragmentById(R.id.fragment_container) as VodBrowserFragment
    }

    /**
     * Current layout: saved under "ui_mode", laid out by applyUiMode, and used to route key events
     * and back presses.
     */
    private var uiMode = BrowseSection.BROWSER
    /**
     * True until one rebuildList has tried to restore the last opened category, so that happens
     * once per fragment instance, not on every rebuild.
     */
    private var selectLastCategory = true
    /**
     * Expansion chosen per playlist id; a playlist with no entry falls back to its first
     * category's isPlaylistExpanded.
     */
    @JvmField val groupExpanded = HashMap<Long, Boolean>()

    val binding: FragmentVodBinding
        get() = bindingDelegate.getValue(this)

    val contentFragment: VodBrowserFragment
        get() = contentFragmentLazy.value

    val viewModel: PlaylistMoviesFlow
        get() = viewModelLazy.value

    /** The mode applied once the view is laid out (OneShotLayoutAction 1). */
    fun applyModeAfterLayout() = setUiMode(uiMode, !startupStateLazy.value.isOpenedFromNavigation, false, true)

    /**
     * Does nothing without a view, or when the mode is unchanged and force is false. uiMode is
     * assigned before the coroutine starts, so a second call made meanwhile already sees the new
     * mode. Launching in the view lifecycle scope ties the layout work to the current view.
     */
    fun setUiMode(
        mode: BrowseSection,
        requestFocus: Boolean,
        animate: Boolean,
        force: Boolean
    ) {
        if (view != null && (uiMode != mode || force)) {
            uiMode = mode
            viewLifecycleOwner.lifecycleScope.launch {
                applyUiMode(requestFocus, animate)
            }
        }
    }

    /**
     * Lays out the mode already stored in uiMode. Entering CATEGORIES opens navigation first. With
     * animate, a 350 ms transition on the grid and container is registered on rowsView before the
     * margins change, and it rebuilds the list when it ends.
     */
    suspend fun applyUiMode(requestFocus: Boolean, animate: Boolean) {
        if (uiMode == BrowseSection.CATEGORIES) {
            toggleNavigation(true)
        }

        if (animate) {
            FeatureFlags.awaitFrames { }

            val transition = createTransitionSet()
            transition.setInterpolator(getDecelerateInterpolator())
            transition.setDuration(350L)
            transition.addTarget(binding.verticalGrid)
            transition.addTarget(binding.fragmentContainer)
            transition.addListener(object : TransitionListenerAdapter() {
                override fun onTransitionEnd(transition: Transition) {
                    // The transition can end after the view is destroyed, and rebuildList reads
                    // the binding.
                    if (view == null) return
                    rebuildList()
                }
            })
            applyTransition(binding.rowsView, transition)
        }

        // If these resolve to 58 and 586 px, ordinal 0 gives the grid 586 and the container 644
        // and -644, while ordinal 1 gives the grid -58 and the container 0 and 0.
        val offset = getDimenPxFromHostAlt(R.dimen.dp_58, this)
        val width = getDimenPxFromHostAlt(R.dimen.dp_586, this)
        when (uiMode.ordinal) {
            0 -> {
                setHorizontalMargins(binding.verticalGrid, width, 0)
                val total = offset + width
                setHorizontalMargins(binding.fragmentContainer, total, -total)
            }

            1 -> {
                setHorizontalMargins(binding.verticalGrid, -offset, 0)
                setHorizontalMargins(binding.fragmentContainer, 0, 0)
            }

            else -> {
                throw NoWhenBranchMatchedException()
                return
            }
        }

        if (requestFocus) {
            requestInitialFocus()
        }

        // Only the unanimated switch into BROWSER closes and collapses navigation here.
        if (!animate && view != null && uiMode == BrowseSection.BROWSER) {
            toggleNavigation(false)
            collapseNavigation()
        }
    }

    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        // Only the two sorting keys change the row order, and a rebuild needs the view's binding.
        if (view != null && (key == "playlistsSorting" || key == "groupsSorting")) {
            rebuildList()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("ui_mode", uiMode)
        // Written as 1 or 0 and read back in onCreate through FeatureFlags.getBoolean.
        outState.putInt("select_last_category", if (selectLastCategory) 1 else 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppSettings.registerListener(this)
        // The child browser is added only on a fresh start; after a restore the child fragment
        // manager brings it back itself, and adding it again would create a second one.
        if (savedInstanceState == null) {
            uiMode = if (startupStateLazy.value.isOpenedFromNavigation) {
                BrowseSection.CATEGORIES
            } else {
                BrowseSection.BROWSER
            }
            val trans = childFragmentManager.beginTransaction()
            trans.add(R.id.fragment_container, VodBrowserFragment.newInstance(null, false))
            trans.commit()
            return
        }
        uiMode = savedInstanceState.getSerializable("ui_mode") as BrowseSection
        selectLastCategory = FeatureFlags.getBoolean("select_last_category", savedInstanceState)
    }

    /**
     * Consumed by super first. Otherwise it is handled only while this view holds focus: in
     * BROWSER, back animates to CATEGORIES with focus; in the other mode it calls
     * ViewModelFactory2(this, 0).getData(). Returning false leaves the press to the caller.
     */
    override fun onBackPressed(): Boolean {
        if (super.onBackPressed()) {
            return true
        } else {
            val activeView = view
            if (activeView != null && activeView.hasFocus()) {
                if (uiMode == BrowseSection.BROWSER) {
                    setUiMode(BrowseSection.CATEGORIES, true, true, false)
                    return true
                } else {
                    ViewModelFactory2(this, 0).getData()
                    return true
                }
            } else {
                return false
            }
        }
    }

    override fun onDialogResult(requestKey: Int, secondary: Boolean, result: Parcelable?) {
        super.onDialogResult(requestKey, secondary, result)
        // Request key 0 hides the download hint in the child fragments.
        if (requestKey == 0) {
            childFragmentManager.showDownloadHint(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each focus change inside rowsView marks the grid's current row selected only while focus
        // is outside the grid, so the chosen category stays highlighted while the browser panel
        // has focus.
        binding.rowsView.setOnChildFocusListener(object : BrowseFrameLayout.OnChildFocusListener {
            override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean = false

            override fun onRequestChildFocus(child: View?, focused: View?) {
                setChildrenSelected(!binding.verticalGrid.hasFocus())
            }
        })
        viewModel.movieFlow.observe(viewLifecycleOwner, ObserverWrapper(19, DispatchingLambda(13, this)))
        // The mode is applied now if layout is complete; otherwise a one-shot layout listener
        // defers it, because the margin sizes need a laid-out view.
        if (hideOnNextLayout) {
            hideOnNextLayout = false
            view.visibility = View.GONE
        } else if (view.isLaidOut && !view.isLayoutRequested) {
            setUiMode(
                uiMode,
                !startupStateLazy.value.isOpenedFromNavigation,
                false,
                true
            )
        } else {
            view.addOnLayoutChangeListener(OneShotLayoutAction(this, 1))
        }
    }

    /** The categories shown selected as the navigation opens beside them (ViewModelFactory2 0). */
    fun setNavigationOpen(open: Boolean) = setChildrenSelected(open)

    /**
     * Clearing touches every attached grid child. Selecting marks only the row at
     * selectedPosition, and does nothing when that row has no attached view holder, such as at
     * position -1.
     */
    fun setChildrenSelected(selected: Boolean) {
        if (!selected) {
            for (child in binding.verticalGrid.children) {
                child.isSelected = false
            }
        } else {
            val grid = binding.verticalGrid
            val holder = grid.findViewHolderForAdapterPosition(grid.selectedPosition)
            holder?.itemView?.isSelected = true
        }
    }

    /**
     * Ordinal 0 focuses the category grid and ordinal 1 focuses the browser container, matching
     * the margins that applyUiMode sets for each ordinal.
     */
    override fun requestInitialFocus() {
        when (uiMode.ordinal) {
            0 -> binding.verticalGrid.requestFocus()
            1 -> binding.fragmentContainer.requestFocus()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Null before the first rebuild installs the adapter, when the adapter has no items, or when
     * the selection is out of range, such as -1.
     */
    fun getSelectedItem(): SectionItem? {
        val adapter = binding.verticalGrid.adapter as? ExpandableAdapter ?: return null
        val items = adapter.items() ?: return null
        return items.getOrNull(binding.verticalGrid.selectedPosition) as SectionItem?
    }

    override fun onChanged() {
        val item = getSelectedItem()
        if (item != null) {
            val model = viewModel
            val extra = item.category
            // Runs in the view model scope, so the update is not cancelled with the fragment's
            // view.
            model.viewModelScope.launch {
                PlaylistDao.updateVisibleItems(extra)
            }
        }
    }

    override fun onKeyDown(i: Int, keyEvent: KeyEvent): Boolean {
        // In BROWSER, keys go to the browser panel; otherwise they go to the base class.
        return if (uiMode == BrowseSection.BROWSER) {
            contentFragment.onKeyDown(i, keyEvent)
        } else {
            super.onKeyDown(i, keyEvent)
        }
    }

    /**
     * Builds rows in this order: two fixed rows (types 5 and 4) once before the first group, then
     * for each kept playlist a type 1 header when more than one group is kept, then a type 2 row
     * and a type 3 row per category if expanded. For example, playlist 7 expanded with 3
     * categories and playlist 9 collapsed gives 2 + 1 + 1 + 3 + 1 = 8 rows. With one playlist
     * there is no header, and it is always expanded.
     */
    fun rebuildList() {
        val categories = viewModel.movieFlow.value as List<MovieCategory2>? ?: return
        val items = ArrayList<SectionItem>()
        val lastSelected: SeriesCategory3? = if (selectLastCategory) {
            MediaChecks.lastMovieCategory()
        } else {
            null
        }

        val sorting = AppSettings.playlistsSorting
        val grouped = LinkedHashMap<Long, MutableList<MovieCategory2>>()
        for (category in categories) {
            // Insertion order is dropped by the sort below; this map only collects each playlist's
            // categories under its id.
            grouped.getOrPut(category.playlistId) { ArrayList() }.add(category)
        }
        // As the series list sorts its playlists: by id, or by name with the id breaking ties so
        // that two playlists of one name stay two keys of the sorted map.
        val sorted = grouped.toSortedMap { first, second ->
            if (sorting == 0) {
                first.compareTo(second)
            } else {
                val byName = grouped.getValue(first).first().playlistName
                    .compareTo(grouped.getValue(second).first().playlistName)
                if (byName != 0) byName else first.compareTo(second)
            }
        }

        // Without premium only the first playlist is kept
        var index = 0
        val visibleGroups = LinkedHashMap<Long, List<MovieCategory2>>()
        for ((playlistId, playlistCategories) in sorted) {
            // Short-circuit matters: index advances only when showAllPlaylists is false, so
            // exactly the first sorted playlist passes.
            if (FeatureFlags.showAllPlaylists || index++ == 0) {
                visibleGroups[playlistId] = playlistCategories
            }
        }
        groupCount = visibleGroups.size

        for ((playlistId, playlistCategories) in visibleGroups) {
            if (items.isEmpty()) {
                items.add(SectionItem(SeriesCategory3(0L, 5, 0L), "", "", false))
                items.add(SectionItem(SeriesCategory3(0L, 4, 0L), "", "", false))
            }

            var expanded: Boolean
            if (groupCount > 1) {
                expanded = groupExpanded[playlistId] ?: playlistCategories.first().isPlaylistExpanded
                // A collapsed playlist holding the last opened category or its type 2 row is
                // forced open and recorded in groupExpanded. StartupCheckCoroutine is launched
                // with its id and true, so the restored selection has a row to land on.
                if (!expanded && lastSelected != null && lastSelected.playlistId == playlistId) {
                    val type = lastSelected.type
                    if (type == 2 || type == 3) {
                        groupExpanded[playlistId] = true
                        viewModel.viewModelScope.launch {
                            invokeSuspendBlock(StartupCheckCoroutine(playlistId, true, null, 10), this)
                        }
                        expanded = true
                    }
                }

                items.add(
                    SectionItem(
                        SeriesCategory3(playlistId, 1, 0L),
                        playlistCategories.first().playlistName,
                        "",
                        expanded
                    )
                )
            } else {
                expanded = true
            }

            if (expanded) {
                items.add(SectionItem(SeriesCategory3(playlistId, 2, 0L), "", "", false))
                // Categories without a displayable name are always dropped; when
                // FeatureFlags.showHidden is true, only those whose isVisible is true remain.
                val shown = playlistCategories.filter {
                    it.hasDisplayableName() && (it.isVisible == true || !FeatureFlags.showHidden)
                }
                for (category in orderCategories(shown)) {
                    items.add(
                        SectionItem(
                            SeriesCategory3(playlistId, 3, category.categoryId),
                            "", category.categoryName, false
                        )
                    )
                }
            }
        }

        var adapter: ExpandableAdapter? = binding.verticalGrid.adapter as? ExpandableAdapter
        // The adapter and grid settings are applied once; later rebuilds only submit new rows to
        // the same adapter.
        if (adapter == null) {
            adapter = ExpandableAdapter(this)
            val grid = binding.verticalGrid
            grid.adapter = adapter
            grid.setHasFixedSize(true)
            grid.recycledViewPool.setMaxRecycledViews(0, 20)
            grid.layoutManager?.setAutoMeasureEnabled(true)
            grid.setWindowAlignment(0)
            setupGrid(this, grid, ResumeDispatcher(6, this), null, 2)
        }

        adapter.submitList(items, false, null)

        if (selectLastCategory) {
            // Cleared before the lookup, so a category that has disappeared is not searched for
            // again on later rebuilds.
            selectLastCategory = false
            val lastCategory = MediaChecks.lastMovieCategory()
            val position = if (lastCategory != null) {
                items.indexOfFirst { it.category == lastCategory }
            } else {
                -1
            }
            // The category is found by equality of SeriesCategory3. Without a match, index 2 is
            // the first row after the two fixed ones; it is chosen when there is no selection yet
            // or no last category.
            if (position != -1) {
                binding.verticalGrid.setSelectedPosition(position)
                binding.verticalGrid.adapter?.notifyDataSetChanged()
            } else if (items.size > 1 &&
                (binding.verticalGrid.selectedPosition == -1 || lastCategory == null)
            ) {
                binding.verticalGrid.setSelectedPosition(2)
            }
        }

        // With no rows, the browser's loader is reset: its job is cancelled, its pending source
        // removed and its selection cleared. The browser then shows the empty text, which requires
        // its view to exist.
        if (items.isEmpty()) {
            // Nothing to show: reset the browser panel and show the empty text
            val browser = contentFragment
            if (browser.view == null) {
                return
            }
            val loader = browser.viewModel
            loader.idJob?.cancel(null)
            val observer = loader.pendingFetch
            if (observer != null) {
                loader.disposables.removeSource<Any?>(observer)
                loader.pendingFetch = null
            }
            loader.disposables.setValue(null)
            loader.currentItem = null
            loader.selected = null
            loader.selectedId = null
            browser.currentCategory = null
            browser.listFragment?.bindRows(0L, emptyList<Any>(), true, false)
            browser.gridFragment?.showSeasonsAndEpisodes(emptyList<Any>(), emptyList<Any>(), true, false)
            browser.loadDetails(null, null, null)
            browser.b.emptyText.visibility = View.VISIBLE
            browser.b.emptyText.text = browser.getString(R.string.empty_list)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Pays off a rebuild deferred while the screen was hidden, and only once per flag set.
        if (!hidden && needsRefresh) {
            needsRefresh = false
            rebuildList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppSettings.unregisterListener(this)
    }

    /**
     * In BROWSER every key goes to the browser panel. In the other mode only DPAD_LEFT in the grid
     * is handled. A long press walks up from the selection to the nearest type 1 header, for
     * example from row 6 to a header at row 2; if the selection is itself a header or none is
     * found, it jumps to row 0. A short press expands navigation through a debounce.
     */
    override fun onKeyDown(event: KeyEvent): Boolean {
        if (uiMode == BrowseSection.BROWSER) {
            return contentFragment.onKeyDown(event)
        }
        if (binding.verticalGrid.hasFocus() && event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (event.isLongPress) {
                val selectedPosition = binding.verticalGrid.selectedPosition
                if (selectedPosition != -1) {
                    // Move to the nearest header above, or to the top
                    var position = selectedPosition
                    while (true) {
                        if (position > -1) {
                            // A missing adapter, item list or row ends the walk without moving the
                            // selection.
                            val adapter = binding.verticalGrid.adapter as? ExpandableAdapter ?: break
                            val items = adapter.items() ?: break
                            val item = items.getOrNull(position) as SectionItem? ?: break
                            if (item.category.type != 1) {
                                position--
                                continue
                            }
                            if (position != selectedPosition) {
                                binding.verticalGrid.setSelectedPositionSmooth(position)
                                break
                            }
                        }
                        binding.verticalGrid.setSelectedPositionSmooth(0)
                        break
                    }
                }

                (activity as? ThemedActivity)?.onVisibilityChanged(true)
                return true
            }
            handleDebouncedKey(event) { expandNavigation() }
            return true
        }
        return false
    }

    /** A playlist's categories in the order its groups sorting gives (SortKeyComparator's movie categories). */
    private fun orderCategories(list: List<MovieCategory2>): List<MovieCategory2> {
        // The order comes from the first category's sorting fields; an empty list is returned as
        // it is.
        val first = list.firstOrNull() ?: return list
        val comparator = SortKeyComparator(first.groupsSortingInPlaylist, first.prevGroupsSortingInPlaylist, 1)
        return list.sortedWith { a, b -> comparator.invoke(a, b) as Int }
    }

    companion object {
        /** The fragment's delegated-property slots; Java callers read it only so the class is initialized. */
        @JvmField
        val slots = arrayOf<ChainSlot>()

        /** [slots] under the name the toggle continuations (TaskContinuation2) read. */
        @JvmField
        val keys: Array<ChainSlot> = slots

        /** [slots] under the name the view model factory (ViewModelFactory2) reads. */
        @JvmField
        val properties: Array<ChainSlot> = slots
    }
}
