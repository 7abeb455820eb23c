/*
 * A TV browser screen for movie categories with two modes. In list mode, a panel of category rows
 * or a movie grid fills the lower 52% of the screen. In details mode that panel is hidden and
 * focus moves to the details fragment. View-model LiveData and flows drive the content, and
 * loadMovies runs showCategoryContent to create and bind whichever child fragment the category
 * needs. setUiMode stores the new mode and launches applyUiMode, which sizes, moves and optionally
 * animates the containers. Remote keys are routed through the AppSettings actions, and
 * findNextFocus decides where D-pad focus goes between the details, the two containers and the
 * button row.
 */
package unnamed

import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.view.doOnLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.leanback.widget.BrowseFrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.ui.view.DelayedProgressBar
import ar.zalvilin.tv.base.ui.view.CircleButton
import ar.zalvilin.tv.base.ui.view.CustomHorizontalGridView
import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView
import ar.zalvilin.tv.vod.databinding.FragmentVodBrowserBinding
import com.jkqyt.tivi.R
import java.util.HashSet
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Holds VodDetailsFragment2 in content_layout for its whole life, and adds VodRowsFragment or
 * VodGridFragment to their containers only when a category first needs them. It listens for
 * preference changes from onCreate until onDestroy.
 */
class VodBrowserFragment : BaseBrowseFragment(R.layout.fragment_vod_browser),
    SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Lazy without locking. A non-null seriesId makes the screen start in DETAILS, fade in on
     * creation, and let back leave the screen instead of returning to the list.
     */
    val args by lazy(LazyThreadSafetyMode.NONE) {
        FeatureFlags.resolve<SeriesArgs>(this)
    }
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Scoped to this fragment through ViewModelProvider(this), so the same instance outlives a
        // configuration change of the fragment.
        ViewModelProvider(this, SwitchingProvider(14, this))[CategoryViewModel::class.java]
    }
    /**
     * Refers to view content, so the code around it checks view before the mode or progress logic
     * touches it.
     */
    val b by FragmentViewBindingDelegate(FragmentVodBrowserBinding::bind)
    @JvmField
    var currentCategory: SeriesCategory3? = null
    /**
     * Taken from args.seriesId in onCreate.
     */
    var lastLoadedId: Long = 0

    /** When the selected movie was last loaded (ThrottledLoadContinuation case 3 waits 500 ms between loads). */
    var lastLoadTime = 0L
    /**
     * Null until the first category that shouldFetch rejects is shown, or until onCreate finds it
     * again in first_fragment_container after recreation.
     */
    var listFragment: VodRowsFragment? = null
    /**
     * Must not be read before onCreate has committed VodDetailsFragment2. The cast fails if
     * content_layout holds nothing, and onCreate commits with commitNow right before its first
     * read (setSelectedVideoId).
     */
    val rowsFragment by lazy(LazyThreadSafetyMode.NONE) {
        childFragmentManager.findFragmentById(R.id.content_layout) as VodDetailsFragment2
    }
    /**
     * Null until a category that shouldFetch accepts is shown, or until onCreate re-finds it in
     * second_fragment_container.
     */
    var gridFragment: VodGridFragment? = null
    /**
     * Saved under "ui_mode". applyUiMode branches on this field, not on its own mode argument,
     * which is why setUiMode writes it first.
     */
    var uiMode: ViewMode2 = ViewMode2.LIST
    @JvmField
    var movieIdsToInclude = HashSet<Long>()
    /**
     * 0 means nothing to select. Restored from the view model's selectedId at save time, and
     * consumed once by showCategoryContent.
     */
    var movieIdToSelect: Long = 0

    /** The movie last started from the details (PlaybackSuspendLambda variant 4 fills it in). */
    @JvmField
    var playbackInfo = VodPlaybackInfo()
    /**
     * Set by a sorting or grouping preference change. The next showCategoryContent treats the
     * category as changed even when it is the same, then clears the flag.
     */
    var shouldRefresh: Boolean = false

    /**
     * Launched in the fragment's own lifecycleScope rather than the view's, so a running load is
     * not cancelled just because the view is destroyed.
     */
    @JvmField
    var categoryLoadJob: Job? = null
    /**
     * Tied to the view lifecycle. loadMovies cancels the previous job so only the newest
     * showCategoryContent runs to completion.
     */
    var moviesLoadJob: Job? = null
    /**
     * loadDetails cancels the previous job, so rapid selections leave only the last load running.
     */
    var detailLoadJob: Job? = null

    /**
     * The movies the browser last showed (null until a category's content was shown): the
     * category toggle (TaskContinuation2 6) switches to the browser while it has none.
     */
    @JvmField
    var rows: List<*>? = null

    /** The browser's view, which ActionHandler2 requires before it shows a movie's details. */
    fun getRowView(): View? = view

    /** The view binding ([b]) under the name the Java callbacks use. */
    fun getBinding(): FragmentVodBrowserBinding = b

    /** The browse list was rebuilt (DispatchingLambda 13): the rows go back to the first one. */
    fun scrollToTop() {
        if (view == null) return
        rowsFragment.selectFirstRow()
    }

    /**
     * Does nothing when categoriesFlow has no value yet. Otherwise it binds the movies to the grid
     * when shouldFetch accepts the category, or the category id and parent items to the row list
     * otherwise, and blanks the other fragment if it exists.
     */
    suspend fun showCategoryContent() {
        val content = viewModel.categoriesFlow.value ?: return
        val category = content.category
        var movies = content.movies

        // Outside a MoviesFragment parent, parentItems is empty and the filter below works on that
        // empty list.
        val parent = parentFragment as? MoviesFragment
        val parentItems = if (parent == null) {
            emptyList()
        } else {
            // Suspends until the parent's LiveData holds a non-null value, then reads that value
            // again, so the body never proceeds on missing parent data.
            parent.viewModel.movieFlow.asFlow().first { it != null }
            parent.viewModel.movieFlow.value as List<MovieCategory2>? ?: emptyList()
        }

        val isMovieCategory = viewModel.shouldFetch(category)
        // An empty result keeps content.movies. For example, if filtering yields 0 items while the
        // content holds 12, all 12 are still shown.
        val sortedMovies = VodRepository.filterVodItems(category, parentItems, isMovieCategory)
        if (sortedMovies.isNotEmpty()) {
            movies = sortedMovies
        }

        // Computed before currentCategory is overwritten; reversing the order would always compare
        // the category with itself. shouldRefresh is consumed here, so it forces only one refresh.
        val categoryChanged = currentCategory != category || shouldRefresh
        shouldRefresh = false
        currentCategory = category
        rows = movies

        if (isMovieCategory) {
            if (gridFragment == null) {
                val fragment = VodGridFragment()
                gridFragment = fragment
                // commitNow runs the transaction synchronously, so the new fragment exists before
                // the bind calls just below.
                childFragmentManager.beginTransaction()
                    .replace(R.id.second_fragment_container, fragment)
                    .commitNow()
            }
            // The row list, if it was created earlier, is handed category id 0 and no items, so
            // only the grid shows content for this category.
            listFragment?.bindRows(0L, emptyList<Any>(), categoryChanged, true)
            gridFragment?.showSeasonsAndEpisodes(movies, parentItems, categoryChanged, false)
        } else {
            if (listFragment == null) {
                val fragment = VodRowsFragment()
                listFragment = fragment
                childFragmentManager.beginTransaction()
                    .replace(R.id.first_fragment_container, fragment)
                    .commitNow()
            }
            listFragment?.bindRows(category.id, parentItems, categoryChanged, false)
            // The grid, if it was created earlier, is handed no movies, leaving the row list as
            // the only filled panel.
            gridFragment?.showSeasonsAndEpisodes(emptyList<Any>(), parentItems, categoryChanged, true)
        }

        if (categoryChanged) {
            rowsFragment.selectFirstRow()
        }

        // Loads the restored movie's details once. The id is reset to 0 even when the database has
        // no such row, so a missing movie is not retried on every call.
        val movieId = movieIdToSelect
        if (movieId != 0L) {
            val movie = TvPlayerDatabase.getInstance().movieDao().getById(movieId)
            if (movie != null) {
                loadDetails(movie, null, null)
            }
            movieIdToSelect = 0L
        }

        // Shown only for grid categories with no movies. In that case loadDetails runs with no
        // entry, so the details do not keep a movie from the previous category.
        b.emptyText.isVisible = isMovieCategory && movies.isEmpty()
        if (b.emptyText.isVisible) {
            b.emptyText.text = getString(R.string.no_movies)
            loadDetails(null, null, null)
        }
        updateFilterButton()
    }

    /**
     * Called from setUiMode after uiMode already holds the new mode. prevMode is needed only to
     * reset the rows when leaving LIST.
     */
    suspend fun applyUiMode(
        prevMode: ViewMode2,
        mode: ViewMode2,
        requestFocus: Boolean,
        animate: Boolean
    ) {
        rowsFragment.updateRowTextColors(uiMode == ViewMode2.DETAILS)
        if (prevMode == ViewMode2.LIST && mode != ViewMode2.LIST) {
            rowsFragment.selectFirstRow()
        }

        if (animate) {
            // Waits for frames and for the root's layout so the transition starts from a settled
            // layout. The transition is begun before the height and margin changes below.
            FeatureFlags.awaitFrames { }
            awaitLayout(b.rootView, false)

            val transition = createTransitionSet()
            transition.setOrdering(0)
            transition.setInterpolator(getDecelerateInterpolator())
            transition.setDuration(250L)
            transition.addTransition(NavTransition(0))
            transition.addTarget(b.firstFragmentContainer)
            transition.addTarget(b.secondFragmentContainer)
            val rows = rowsFragment
            val horizontalGrid: CustomHorizontalGridView? =
                if (rows.view != null) rows.binding.gridView else null
            if (horizontalGrid != null) {
                transition.addTarget(horizontalGrid)
            }
            beginDelayedTransition(b.rootView, transition)
        }

        val screenHeight = FeatureFlags.fullHeight(requireContext())
        // Both containers take 52% of the screen height
        val containerHeight = (screenHeight * 0.52).roundToInt()
        // Only the first container's height is compared; both containers always receive the same
        // value together. For a 1080 px screen, 1080 × 0.52 = 561.6 rounds to 562, and the top
        // margin becomes 1080 − 562 = 518.
        if (b.firstFragmentContainer.height != containerHeight) {
            b.firstFragmentContainer.updateLayoutParams { height = containerHeight }
            b.secondFragmentContainer.updateLayoutParams { height = containerHeight }
        }

        val topMargin = screenHeight - containerHeight
        when (uiMode) {
            ViewMode2.LIST -> {
                setVerticalMargins(b.firstFragmentContainer, topMargin, 0)
                setVerticalMargins(b.secondFragmentContainer, topMargin, 0)
                // Only the container matching the category's kind is made visible. With no
                // category, neither container's visibility changes.
                val category = currentCategory ?: viewModel.currentItem
                val container = if (category != null) {
                    if (viewModel.shouldFetch(category)) {
                        b.secondFragmentContainer
                    } else {
                        b.firstFragmentContainer
                    }
                } else {
                    null
                }
                container?.visibility = View.VISIBLE
                b.grid.visible = true
                rowsFragment.setActionsVisible(false, false)
            }
            ViewMode2.DETAILS -> {
                // Pushes both containers a further 24 dp (converted by dpToPx) below the list
                // position, e.g. 518 plus that pixel value on a 1080 px screen.
                val extraMargin = dpToPx(24, this)
                val detailsMargin = topMargin + extraMargin
                setVerticalMargins(b.firstFragmentContainer, detailsMargin, 0)
                setVerticalMargins(b.secondFragmentContainer, detailsMargin, 0)
                val category = currentCategory ?: viewModel.currentItem
                val container = if (category != null) {
                    if (viewModel.shouldFetch(category)) {
                        b.secondFragmentContainer
                    } else {
                        b.firstFragmentContainer
                    }
                } else {
                    null
                }
                // INVISIBLE rather than GONE keeps the container's layout space while it is hidden
                // behind the details.
                container?.visibility = View.INVISIBLE
                b.grid.visible = false
                rowsFragment.setActionsVisible(true, false)
            }
        }

        updateFilterButton()
        if (requestFocus) {
            requestInitialFocus()
        }
    }

    /**
     * Both handled keys set shouldRefresh and re-apply the current item, which reloads it, and
     * show the progress bar if a load is running. Sorting also empties VodRepository's cache first
     * so sorted results are rebuilt. Any other key, or a null currentItem, triggers no reload.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        when (key) {
            "moviesSorting" -> {
                VodRepository.cache.evictAll()

                shouldRefresh = true
                val vm = viewModel
                vm.currentItem?.let { CategoryViewModel.setCurrentItemDefault(vm, it, 0) }
                showProgress()
            }
            "shouldGroupAllMoviesByCategories" -> {
                shouldRefresh = true
                val vm = viewModel
                vm.currentItem?.let { CategoryViewModel.setCurrentItemDefault(vm, it, 0) }
                showProgress()
            }
        }
    }

    /**
     * Writes the four keys onCreate reads back. A null selectedId is stored as 0, which onCreate
     * restores as "nothing to select".
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("ui_mode", uiMode)
        outState.putParcelable("current_movie_category_data", currentCategory)
        outState.putLong("movie_id_to_select", viewModel.selectedId ?: 0L)
        outState.putSerializable("movie_ids_to_include", movieIdsToInclude)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregisterListener in onDestroy.
        AppSettings.registerListener(this)

        // On a fresh start the details fragment has to be added. On recreation the fragment
        // manager restores the child fragments, so they are looked up by container id instead of
        // added again.
        if (savedInstanceState == null) {
            uiMode = if (args.seriesId != null) ViewMode2.DETAILS else ViewMode2.LIST

            if (uiMode == ViewMode2.DETAILS) {
                // DETAILS loads the selected movie without the skipIfLoaded check, since nothing
                // has been loaded yet.
                refreshCategories(skipIfLoaded = false)
            }

            childFragmentManager.beginTransaction()
                .add(R.id.content_layout, VodDetailsFragment2())
                .commitNow()
        } else {
            uiMode = savedInstanceState.getSerializable("ui_mode") as ViewMode2
            currentCategory = savedInstanceState.getParcelable("current_movie_category_data")
            movieIdToSelect = savedInstanceState.getLong("movie_id_to_select")
            movieIdsToInclude = savedInstanceState.getSerializable(
                "movie_ids_to_include"
            ) as HashSet<Long>
            listFragment =
                childFragmentManager.findFragmentById(R.id.first_fragment_container) as? VodRowsFragment
            gridFragment =
                childFragmentManager.findFragmentById(R.id.second_fragment_container) as? VodGridFragment
        }

        // Applied on every creation, restored or not, so the details always know the single
        // movie's id.
        val movieId = args.seriesId
        if (movieId != null) {
            lastLoadedId = movieId
            rowsFragment.setSelectedVideoId(movieId)
        }
    }

    /**
     * Hidden outside LIST with INVISIBLE, so the layout keeps its space. The icon is the label
     * drawable when the category's type is 4 and the filter-list drawable otherwise; it is only
     * updated while the buttons are visible.
     */
    fun updateFilterButton() {
        b.buttonsLayout.isInvisible = uiMode != ViewMode2.LIST

        if (b.buttonsLayout.isVisible) {
            val category = currentCategory ?: viewModel.currentItem
            b.filterButton.setIcon(
                if (category?.type == 4) {
                    R.drawable.ic_baseline_label_24
                } else {
                    R.drawable.ic_baseline_filter_list_24
                }
            )
        }
    }

    /**
     * Starts the parent's postponed enter transition, then replaces any running content job with a
     * new one in the view's lifecycle scope.
     */
    fun loadMovies() {
        b.progressBar.hide()
        parentFragment?.startPostponedEnterTransition()
        moviesLoadJob?.cancel()

        moviesLoadJob = viewLifecycleOwner.lifecycleScope.launch {
            showCategoryContent()
        }
    }

    /**
     * The checks run in order: super first; LIST lets back go further; a single-movie screen
     * resets the row text colors and also lets back go further. Otherwise the included ids are
     * cleared, a type 5 category is re-applied with the now-empty set, the screen animates back to
     * LIST, and back is consumed.
     */
    override fun onBackPressed(): Boolean {
        if (super.onBackPressed()) {
            return true
        }

        if (uiMode == ViewMode2.LIST) {
            return false
        }

        if (args.seriesId != null) {
            rowsFragment.updateRowTextColors(false)
            return false
        }

        movieIdsToInclude.clear()
        val category = currentCategory
        if (category != null && category.type == 5) {
            viewModel.setCurrentItem(category, true, movieIdsToInclude)
        }
        setUiMode(ViewMode2.LIST, requestFocus = true, animate = true, force = false)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (args.seriesId != null) {
            // Only the single-movie screen fades in.
            view.fadeIn()
        }

        showProgress()

        bindClick(b.firstButton) {
            viewModel.openSearch(this@VodBrowserFragment)
        }

        bindClick(b.filterButton) {
            viewModel.openFilter(this@VodBrowserFragment)
        }

        // Returning false from onRequestFocusInDescendants keeps the default descendant focus
        // search. Every child focus change updates the filter button's visibility and icon.
        b.rootView.setOnChildFocusListener(object : BrowseFrameLayout.OnChildFocusListener {
            override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean =
                false

            override fun onRequestChildFocus(child: View?, focused: View?) {
                updateFilterButton()
            }
        })

        viewModel.disposables.observe(viewLifecycleOwner) {
            // Each emitted value is handed to ActionHandler2 variant 0.
            ActionHandler2(this, 0).invoke(it)
        }

        viewModel.watchUpdates.observe(viewLifecycleOwner) {
            // Skips the reload when the update already belongs to the selected movie, though a
            // running category load is still cancelled first.
            refreshCategories(skipIfLoaded = true)
            // The selected movie's loaded details go to the details panel.
            if (it != null) ActionHandler2(this, 1).invoke(it)
        }

        // force is needed because uiMode already equals the mode being applied, and setUiMode
        // would otherwise do nothing. Focus is requested only for the single-movie screen.
        view.doOnLayout {
            setUiMode(uiMode, requestFocus = args.seriesId != null, animate = false, force = true)
        }
    }

    override fun requestInitialFocus() {
        when (uiMode) {
            // getVerticalGrid may return null, in which case no focus request is made in LIST.
            ViewMode2.LIST -> getVerticalGrid()?.requestFocus()
            ViewMode2.DETAILS -> b.contentLayout.requestFocus()
        }
    }

    fun showProgress() {
        if (view == null) return
        // The bar is shown only while the view model reports a load in progress; otherwise the
        // call leaves it as it is.
        if (viewModel.isLoading) {
            DelayedProgressBar.show(b.progressBar)
        }
    }

    fun loadDetails(movie: CacheEntry?, listData: MovieCategory2?, position: Int?) {
        // The job runs in the view's lifecycle scope, so destroying the view also cancels a
        // pending details load.
        detailLoadJob?.cancel()

        // ThrottledLoadContinuation 3 is this load: throttled, then the entry (or the category's
        // row at position) selected in the view model and the details.
        detailLoadJob = CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope, null, 0,
            ThrottledLoadContinuation(this, movie, listData, position, null, 3), 3)
    }

    /**
     * Returns the grid of the child fragment that matches the category's kind. It returns null
     * when there is no category, when that fragment was never created, or when its view has been
     * destroyed.
     */
    fun getVerticalGrid(): CustomVerticalGridView? {
        val category = currentCategory ?: viewModel.currentItem

        if (category != null) {
            if (viewModel.shouldFetch(category)) {
                val grid = gridFragment
                if (grid != null && grid.view != null) {
                    return grid.binding.gridView
                }
            } else {
                val list = listFragment
                if (list != null && list.view != null) {
                    return list.binding.gridView
                }
            }
        }

        return null
    }

    fun refreshCategories(skipIfLoaded: Boolean) {
        // Cancelling comes before the skip check. For example, when watchUpdates holds movieId 42
        // and selectedId is 42, a running load is stopped and no new one starts.
        categoryLoadJob?.cancel()

        if (skipIfLoaded) {
            val vm = viewModel
            if (vm.watchUpdates.value?.movieId == vm.selectedId) {
                return
            }
        }

        // Uses the fragment lifecycleScope, as noted on categoryLoadJob.
        categoryLoadJob = lifecycleScope.launch {
            viewModel.loadSelectedMovie()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (super.onKeyDown(keyCode, event)) {
            return true
        }
        // Back is always consumed here, whatever the mapped action returns.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleKey(AppSettings.backKey, null)
            return true
        }
        return false
    }

    /**
     * For a long press, the ThemedActivity (if the activity is one) is told visibility is true,
     * and the long-press action runs without the event. A short press runs the normal action with
     * the event.
     */
    fun handleLongPressKey(action: Int, keyEvent: KeyEvent, longPressAction: Int): Boolean {
        return if (keyEvent.isLongPress) {
            val activity = activity as? ThemedActivity
            activity?.onVisibilityChanged(true)

            handleKey(longPressAction, null)
        } else {
            handleKey(action, keyEvent)
        }
    }

    /**
     * Only action 14 does anything here: it passes the event and whether the screen is in LIST to
     * handleKeyUpClick, which may click the filter button, and it returns true. Any other action,
     * such as 5 from the space key, returns false.
     */
    fun handleKey(action: Int, keyEvent: KeyEvent?): Boolean {
        return when (action) {
            0 -> false
            14 -> {
                handleKeyUpClick(keyEvent, uiMode == ViewMode2.LIST) {
                    b.filterButton.performClick()
                }
                true
            }
            else -> false
        }
    }

    /**
     * Returns whether focus should leave this screen in the back direction, together with the
     * view that should receive focus instead of the default one.
     */
    fun findNextFocus(view: View, direction: Int): ArgPair<Boolean, View?> {
        // Back means left in a left-to-right layout and right in a right-to-left one. The branches
        // compare the view with the focused descendant of each area in turn: details, first
        // container, second container, buttons.
        val backDirection =
            if (view.layoutDirection == View.LAYOUT_DIRECTION_RTL) View.FOCUS_RIGHT else View.FOCUS_LEFT
        var focus: View? = view

        if (view == b.contentLayout.findFocus()) {
            // Inside the details grid, focus stays put. Elsewhere in the details it may leave, and
            // leaving in the back direction switches to LIST while focus keeps the original view.
            val (leave, next) = if (isDescendantOf(view, rowsFragment.binding.gridView)) {
                false to view
            } else {
                true to null
            }
            if (leave && direction == backDirection) {
                setUiMode(ViewMode2.LIST, requestFocus = true, animate = true, force = false)
            } else {
                focus = next
            }
        } else if (view == b.firstFragmentContainer.findFocus()) {
            val list = listFragment!!
            val grid = list.binding.gridView
            val (leave, next) = if (view == grid || view == grid.findFocus()) {
                // A ClassCastException while reading the grid counts as not at the top. An empty
                // grid or selection 0 while moving up counts as at the top.
                val atTop = direction == View.FOCUS_UP && try {
                    grid.childCount == 0 || grid.selectedPosition == 0
                } catch (e: ClassCastException) {
                    false
                }
                if (direction == backDirection || atTop) true to null else false to view
            } else {
                false to null
            }
            focus = when {
                !leave -> next
                // Leaving upward goes to the first button when the button row is visible, or else
                // keeps the current view. For example, selection 0 moving up with buttons shown
                // lands on firstButton.
                direction == View.FOCUS_UP -> if (b.buttonsLayout.isVisible) b.firstButton else focus
                else -> null
            }
        } else if (view == b.secondFragmentContainer.findFocus()) {
            val gridFragment = gridFragment!!
            val grid = gridFragment.binding.gridView
            val (leave, next) = if (view == grid || view == grid.findFocus()) {
                // The first row of the grid holds positions 0 to 6
                val atTop = direction == View.FOCUS_UP && try {
                    // For example, selection 5 moving up leaves for the button row, while
                    // selection 7 stays in the grid.
                    grid.childCount == 0 || grid.selectedPosition in 0 until 7
                } catch (e: ClassCastException) {
                    false
                }
                if (direction == backDirection || atTop) true to null else false to view
            } else {
                false to null
            }
            focus = when {
                !leave -> next
                direction == View.FOCUS_UP -> if (b.buttonsLayout.isVisible) b.firstButton else focus
                else -> null
            }
        } else if (view == b.buttonsLayout.findFocus()) {
            // Moving up keeps focus on the button. Moving down hands focus to the active grid.
            val (leave, next) = when (direction) {
                View.FOCUS_UP -> false to view
                View.FOCUS_DOWN -> true to null
                else -> {
                    val forward =
                        if (view.layoutDirection != View.LAYOUT_DIRECTION_RTL) View.FOCUS_RIGHT else View.FOCUS_LEFT
                    val buttons = arrayOf<CircleButton>(b.firstButton, b.filterButton)
                    var index = buttons.indexOf(view)
                    var result: Pair<Boolean, View?>
                    // Skip hidden buttons in the movement direction
                    while (true) {
                        // Going forward from filterButton (index 1) reaches index 2, which equals
                        // the size, so focus stays. Going back from firstButton reaches −1, so
                        // focus leaves with no target.
                        index += if (direction == forward) 1 else -1
                        if (index < 0) {
                            result = true to null
                            break
                        }
                        if (index == buttons.size) {
                            result = false to view
                            break
                        }
                        if (buttons[index].visibility == View.VISIBLE) {
                            result = false to buttons[index]
                            break
                        }
                    }
                    result
                }
            }
            focus = when {
                !leave -> next
                direction == View.FOCUS_DOWN -> getVerticalGrid()
                else -> null
            }
        } else {
            focus = null
        }

        // The first value is true only when no target was found and the move was in the back
        // direction.
        return ArgPair(focus == null && direction == backDirection, focus)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the registration made in onCreate.
        AppSettings.unregisterListener(this)
    }

    /**
     * Maps hardware keys to the configurable AppSettings actions after the base class has had
     * first chance. Space always maps to action 5, and the menu and play/pause keys also have a
     * long-press action.
     */
    override fun onKeyDown(event: KeyEvent): Boolean {
        if (super.onKeyDown(event)) {
            return true
        }
        return when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> handleKey(AppSettings.leftKey, event)
            KeyEvent.KEYCODE_DPAD_RIGHT -> handleKey(AppSettings.rightKey, event)
            KeyEvent.KEYCODE_SPACE -> handleKey(5, event)
            KeyEvent.KEYCODE_DEL -> handleKey(AppSettings.deleteKey, event)
            KeyEvent.KEYCODE_MENU, KeyEvent.KEYCODE_SETTINGS ->
                handleLongPressKey(AppSettings.menuKey, event, AppSettings.menuLongPressKey)
            KeyEvent.KEYCODE_MEDIA_RECORD -> handleKey(AppSettings.recordKey, event)
            KeyEvent.KEYCODE_GUIDE -> handleKey(AppSettings.guideKey, event)
            KeyEvent.KEYCODE_PAGE_UP, KeyEvent.KEYCODE_CHANNEL_UP -> handleKey(AppSettings.channelUpKey, event)
            KeyEvent.KEYCODE_PAGE_DOWN, KeyEvent.KEYCODE_CHANNEL_DOWN -> handleKey(AppSettings.channelDownKey, event)
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE ->
                handleLongPressKey(AppSettings.playPauseKey, event, AppSettings.playPauseLongPressKey)
            KeyEvent.KEYCODE_MEDIA_STOP -> handleKey(AppSettings.stopKey, event)
            KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> handleKey(AppSettings.nextKey, event)
            KeyEvent.KEYCODE_MEDIA_PREVIOUS, KeyEvent.KEYCODE_MEDIA_REWIND -> handleKey(AppSettings.previousKey, event)
            KeyEvent.KEYCODE_INFO -> handleKey(AppSettings.infoKey, event)
            KeyEvent.KEYCODE_PROG_RED -> handleKey(AppSettings.redKey, event)
            KeyEvent.KEYCODE_PROG_GREEN -> handleKey(AppSettings.greenKey, event)
            KeyEvent.KEYCODE_PROG_YELLOW -> handleKey(AppSettings.yellowKey, event)
            KeyEvent.KEYCODE_PROG_BLUE -> handleKey(AppSettings.blueKey, event)
            else -> false
        }
    }

    /**
     * Ignored when there is no view. Otherwise it does nothing if the mode is unchanged and force
     * is false. uiMode is written synchronously, so a later call sees the new mode before the
     * launched applyUiMode runs.
     */
    fun setUiMode(
        mode: ViewMode2,
        requestFocus: Boolean,
        animate: Boolean,
        force: Boolean
    ) {
        if (view != null) {
            val prevMode = uiMode
            if (prevMode != mode || force) {
                uiMode = mode

                viewLifecycleOwner.lifecycleScope.launch {
                    applyUiMode(prevMode, mode, requestFocus, animate)
                }
            }
        }
    }

    companion object {
        /** The fragment's delegated-property slots; Java callers read it only so the class is initialized. */
        @JvmField
        val slots = arrayOf<ChainSlot>()

        /**
         * The browser of one movie (its id) or of the categories (null). Its args are the
         * (id, flag) SeriesArgs that the series browser takes too, under "args".
         */
        @JvmStatic
        fun newInstance(movieId: Long?, showMyList: Boolean): VodBrowserFragment =
            VodBrowserFragment().apply {
                // The arguments are read back lazily through args.
                arguments = Bundle().apply { putParcelable("args", SeriesArgs(movieId, showMyList)) }
            }
    }
}

/**
 * The movie's list row by id (DaoQueryContinuation 21, deleted ones too), read on a connection of
 * the movie DAO's database; null when no row has it. The browser selects the movie its saved
 * state names with it.
 */
suspend fun FlowCoordinator.getById(id: Long): CacheEntry? =
    QueryRunner.run(DaoQueryContinuation(id, null, 21), scope, true, false) as CacheEntry?
