package unnamed

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

/**
 * Runs one of the search screen's delayed tasks, chosen by [variant]: `0` waits two minutes and
 * then cancels the pending transactions if this fragment is still the current one, `1` lifts the
 * focus suppression after a short delay, and any other value updates the search UI state and
 * redraws the search result rows.
 */
suspend fun SearchFragment.searchResultsRefresher(variant: Int) {
    when (variant) {
        0 -> {
            delay(120_000L.milliseconds)
            // Two minutes later, cancels only if this fragment is still active and still the
            // current one, so a screen left in the meantime is not affected.
            // The activity's screens are closed back to what plays (reading to check).
            val mainActivity = activity as? ar.zalvilin.tv.ui.MainActivity
            if (isPlaybackActive(false) && mainActivity?.getCurrentFragment() === this) {
                mainActivity.clearFragments(false)
            }
        }
        /* Remove suppressed focus. */
        1 -> {
            delay(500.milliseconds)
            suppressFocus = false
        }
        /* Search updated. */
        else -> {
            retryWithDelay { }
            // Each source falls back to empty when the state is not SearchData.
            val movieResults = (viewModel.searchState.value as? SearchData)?.moviesMap.orEmpty()
            val seriesMatches = (viewModel.searchState.value as? SearchData)?.seriesMap.orEmpty()
            val liveChannels = (viewModel.searchState.value as? SearchData)?.channelsMap.orEmpty()
            val livePrograms =
                (viewModel.searchState.value as? SearchData)?.programsData ?: ProgramsData.EMPTY
            val livePrograms2 = livePrograms.channelsMap

            val actualUiMode =
                when {
                    // When idle, the input is not focused and a key was pressed, the current mode
                    // is applied again and null skips the mode switch and the row reset below.
                    uiMode != SearchFragmentState.SEARCH_IN_PROGRESS &&
                        !getBinding().searchInput.hasFocus() &&
                        keyPressed -> {
                        applyUiMode(uiMode, false, false, true)
                        null
                    }

                    else ->
                        when {
                            // Priority is movies, series, channels, programs; NO_RESULTS only once
                            // the search is completed, otherwise null keeps the mode while results
                            // may still arrive.
                            movieResults.isNotEmpty() -> SearchFragmentState.RESULTS_MOVIES
                            seriesMatches.isNotEmpty() -> SearchFragmentState.RESULTS_SERIES
                            liveChannels.isNotEmpty() -> SearchFragmentState.RESULTS_CHANNELS
                            livePrograms2.isNotEmpty() -> SearchFragmentState.RESULTS_PROGRAMS
                            (viewModel.searchState.value as? SearchData)?.isSearchCompleted == true ->
                                SearchFragmentState.NO_RESULTS
                            else -> null
                        }
                }

            if (actualUiMode != null) {
                // Read before applyUiMode, which may change uiMode.
                val currentMode = uiMode
                // && binds tighter than ||: the flag is searchPending, or a mode change while the
                // input lacks focus.
                applyUiMode(
                    actualUiMode,
                    false,
                    searchPending || actualUiMode != currentMode &&
                        !getBinding().searchInput.hasFocus(),
                    true,
                )
                /* Position the rows at the start. */
                getBinding().run {
                    moviesRow.selectedPosition = 0
                    seriesRow.selectedPosition = 0
                    channelsRow.selectedPosition = 0
                    programsRow.selectedPosition = 0
                    genresRow.selectedPosition = 0
                    recommendationsRow.selectedPosition = 0
                    historyRow.selectedPosition = 0
                    catchupRow.selectedPosition = 0
                    instantRow.selectedPosition = 0
                }

                // Cleared only when a mode was applied, so a pending search survives updates that
                // yield none.
                searchPending = false
            }

            if (hasChannelResults()) {
                engineTypes =
                    movieResults.entries.map { (id, movies) ->
                        TextItem(id, movies.first().name)
                    }
            } else {
                engineTypes = emptyList()
                engineTypeDetails = emptyList()
            }
            if (hasCatchupResults()) {
                seriesResults =
                    seriesMatches.entries.map { (id, series) ->
                        TextItem(id, series.first().name)
                    }
            } else {
                seriesResults = emptyList()
                seriesDetails = emptyList()
            }
            if (hasSeriesResults()) {
                genreResults =
                    liveChannels.entries.map { (id, channels) ->
                        TextItem(id, channels.first().name)
                    }
            } else {
                genreResults = emptyList()
                recyclerResults = emptyList()
            }
            if (hasMovieResults()) {
                recommendationsResults =
                    livePrograms2.entries.map { (id, channels) ->
                        TextItem(id, channels.first().name)
                    }
            } else {
                recommendationsResults = emptyList()
                historyResults = emptyList()
                setBestResult(null, emptyList())
            }
        }
    }
}

/** [searchResultsRefresher] in the form StepInvoker launches it: the screen, completion, variant. */
class SearchResultsRefresher(
    private val fragment: SearchFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val variant: Int,
) : ScopeBlock() {

    override suspend fun run(scope: kotlinx.coroutines.CoroutineScope): Any? {
        fragment.searchResultsRefresher(variant)
        return Unit
    }
}
