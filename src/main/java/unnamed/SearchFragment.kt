package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.SearchBar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.jkqyt.tivi.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The search screen: a search bar over the results of the typed query, limited to the scope the
 * main screen opened it with (SearchArgs: 1 all, 2 TV, 3 VOD). Each result kind (movies, series,
 * channels, programs) is a row of groups over the items of the selected group; programs add the
 * channels of the group and the programs of the selected channel (see SearchBinding for the
 * views).
 */
class SearchFragment : BaseBrowseFragment(R.layout.fragment_search) {

    /** The screen's views while the fragment has a view; callers check it before [getBinding]. */
    @JvmField
    var binding: SearchBinding? = null

    val args: SearchArgs by lazy(LazyThreadSafetyMode.NONE) { SwitchProvider(this, 0).getData() as SearchArgs }

    val viewModel: SearchViewModel by lazy(LazyThreadSafetyMode.NONE) {
        SwitchProvider(this, 1).getData() as SearchViewModel
    }

    /** Whether the device has a speech recognizer, which the voice button needs. */
    val speechAvailable: Boolean by lazy(LazyThreadSafetyMode.NONE) { SwitchProvider(this, 2).getData() as Boolean }

    /** The query typed last, and the last one saved to the recent queries. */
    @JvmField
    var lastQuery: String? = null

    @JvmField
    var savedQuery: String? = null

    /** True while focus is above the results (buttons, search bar), where the rows are dimmed. */
    @JvmField
    var animationsEnabled = false

    /** The fragment's view while it has one. */
    @JvmField
    var resultsView: View? = null

    /** The pending redraw of the results after the search state changed. */
    @JvmField
    var speechHelper: Job? = null

    @JvmField
    var adapterPending = false

    @JvmField
    var loading = false

    @JvmField
    var suppressFocus = false

    @JvmField
    var searchPending = false

    @JvmField
    var keyPressed = false

    /** The result kind that has focus (or the search's state when there are no results yet). */
    @JvmField
    var currentSlot = SearchFragmentState.SEARCH_IN_PROGRESS

    var uiMode: SearchFragmentState
        get() = currentSlot
        set(value) {
            currentSlot = value
        }

    fun getBinding(): SearchBinding = binding!!

    fun getSearchViewModel(): SearchViewModel = viewModel

    /** The programme details panel in the screen's container id00ee, beside the programme results. */
    val detailsViewModel: ProgramInfoFragment by lazy(LazyThreadSafetyMode.NONE) {
        childFragmentManager.findFragmentById(R.id.id00ee) as ProgramInfoFragment
    }

    fun getRootContext(): Context? = context

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = SearchBindingFunction.bindInstance.invoke(view) as SearchBinding
        binding = b
        resultsView = view

        // Group rows: the selection shows that group's items below the row.
        b.moviesGrid.adapter = TextItemAdapter(this, b.moviesGrid)
        b.seriesGrid.adapter = TextItemAdapter(this, b.seriesGrid)
        b.channelsGrid.adapter = TextItemAdapter(this, b.channelsGrid)
        b.programsList.adapter = TextItemAdapter(this, b.programsList)
        onGroupSelected(b.channelsGrid, ListSelectionAction(this, 0))
        onGroupSelected(b.seriesGrid, ListSelectionAction(this, 1))
        onGroupSelected(b.programsList, ListSelectionAction(this, 2))
        onGroupSelected(b.moviesGrid, ListSelectionAction(this, 3))

        b.historyView.adapter = ItemListAdapter2(this)
        b.suggestionsView.adapter = VodItemsSource(this)
        b.resultsView.adapter = CardAdapter(this)
        b.genreView.adapter = EpisodeAdapter(this)
        b.programGrid.adapter = EpisodeAdapter3(this)

        b.searchBar.setSearchBarListener(object : SearchBar.SearchBarListener {
            override fun onSearchQueryChange(query: String?) {
                search(query)
            }

            override fun onSearchQuerySubmit(query: String?) {
                search(query)
            }

            override fun onKeyboardDismiss(query: String?) {
            }
        })
        b.searchField.setOnEditorActionListener(ImeActionHandler(this, b.searchField, 1))

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.searchResults.collect {
                StepInvoker(this@SearchFragment, 0).invoke(it)
            }
        }
        view.addOnLayoutChangeListener(OneShotLayoutAction(this, 9))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        speechHelper?.cancel(null)
        speechHelper = null
        binding = null
        resultsView = null
    }

    /** Runs the query in the view model; a blank query clears the results. */
    fun search(query: String?) {
        lastQuery = query
        searchPending = true
        currentSlot = SearchFragmentState.SEARCH_IN_PROGRESS
        viewModel.searchQuery.value = query
    }

    /** A recent query was picked (TaskContinuation2 case 16): it is searched again as typed. */
    @Suppress("UNUSED_PARAMETER")
    fun onQueryChanged(query: String?, submit: Boolean) {
        search(query)
    }

    private fun onGroupSelected(row: HorizontalGridView, action: ListSelectionAction) {
        row.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int,
            ) {
                action.invoke(child, position, subposition)
            }
        })
    }

    /** Redraws the item rows, e.g. after playback or a reminder changed what they show. */
    override fun onRefresh() {
        val b = binding ?: return
        for (list in arrayOf(b.firstResultsList, b.secondResultsList, b.thirdResultsList, b.fourthResultsList, b.fifthResultsList)) {
            list.adapter?.notifyDataSetChanged()
        }
    }

    fun setRecyclerResults(items: List<*>) {
        (getBinding().resultsView.adapter as CardAdapter).items = items
        getBinding().resultsView.adapter?.notifyDataSetChanged()
    }

    fun setGenreResults(items: List<*>) {
        (getBinding().genreView.adapter as EpisodeAdapter).items = items
        getBinding().genreView.adapter?.notifyDataSetChanged()
    }

    fun setSearchHistory(items: List<*>) {
        (getBinding().historyView.adapter as ItemListAdapter2).items = items
        getBinding().historyView.adapter?.notifyDataSetChanged()
    }

    fun setSuggestions(items: List<*>) {
        @Suppress("UNCHECKED_CAST")
        (getBinding().suggestionsView.adapter as VodItemsSource).items = items as List<SeriesForList?>
        getBinding().suggestionsView.adapter?.notifyDataSetChanged()
    }

    /** A result card took focus: focus is in the results now, where the rows are not dimmed. */
    fun onFirstItemFocused() {
        animationsEnabled = false
    }

    /**
     * A movie ([CacheEntry]) or series ([SeriesForList]) result was opened: its browser opens over
     * the search for that one title (newInstance with its id), as the main screen opens a screen
     * over the current one.
     */
    fun onItemClicked(item: Any) {
        val main = activity as? ar.zalvilin.tv.ui.MainActivity ?: return
        when (item) {
            is CacheEntry -> main.replaceFragment(VodBrowserFragment.newInstance(item.id, false), "vod_browser")
            is SeriesForList -> main.replaceFragment(SeriesBrowserFragment.newInstance(item.id, false), "series_browser")
        }
    }

    /**
     * A long press on a movie or series result: the favourites toggle's popup at the focused card,
     * as the cards' long-click handler shows it (SuspendLambdaTask blocks 28 and 29).
     */
    fun onItemLongClicked(item: Any) {
        val anchor = view?.findFocus() ?: return
        val marked = when (item) {
            is CacheEntry -> item.isFavorite == true
            is SeriesForList -> item.isFavorite == true
            else -> return
        }
        val popup = ContextPopupMenu(anchor.context, anchor)
        popup.menu.add(0, 1, 0, getString(if (marked) R.string.str018e else R.string.str0187))
        popup.setOnMenuItemClickListener(MarkToggleListener(this, item, marked, if (item is CacheEntry) 0 else 1))
        showPopup(popup)
    }

    /** Moves a row back to its first item after its list was replaced. */
    fun scrollToFirst(view: BaseGridView) {
        view.selectedPosition = 0
    }

    /** The first visible row of results from the top, or the search bar when there are none. */
    fun getInitialFocus(current: View): View {
        val b = getBinding()
        return arrayOf<View>(b.movieRow, b.seriesRow, b.channelRow, b.programRow).firstOrNull { it.isVisible }
            ?: b.searchBar
    }

    /**
     * Focus for a move onto [target]: the target when it is shown, otherwise the view after it in
     * the same direction ([up] true moving up), and the current view when nothing is shown that
     * way.
     */
    fun findNextFocus(target: View, up: Boolean, current: View): View {
        if (target.isVisible) {
            return target
        }
        val b = getBinding()
        val order = arrayOf<View>(
            b.rootView, b.movieRow, b.movieHeader, b.seriesRow, b.seriesHeader,
            b.channelRow, b.channelHeader, b.programRow, b.programGrid,
        )
        var i = order.indexOf(target)
        if (i < 0) {
            return current
        }
        while (true) {
            i += if (up) -1 else 1
            if (i < 0 || i >= order.size) {
                return current
            }
            if (order[i].isVisible) {
                return order[i]
            }
        }
    }

    /** Gives focus back to the rows of the kind that had it, or to the search bar. */
    fun restoreFocus() {
        val b = binding ?: return
        val view = when (currentSlot) {
            SearchFragmentState.RESULTS_MOVIES -> b.movieRow
            SearchFragmentState.RESULTS_SERIES -> b.seriesRow
            SearchFragmentState.RESULTS_CHANNELS -> b.channelRow
            SearchFragmentState.RESULTS_PROGRAMS -> b.programRow
            SearchFragmentState.RESULTS_CHANNELS_FOR_PROGRAMS -> b.programList
            else -> b.searchBar
        }
        if (!view.isVisible || !view.requestFocus()) {
            b.searchBar.requestFocus()
        }
    }

    /**
     * Shows the rows for [state]: while searching only the progress, with no results the
     * "nothing found" line, otherwise every kind that has groups.
     */
    fun applyUiMode(state: SearchFragmentState, animate: Boolean, focus: Boolean, force: Boolean) {
        val b = binding ?: return
        if (!force && state == currentSlot) {
            return
        }
        currentSlot = state
        b.statusView.isVisible = state == SearchFragmentState.SEARCH_IN_PROGRESS
        b.emptyView.isVisible = state == SearchFragmentState.NO_RESULTS
        val results = state != SearchFragmentState.SEARCH_IN_PROGRESS && state != SearchFragmentState.NO_RESULTS
        // The kinds the search found, as the refresher fills their rows after this.
        for ((row, items, found) in arrayOf(
            Triple(b.movieRow, b.movieHeader, hasChannelResults()),
            Triple(b.seriesRow, b.seriesHeader, hasCatchupResults()),
            Triple(b.channelRow, b.channelHeader, hasSeriesResults()),
        )) {
            val shown = results && found
            row.isVisible = shown
            items.isVisible = shown
        }
        val programs = results && hasMovieResults()
        b.programRow.isVisible = programs
        b.programList.isVisible = programs
        b.programGrid.isVisible = programs
        if (animate) {
            fadeIn(b.rootView)
        }
        if (focus) {
            restoreFocus()
        }
    }

    /**
     * Opens a found channel in the main screen's player, at the time of [callback] when one is
     * given (its archive from the programme's start): the channel goes with the group it is to
     * play in (ChannelQueries.resolveGroupSelection, as a reminder's channel opens), and
     * SearchNavigationCoroutine plays it and takes the main screen from the search to the guide's
     * player.
     */
    suspend fun loadSearchResult(channel: ChannelForPlayer, callback: ActionCallback?) {
        val main = activity as? ar.zalvilin.tv.ui.MainActivity ?: return
        val channelId = channel.id
        val group = ChannelQueries.resolveGroupSelection(channel, false) ?: return
        SearchNavigationCoroutine(main, channelId, group, callback).invokeSuspend()
    }

    /**
     * Playback mode 1 (TvGuideUpdateLambda block 4): a found channel plays at once in the video
     * app the user picks, from [url] (the archive of [range] when one is given), as the player
     * hands a stream to another app; where no app can play it, it opens in the main screen's
     * player instead.
     */
    fun playChannel(channel: ChannelForPlayer, url: String?, range: ActionCallback?, @Suppress("UNUSED_PARAMETER") flag: Boolean) {
        if (url != null) {
            val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*")
                .putExtra("title", channel.name)
            try {
                startActivity(intent)
                return
            } catch (e: ActivityNotFoundException) {
                // No app plays the stream: the app's own player takes it.
            }
        }
        lifecycleScope.launch { loadSearchResult(channel, range) }
    }

    /*
     * The groups of each result kind as their rows show them, and the items of the selected
     * group below (movies, series, channels, programs' channels and the selected channel's
     * programs). Setting one redraws its row.
     */
    var engineTypes: List<TextItem> = emptyList()
        set(value) {
            field = value
            showGroups(getBinding().moviesGrid, value)
        }

    var engineTypeDetails: List<CacheEntry> = emptyList()
        set(value) {
            field = value
            setSearchHistory(value)
        }

    var seriesResults: List<TextItem> = emptyList()
        set(value) {
            field = value
            showGroups(getBinding().seriesGrid, value)
        }

    var seriesDetails: List<SeriesForList> = emptyList()
        set(value) {
            field = value
            setSuggestions(value)
        }

    // The setter's JVM name leaves setGenreResults(List) to the function that Java callers fill genreView with.
    @set:JvmName("assignGenreResults")
    var genreResults: List<TextItem> = emptyList()
        set(value) {
            field = value
            showGroups(getBinding().channelsGrid, value)
        }

    @set:JvmName("assignRecyclerResults")
    var recyclerResults: List<ChannelForTvGuide> = emptyList()
        set(value) {
            field = value
            setRecyclerResults(value)
        }

    var recommendationsResults: List<TextItem> = emptyList()
        set(value) {
            field = value
            showGroups(getBinding().programsList, value)
        }

    var historyResults: List<ChannelForTvGuide> = emptyList()
        set(value) {
            field = value
            setGenreResults(value)
        }

    private fun showGroups(row: HorizontalGridView, groups: List<TextItem>) {
        (row.adapter as TextItemAdapter).items = groups
        row.adapter?.notifyDataSetChanged()
    }

    /** Shows the programs of [channel] (none selected: null) in the program grid. */
    fun setBestResult(channel: ChannelForTvGuide?, programs: List<ContentItem>) {
        val adapter = getBinding().programGrid.adapter as EpisodeAdapter3
        adapter.playbackInfo = channel
        adapter.items = programs
        adapter.notifyDataSetChanged()
    }

    private fun searchData(): SearchData? = viewModel.searchResults.currentValue as? SearchData

    /** Whether the last search found movies, series, channels, programs (in that order). */
    fun hasChannelResults(): Boolean = searchData()?.moviesMap?.isNotEmpty() == true

    fun hasCatchupResults(): Boolean = searchData()?.seriesMap?.isNotEmpty() == true

    fun hasSeriesResults(): Boolean = searchData()?.channelsMap?.isNotEmpty() == true

    fun hasMovieResults(): Boolean = searchData()?.programsData?.channelsMap?.isNotEmpty() == true

    companion object {
        @JvmField
        val propertyDelegates = arrayOf<ChainSlot>()

        @JvmField
        val delegatedProperties = propertyDelegates

        @JvmField
        val slots = propertyDelegates

        /** The screen for one search scope (SearchArgs: 1 all, 2 TV, 3 VOD). */
        @JvmStatic
        fun create(searchType: Int): SearchFragment {
            val fragment = SearchFragment()
            val arguments = Bundle()
            arguments.putParcelable("args", SearchArgs(searchType))
            fragment.arguments = arguments
            return fragment
        }

        /**
         * A found channel was clicked (TaskContinuation2 case 15): it plays, at the time of
         * [callback] when one is given (TvGuideUpdateLambda block 4); bit 2 of [mask] leaves
         * [callback] out (null).
         */
        @JvmStatic
        fun openSearch(fragment: SearchFragment, channel: ChannelForTvGuide, callback: ActionCallback?, mask: Int) {
            val range = if ((mask and 2) != 0) null else callback
            CoroutineLauncher.launch(fragment.lifecycleScope, null, 0, TvGuideUpdateLambda(channel, range, fragment, false, null, 4), 3)
        }

        /** Moves the screen to [state] as focus enters its rows ([up] when moving upwards). */
        @JvmStatic
        fun switchUiMode(fragment: SearchFragment, state: SearchFragmentState, up: Boolean, mask: Int) {
            fragment.applyUiMode(state, up, false, false)
        }

        @JvmStatic
        suspend fun animateUiMode(
            owner: SearchFragment,
            from: SearchFragmentState?,
            to: SearchFragmentState?,
            focus: Boolean,
            force: Boolean,
        ) {
            owner.applyUiMode(to ?: owner.currentSlot, true, focus, force)
        }

        /** A program card was clicked: its menu (play, record, remind, my list) for [channel]. */
        @JvmStatic
        fun bindResults(host: SearchFragment, view: View, channel: ChannelForTvGuide, item: Any?) {
            val viewModel = host.viewModel
            host.showContextMenu(
                view,
                viewModel.reminders.currentValue as Map<*, *>?,
                viewModel.myPrograms.currentValue as Map<*, *>?,
                viewModel.recordings.currentValue as Map<*, *>?,
                channel,
                item as ContentItem?,
                false,
            )
        }
    }
}
