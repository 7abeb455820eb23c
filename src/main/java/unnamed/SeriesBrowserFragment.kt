package unnamed

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import ar.zalvilin.core.domain.AppPreferences
import ar.zalvilin.core.domain.NativeCore
import ar.zalvilin.tv.ui.MainActivity
import ar.zalvilin.tv.vod.databinding.FragmentVodBrowserBinding
import com.jkqyt.tivi.R
import java.util.HashSet
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The series version of [VodBrowserFragment]: the series of the selected category in a grid
 * (LIST), and the selected series' details (DETAILS) with its episodes (EPISODES). Opened for
 * one series (SeriesArgs.seriesId) it starts in DETAILS.
 */
class SeriesBrowserFragment : BaseBrowseFragment(R.layout.fragment_vod_browser) {
    val args: SeriesArgs by lazy(LazyThreadSafetyMode.NONE) { ViewModelCreator8(this, 1).getData() as SeriesArgs }
    val viewModel: SeriesPlaybackViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelCreator8(this, 2).getData() as SeriesPlaybackViewModel
    }
    val b: FragmentVodBrowserBinding by ViewBindingDelegate(VodBrowserBindingFactory.INSTANCE)

    /** The category whose series the grid shows; kind 5 (my list) keeps [seriesIdsToInclude]. */
    @JvmField
    var currentCategory: SeriesCategory3? = null

    /** Series taken off my list while it is open, kept in it until the list is left. */
    @JvmField
    var seriesIdsToInclude = HashSet<Long>()

    @JvmField
    var uiMode = ViewMode.LIST

    /** The episode last started from the details (routeSeriesCategory and PlaybackSuspendLambda 5 fill it in). */
    @JvmField
    var playbackInfo = EpisodePlaybackInfo()

    /** The series whose details were last loaded, and when (ThrottledLoadContinuation case 0 waits 500 ms between loads). */
    @JvmField
    var lastLoadedId = 0L

    @JvmField
    var lastLoadTime = 0L

    fun getBinding(): FragmentVodBrowserBinding = b

    /**
     * The series the browser's grid last got (null until then: the category toggle
     * (TaskContinuation2 18) switches to the browser while there are none).
     */
    @JvmField
    var rows: List<*>? = null

    /** The series grid, in the first container. */
    val gridFragment: VodGridFragment2?
        get() = childFragmentManager.findFragmentById(R.id.id00dd) as? VodGridFragment2

    /**
     * The series rows screen (SeriesListFragment) when the browser holds one; none is added yet, so
     * the calls on it (VodBrowseFragment's reset of an empty list) do nothing until one is.
     */
    val seriesFragment: SeriesListFragment?
        get() = childFragmentManager.fragments.firstOrNull { it is SeriesListFragment } as SeriesListFragment?

    /** The selected series' details, in the second container. */
    val detailsFragment: VodDetailsFragment?
        get() = ViewModelCreator8(this, 3).getData() as VodDetailsFragment?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            uiMode = if (args.seriesId != null) ViewMode.DETAILS else ViewMode.LIST
            childFragmentManager.beginTransaction()
                .add(R.id.id00dd, VodGridFragment2())
                .add(R.id.id00f4, VodDetailsFragment())
                .commit()
        } else {
            uiMode = savedInstanceState.getSerializable("ui_mode") as ViewMode
            @Suppress("UNCHECKED_CAST")
            seriesIdsToInclude = savedInstanceState.getSerializable("series_ids_to_include") as HashSet<Long>
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("ui_mode", uiMode)
        outState.putSerializable("series_ids_to_include", seriesIdsToInclude)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (args.seriesId != null) {
            fadeIn(view)
        }
        view.addOnLayoutChangeListener(OneShotLayoutAction(this, 10))
        // The selected category's series (the view model's pair of filter and list) go to the grid.
        viewModel.categoryCollector.observe(viewLifecycleOwner) { showSeries(it as Pair<*, *>?) }
        // The chosen series' last-played positions (SeriesContext): the details build its actions
        // from them. Opened for one series, no grid selection names it: the details show args' series.
        viewModel.positionCollector.observe(viewLifecycleOwner) {
            val details = detailsFragment ?: return@observe
            args.seriesId?.let { id -> details.selectItem(id) }
            details.loadRows(false)
        }
    }

    /** Shows [content]'s series in the grid, with the screen's categories; a new category starts at the top. */
    fun showSeries(content: Pair<*, *>?) {
        val series = content?.second as List<*>? ?: return
        val category = viewModel.currentSelection
        val changed = category != currentCategory
        currentCategory = category
        rows = series
        val groups = (parentFragment as? SeriesFragment)?.vodViewModel?.uiState?.value ?: emptyList<Any>()
        gridFragment?.updateVodList(series, groups, changed, false)
    }

    override fun onBackPressed(): Boolean {
        if (super.onBackPressed()) {
            return true
        }
        // Opened for one series, back leaves the screen; otherwise DETAILS goes back to LIST.
        if (uiMode == ViewMode.LIST || args.seriesId != null) {
            return false
        }
        seriesIdsToInclude.clear()
        val category = currentCategory
        if (category != null && category.type == 5) {
            viewModel.updateSelection(category, true, seriesIdsToInclude)
        }
        setUiMode(ViewMode.LIST, true, true, false)
        return true
    }

    override fun requestInitialFocus() {
        when (uiMode) {
            ViewMode.LIST -> b.firstFragmentContainer.requestFocus()
            ViewMode.DETAILS -> b.secondFragmentContainer.requestFocus()
            ViewMode.EPISODES -> b.thirdFragmentContainer.requestFocus()
        }
    }

    /** A series was selected in the grid of [category]: its details and episodes follow it. */
    fun updatePlaybackState(item: Any?, category: SeriesCategory3?, position: Int) {
        if (category != null) {
            currentCategory = category
        }
        viewModel.setLastPlayedPosition(item as? SeriesForList)
    }

    /**
     * The grid's own selection (VodGridFragment2.selectedCategory, a series group row): its
     * category is the group's kind 3 category of its playlist, as RowViewHolder builds it.
     */
    fun updatePlaybackState(item: Any?, group: GroupItem?, position: Int) {
        updatePlaybackState(item, group?.let { SeriesCategory3(it.playlistId, 3, it.id) }, position)
        // The details follow the grid's selection, throttled as the movie browser's (ThrottledLoadContinuation 0).
        detailLoadJob?.cancel()
        detailLoadJob = CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope, null, 0,
            ThrottledLoadContinuation(this, item as SeriesForList?, group, position, null, 0), 3)
    }

    /** The pending details load of the grid's selection. */
    var detailLoadJob: Job? = null

    /** The shown mode, for Java callers ([uiMode] is a field there). */
    fun getUiMode(): ViewMode = uiMode

    /**
     * After the browse screen rebuilt its category rows (its sorting changed), the series of the
     * current category load again. Reading: SortOptionsFunction 2, the one caller.
     */
    fun reset() {
        startLoadingSeries(true)
    }

    /** Reloads the series of the current category; [force] reloads an unchanged category too. */
    fun startLoadingSeries(force: Boolean) {
        val category = currentCategory ?: viewModel.currentSelection ?: return
        viewModel.updateSelection(category, force, seriesIdsToInclude)
    }

    /** Shows the episodes of [details] under them, replacing the shown ones when [replace]. */
    fun createEpisodeOrMovieFragment(details: Any?, replace: Boolean) {
        if (details == null || view == null) {
            return
        }
        val episodes = ViewModelCreator8(this, 4).getData() as EpisodesFragment?
        if (episodes == null || replace) {
            childFragmentManager.beginTransaction()
                .replace(R.id.id00f5, EpisodesFragment())
                .commitNow()
        }
        (ViewModelCreator8(this, 4).getData() as EpisodesFragment?)?.showSeasons(details as SeriesDetails)
    }

    /**
     * An episode's play in the details (PlaybackSuspendFunction's episode case), as the movie's
     * plays (its case 1): the shown series' episode goes to the player host past the account check
     * (TvGuideRouteCoroutine 1), else the unlock screen opens; with a last-position setting or on a
     * retry it plays by the link the series builds (PlaybackSuspendLambda 5).
     */
    fun onItemClicked(episode: Any?, retry: Boolean) {
        val details = episode as EpisodeDetails? ?: return
        val series = detailsFragment?.getViewModel()?.stateFlow?.value as SeriesForPlayer? ?: return
        val xcId = details.xcId ?: 0
        if (AppSettings.lastPosition == 0 && !retry) {
            (activity as? MainActivity)?.let { activity ->
                val settings = AppPreferences.settings
                if (settings.migrateFts().isNotEmpty() || (NativeCore.isEnabled() && settings.stalkerMacAddress() == 2)) {
                    DelayCoroutine.scope(activity).launch(block = TvGuideRouteCoroutine(series.id, xcId, details.key, playbackInfo, activity, null, 1))
                } else {
                    ActivationPrompt.show(activity)
                }
            }
            detailsFragment?.updateRowColors(false)
        } else {
            CoroutineLauncher.launch(lifecycleScope, null, 0, PlaybackSuspendLambda(series, xcId, details, this, playbackInfo, null, 5), 3)
        }
    }

    /**
     * Focus from [view] in [direction]: back (left, right in RTL) from the details returns to the
     * grid (LIST), back from the grid leaves the screen ((true, null)).
     */
    fun findNextFocusView(view: View, direction: Int): ArgPair<Boolean, View?> {
        val back = if (view.layoutDirection == View.LAYOUT_DIRECTION_RTL) View.FOCUS_RIGHT else View.FOCUS_LEFT
        if (direction != back) {
            return ArgPair(false, null)
        }
        if (view == b.secondFragmentContainer.findFocus() || view == b.thirdFragmentContainer.findFocus()) {
            setUiMode(ViewMode.LIST, true, true, false)
            return ArgPair(false, view)
        }
        return ArgPair(true, null)
    }

    /** Switches between the grid and the details; a no-op without a view. */
    fun setUiMode(mode: ViewMode, requestFocus: Boolean, animate: Boolean, force: Boolean) {
        if (view == null) {
            return
        }
        val prevMode = uiMode
        if (prevMode == mode && !force) {
            return
        }
        uiMode = mode
        b.firstFragmentContainer.isInvisible = mode != ViewMode.LIST
        b.grid.visible = mode == ViewMode.LIST
        b.secondFragmentContainer.isVisible = mode != ViewMode.LIST
        b.thirdFragmentContainer.isVisible = mode != ViewMode.LIST
        // The details' action rows show with them, as the movie browser shows its details' rows.
        detailsFragment?.setActionsVisible(mode != ViewMode.LIST, false)
        if (animate) {
            fadeIn(if (mode == ViewMode.LIST) b.firstFragmentContainer else b.secondFragmentContainer)
        }
        if (requestFocus) {
            view?.doOnLayout { requestInitialFocus() }
        }
    }

    companion object {
        @JvmField
        val slots = arrayOf<ChainSlot>()

        /** The browser of one series (its id) or of the categories (null), with its args under "args". */
        @JvmStatic
        fun newInstance(seriesId: Long?, showMyList: Boolean): SeriesBrowserFragment =
            SeriesBrowserFragment().apply {
                arguments = Bundle().apply { putParcelable("args", SeriesArgs(seriesId, showMyList)) }
            }
    }
}
