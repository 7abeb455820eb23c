package unnamed;

/**
 * What the search screen shows: the search in progress, nothing found, or the results of one
 * kind in focus. {@link #index} is the position of that kind's rows from the top of the screen, so
 * comparing two indexes tells whether focus moved up or down.
 */
public enum SearchFragmentState {
    SEARCH_IN_PROGRESS(0),
    NO_RESULTS(0),
    RESULTS_MOVIES(1),
    RESULTS_SERIES(2),
    RESULTS_CHANNELS(3),
    RESULTS_PROGRAMS(4),
    RESULTS_CHANNELS_FOR_PROGRAMS(5);

    public final int index;

    SearchFragmentState(int index) {
        this.index = index;
    }
}
