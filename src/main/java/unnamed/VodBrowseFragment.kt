/*
 * Shows a two-pane screen: a vertical grid on the left lists categories grouped by playlist, and a
 * child SeriesBrowserFragment on the right shows the selected category. The screen has two modes.
 * In CATEGORIES the grid is in view and focused; in BROWSER the grid is pushed left and keys go to
 * the browser. switchMode records the mode, and applyUiMode then moves margins, focus and
 * navigation to match. rebuildRows turns the view model's category list into grid rows whenever
 * that list, the sorting preferences or the screen's visibility changes, and it restores the last
 * chosen category once; the mode and that one-shot flag are kept across recreation in the saved
 * state.
 */
package unnamed

import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import androidx.core.view.children
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.leanback.widget.BrowseFrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import unnamed.FragmentVodBinding
import com.jkqyt.tivi.R
import kotlinx.coroutines.launch

/**
 * Listens to setting changes as a SharedPreferences listener, and to grid selection changes
 * through ChangeListener.onChanged.
 */
class VodBrowseFragment : BaseBrowseFragment(R.layout.fragment_vod), ChangeListener, SharedPreferences.OnSharedPreferenceChangeListener {

    private val uiStateModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelFactory9(this, 1).getData() as NavigationArgs }
    val vodViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelFactory9(this, 2).getData() as VodViewModel }
    val binding by viewBinding(FragmentVodBinding::bind)
    /**
     * Lazy lookup of the child added in onCreate; after recreation the fragment manager restores
     * that child, so the id lookup still finds it.
     */
    val vodBrowser by lazy(LazyThreadSafetyMode.NONE) {
        childFragmentManager.findFragmentById(R.id.fragment_container) as SeriesBrowserFragment
    }

    /** The series browser ([vodBrowser]) under the name the Java callbacks use (TaskContinuation2 18, SortOptionsFunction). */
    fun getSearchViewModel(): SeriesBrowserFragment = vodBrowser

    private var focusJob: kotlinx.coroutines.Job? = null
    /** The load that the selected category started (ResumeDispatcher kind 19); the next selection cancels it. */
    var job: kotlinx.coroutines.Job? = null
    /**
     * When set, onViewCreated hides the view and skips the first layout pass, and the flag then
     * clears itself.
     */
    private var skipNextLayout = false

    /** Set while the screen is hidden behind the TV guide; it rebuilds its rows when shown again. */
    @JvmField
    var needsRefresh = false
    /**
     * Number of playlists shown by the last rebuildRows; above 1, each playlist gets a collapsible
     * header row.
     */
    var groupCount = 0

    /**
     * Saved under "ui_mode" and restored in onCreate, so a recreated screen reopens in the same
     * mode.
     */
    private var uiMode = BrowseSection.BROWSER
    /**
     * One-shot flag: the first rebuildRows selects the last chosen category and then clears it. It
     * is saved as 1 or 0.
     */
    private var selectLastCategory = true
    @JvmField var hasPendingSort = false

    /**
     * Expanded state per playlist id set on this screen; rebuildRows checks it before the
     * category's own isPlaylistExpanded.
     */
    @JvmField
    val categoryExpandedStates = HashMap<Long, Boolean>()

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // rebuildRows reads binding, so a change that arrives while there is no view is ignored.
        if (view == null) return
        if (key == "playlistsSorting" || key == "groupsSorting") {
            rebuildRows()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("ui_mode", uiMode)
        outState.putInt("select_last_category", if (selectLastCategory) 1 else 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so setting changes reach the fragment for
        // its whole life, with or without a view.
        AppSettings.instance.register(this)
        if (savedInstanceState == null) {
            // Opening from navigation starts in CATEGORIES; otherwise the series browser starts
            // with focus.
            uiMode = if (uiStateModel.isOpenedFromNavigation) BrowseSection.CATEGORIES else BrowseSection.BROWSER
            childFragmentManager.commit {
                add(R.id.fragment_container, SeriesBrowserFragment.newInstance(null, false))
            }
        } else {
            uiMode = savedInstanceState.getSerializable("ui_mode") as BrowseSection
            selectLastCategory = FeatureFlags.getBoolean("select_last_category", savedInstanceState)
        }
    }

    override fun onBackPressed(): Boolean {
        // The base class gets the first chance; this fragment handles Back only when focus is
        // inside it.
        val result = super.onBackPressed()
        if (result) return true
        if (view?.hasFocus() == true) {
            if (uiMode == BrowseSection.BROWSER) {
                // Back from the browser returns to the category grid, with animation, before it
                // leaves the screen.
                switchMode(BrowseSection.CATEGORIES, requestFocus = true, animate = true, force = false)
            } else {
                ViewModelFactory9(this, 0).getData()
            }
            return true
        }
        return false
    }

    override fun onDialogResult(requestCode: Int, success: Boolean, data: Parcelable?) {
        super.onDialogResult(requestCode, success, data)
        when (requestCode) {
            0 -> {
                childFragmentManager.showDownloadHint(false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On any focus move inside rowsView, the selected category row is marked selected only
        // when focus has left the grid, for example into the browser.
        binding.rowsView.setOnChildFocusListener(object : BrowseFrameLayout.OnChildFocusListener {
            override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean = false

            override fun onRequestChildFocus(child: View?, focused: View?) {
                setCategoryHighlight(!binding.verticalGrid.hasFocus())
            }
        })
        // Each new category list from the view model rebuilds the grid rows.
        vodViewModel.uiState.observe(viewLifecycleOwner) {
            rebuildRows()
        }
        if (skipNextLayout) {
            skipNextLayout = false
            view.visibility = View.GONE
            return
        }
        // Modes are applied after the first layout, so the grid and container already have sizes
        // when margins and focus are set.
        view.doOnLayout {
            onLayoutComplete()
        }
    }

    fun onLayoutComplete() {
        // force makes the saved or initial mode apply even though uiMode already holds it. No
        // focus is requested when opened from navigation.
        switchMode(uiMode, requestFocus = !uiStateModel.isOpenedFromNavigation, animate = false, force = true)
    }

    /** The categories shown selected as the navigation opens beside them (ViewModelFactory9 0). */
    fun setNavigationExpanded(expanded: Boolean) = setCategoryHighlight(expanded)

    /**
     * Clearing goes over every attached child; setting marks only the view holder at the selected
     * position, and only when it is attached.
     */
    fun setCategoryHighlight(selected: Boolean) {
        if (!selected) {
            for (child in binding.verticalGrid.children) {
                child.isSelected = false
            }
        } else {
            val view = binding.verticalGrid
            view.findViewHolderForAdapterPosition(view.selectedPosition)?.itemView?.isSelected = true
        }
    }

    override fun requestInitialFocus() {
        when (uiMode) {
            BrowseSection.CATEGORIES -> binding.verticalGrid.requestFocus()
            BrowseSection.BROWSER -> binding.fragmentContainer.requestFocus()
        }
    }

    fun getSelectedItem(): SectionItem? {
        // Returns null when the adapter is not yet a SectionAdapter, or when the position is
        // NO_POSITION (-1) or past the list's end.
        val list = (binding.verticalGrid.adapter as? SectionAdapter)?.currentList ?: return null
        return list.getOrNull(binding.verticalGrid.selectedPosition)
    }

    override fun onChanged() {
        val item = getSelectedItem() ?: return
        // The whole row category (type, playlist, id) is kept, as the movie screen keeps its own.
        val categoryId = item.category
        vodViewModel.selectCategory(categoryId)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // In BROWSER mode every key goes to the series browser.
        if (uiMode == BrowseSection.BROWSER) return vodBrowser.onKeyDown(keyCode, event)
        return super.onKeyDown(keyCode, event)
    }

    fun switchMode(mode: BrowseSection, requestFocus: Boolean, animate: Boolean, force: Boolean) {
        if (view == null) return
        // A repeated mode is a no-op unless force is set. The work runs on the view lifecycle
        // scope, so it stops with the view.
        if (uiMode == mode && !force) return
        uiMode = mode
        viewLifecycleOwner.lifecycleScope.launch {
            applyUiMode(requestFocus, animate)
        }
    }

    suspend fun applyUiMode(requestFocus: Boolean, animate: Boolean) {
        // Navigation is opened before the margins move, so categories and navigation appear
        // together.
        if (uiMode == BrowseSection.CATEGORIES) {
            toggleNavigation(true)
        }
        if (animate) {
            // Waits for frames before the transition is set up, then animates both panes for 350
            // ms as their margins change below.
            FeatureFlags.awaitFrames {}
            val animations = createTransitionSet()
            animations.setInterpolator(getDecelerateInterpolator())
            animations.setDuration(350L)
            animations.addTarget(binding.verticalGrid)
            animations.addTarget(binding.fragmentContainer)
            animations.addListener(object : TransitionListenerAdapter() {
                override fun onTransitionStart(transition: Transition) {}
                // The rows are rebuilt only once the slide ends, and only if the view still
                // exists.
                override fun onTransitionEnd(transition: Transition) {
                    if (view == null) return
                    rebuildRows()
                }
                override fun onTransitionResume(transition: Transition) {}
            })
            applyTransition(binding.rowsView, animations)
        }
        val subTabWidth = getDimenPxFromHostAlt(R.dimen.dimen0058, this)
        val tabsWidth = getDimenPxFromHostAlt(R.dimen.dimen0586, this)
        when (uiMode) {
            // The grid sits after the tabs, and the container moves by subTabWidth plus tabsWidth,
            // with the opposite value as its second margin. With 100 and 300 px, the container
            // gets 400 and -400.
            BrowseSection.CATEGORIES -> {
                setHorizontalMargins(binding.verticalGrid, tabsWidth, 0)
                val offset = subTabWidth + tabsWidth
                setHorizontalMargins(binding.fragmentContainer, offset, -offset)
            }
            BrowseSection.BROWSER -> {
                // The grid moves left by subTabWidth, and the container goes back to zero margins.
                setHorizontalMargins(binding.verticalGrid, -subTabWidth, 0)
                setHorizontalMargins(binding.fragmentContainer, 0, 0)
            }
        }
        if (requestFocus) {
            requestInitialFocus()
        }
        // Navigation is collapsed for BROWSER only on the non-animated path, and only while the
        // view exists.
        if (animate || view == null) {
            return
        }
        if (uiMode == BrowseSection.BROWSER) {
            toggleNavigation(false)
            collapseNavigation()
        }
    }

    fun rebuildRows() {
        // Nothing is built until the view model has published a list.
        val state = vodViewModel.uiState.value ?: return
        val items = ArrayList<SectionItem>()
        val lastItem = if (selectLastCategory) MediaChecks.loadDecoderInfo() else null
        val playlistsSorting = AppSettings.instance.playlistsSorting

        val groupedItems = state.groupBy { it.playlistId }
        // With playlistsSorting 0, playlists go by id. Otherwise they go by the playlist name of
        // their first category, with ties broken by id: playlist 2 "Zeta" and playlist 9 "Alpha"
        // give 2, 9 under sorting 0 and 9, 2 otherwise.
        val sortedGroups = groupedItems.toSortedMap { first, second ->
            if (playlistsSorting == 0) {
                first.compareTo(second)
            } else {
                val byName = groupedItems.getValue(first).first().playlistName
                    .compareTo(groupedItems.getValue(second).first().playlistName)
                if (byName != 0) byName else first.compareTo(second)
            }
        }
        // Без флага показывается только первая группа
        var index = 0
        // With showAllPlaylists set, the || skips index++, so every group passes.
        val filteredMap = sortedGroups.filter { FeatureFlags.showAllPlaylists || index++ == 0 }
        groupCount = filteredMap.size
        for ((id, groups1) in filteredMap) {
            // The first group shown adds two fixed rows of types 5 and 4 with playlist 0, so
            // category rows start at position 2.
            if (items.isEmpty()) {
                items.add(SectionItem(SeriesCategory3(0L, 5, 0L), "", "", false))
                items.add(SectionItem(SeriesCategory3(0L, 4, 0L), "", "", false))
            }
            var isSelected: Boolean
            if (groupCount > 1) {
                isSelected = categoryExpandedStates[id] ?: groups1.first().isPlaylistExpanded

                // Группа с последней выбранной категорией раскрывается
                if (!isSelected && lastItem != null && lastItem.playlistId == id) {
                    // Only a saved row of type 2 or 3 expands its playlist; the choice is stored
                    // here and in the view model, so later rebuilds keep it open.
                    if (lastItem.type == 2 || lastItem.type == 3) {
                        categoryExpandedStates[id] = true
                        vodViewModel.setGroupExpanded(id, true)
                        isSelected = true
                    }
                }
                val groupTitle = groups1.first().playlistName
                items.add(SectionItem(SeriesCategory3(id, 1, 0L), groupTitle, "", isSelected))
            } else {
                // A single playlist has no header and is always expanded. One playlist with three
                // included categories gives six rows: 5, 4, a type 2 row, then three type 3 rows.
                isSelected = true
            }
            if (isSelected) {
                items.add(SectionItem(SeriesCategory3(id, 2, 0L), "", "", false))
                val list = ArrayList<GroupItem>()
                for (item in groups1) {
                    // Without showAllPlaylists, the visible flag is ignored and every visible category
                    // is listed.
                    if (item.isIncluded() && (item.visible == true || !FeatureFlags.showAllPlaylists)) {
                        list.add(item)
                    }
                }
                for (item2 in sortCategories(list)) {
                    items.add(SectionItem(SeriesCategory3(id, 3, item2.id), "", item2.groupName, false))
                }
            }
        }
        val list1 = binding.verticalGrid
        // The adapter and grid setup are created on the first rebuild only; later calls reuse them
        // and just submit the new list.
        val sectionAdapter = list1.adapter as? SectionAdapter ?: run {
            val sectionAdapter = SectionAdapter(this)
            list1.apply {
                adapter = sectionAdapter
                setHasFixedSize(true)
                recycledViewPool.setMaxRecycledViews(0, 20)
                layoutManager?.setAutoMeasureEnabled(true)
                setWindowAlignment(0)
            }
            // A selection change hands the selected category to the series browser (ResumeDispatcher 19).
            setupGrid(this, list1, ResumeDispatcher(19, this), null, 2)
            sectionAdapter
        }
        sectionAdapter.submitList(items, false, null)
        if (selectLastCategory) {
            selectLastCategory = false
            val lastSelectedId = MediaChecks.loadDecoderInfo()
            if (lastSelectedId != null) {
                // Matches the whole saved category. When found, that row is selected, the adapter
                // is refreshed, and the empty-list handling below is skipped.
                val position = items.indexOfFirst { it.category == lastSelectedId }
                if (position != -1) {
                    binding.verticalGrid.selectedPosition = position
                    binding.verticalGrid.adapter?.notifyDataSetChanged()
                    return
                }
            }
            // With no saved category, or nothing selected, selection falls to position 2, the
            // first row after the two fixed ones.
            if (items.size > 1 && (binding.verticalGrid.selectedPosition == RecyclerView.NO_POSITION || (lastSelectedId == null))) {
                binding.verticalGrid.selectedPosition = 2
            }
        }
        // With no playlists at all, the series browser is cleared: pending category loading is
        // cancelled, its source detached, the lists and details emptied, and the empty message
        // shown.
        if (items.isEmpty()) {
            vodBrowser.let {
                if (it.view == null) return@let
                it.viewModel.run {
                    categoryJob?.cancel()
                    categoriesFlow?.let { observer ->
                        categoryCollector.removeSource<Any?>(observer)
                        categoriesFlow = null
                    }
                    categoryCollector.value = null
                    positionJob = null
                    categoriesFlow = null
                }
                it.viewModel.lastSeriesId = null
                it.seriesFragment?.loadCategories(0L, emptyList<Any>(), true, false)
                it.gridFragment?.updateVodList(emptyList<Any>(), emptyList<Any>(), true, false)
                it.detailsFragment?.bindDetails(null)
                it.getBinding().emptyText.isVisible = true
                it.getBinding().emptyText.text = it.getString(R.string.str0480)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Rows skipped while hidden are rebuilt once, on the next show.
        if (!hidden && needsRefresh) {
            needsRefresh = false
            rebuildRows()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppSettings.instance.unregister(this)
    }

    override fun onKeyDown(event: KeyEvent): Boolean {
        if (uiMode == BrowseSection.BROWSER) return vodBrowser.onKeyDown(event)
        // In CATEGORIES mode, only DPAD_LEFT on the focused grid is handled here, and the event is
        // consumed.
        if (binding.verticalGrid.hasFocus() && event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (event.isLongPress) {
                // Находим заголовок группы на текущей позиции или выше
                val currentPos = binding.verticalGrid.selectedPosition
                // A long press moves to the nearest group header above the current row. When the
                // current row is already a header, or none is found, it moves to row 0. From a
                // category row at 5 under a header at 2, selection goes to 2; from 2 it goes to 0.
                if (currentPos != RecyclerView.NO_POSITION) {
                    run search@{
                        for (i in currentPos downTo 0) {
                            val item = (binding.verticalGrid.adapter as? SectionAdapter)?.currentList
                                ?.getOrNull(i) ?: return@search
                            if (item.category.type != 1) continue
                            if (i != currentPos) {
                                binding.verticalGrid.setSelectedPositionSmooth(i)
                                return@search
                            }
                            // Если мы уже на заголовке группы, переходим в начало списка
                            break
                        }
                        // Если ничего не нашли, просто идем в 0
                        binding.verticalGrid.setSelectedPositionSmooth(0)
                    }
                }
                (activity as? ThemedActivity)?.onVisibilityChanged(true)
                return true
            }
            // A short press is debounced before it reaches the factory call of kind 0.
            handleDebouncedKey(event) {
                ViewModelFactory9(this, 0).getData()
            }
            return true
        }
        return false
    }

    /** A playlist's categories in the order its groups sorting gives (SortKeyComparator's group items). */
    private fun sortCategories(list: List<GroupItem>): List<GroupItem> {
        // An empty list is returned as is. Otherwise the first category's sorting and prevSorting
        // set the order for the whole playlist.
        val first = list.firstOrNull() ?: return list
        val comparator = SortKeyComparator(first.sorting, first.prevSorting, 2)
        return list.sortedWith { a, b -> comparator.invoke(a, b) as Int }
    }

    companion object {
        /** The fragment's delegated-property slots; Java callers read it only so the class is initialized. */
        @JvmField
        val slots = arrayOf<ChainSlot>()

        /** [slots] under the name the toggle continuations (TaskContinuation2) read. */
        @JvmField
        val keys: Array<ChainSlot> = slots

        /** [slots] under the name the view model factory (ViewModelFactory9) reads. */
        @JvmField
        val delegatedProperties: Array<ChainSlot> = slots
    }
}
