/*
 * Holds the search screen's views, handed in once through the constructor and never changed, since
 * every field is final. Each view is stored under a primary field named by its position (first to
 * seventh row, first to seventh text, the grids, buttons, bar and container) and again under
 * several other names. The other names are only references to those same view objects, so a call
 * through any of them acts on one shared view. The constructor is the only place where the names
 * are tied to the views, and the search bar's text field is the one view it looks up itself.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import androidx.fragment.app.FragmentContainerView;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.SearchEditText;
import androidx.leanback.widget.VerticalGridView;

import ar.zalvilin.core.ui.view.CustomConstraintLayout;
import ar.zalvilin.core.ui.view.DelayedProgressBar;
import ar.zalvilin.tv.base.ui.view.CircleButton;
import ar.zalvilin.tv.base.ui.view.CustomTextView;
import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;

/**
 * The search screen: buttons, the search bar, the result rows and grids, their titles and the
 * progress bar. Built by SearchBindingFunction; every field is final and set once.
 */
public final class SearchBinding implements ViewBinding {
    /**
     * The layout's top view, which getRoot hands back to the code that attaches the screen.
     */
    public final CustomConstraintLayout rootView;
    public final CircleButton firstButton;
    public final CircleButton secondButton;
    public final FragmentContainerView fragmentContainer;
    /**
     * The seven horizontal rows, from top to bottom, that the names below point at in groups.
     */
    public final HorizontalGridView firstRow;
    public final HorizontalGridView secondRow;
    public final HorizontalGridView thirdRow;
    public final HorizontalGridView fourthRow;
    public final HorizontalGridView fifthRow;
    public final HorizontalGridView sixthRow;
    public final HorizontalGridView seventhRow;
    /**
     * Shown while a search is running, under its other name statusView.
     */
    public final DelayedProgressBar progressBar;
    public final SearchBar searchBar;
    public final CustomTextView firstText;
    public final CustomTextView secondText;
    public final CustomTextView thirdText;
    public final CustomTextView fourthText;
    public final CustomTextView fifthText;
    public final CustomTextView sixthText;
    public final CustomTextView seventhText;
    /**
     * The three vertical grids; customGrid keeps its own view type, so its other names are typed
     * to match it.
     */
    public final VerticalGridView firstGrid;
    public final CustomVerticalGridView customGrid;
    public final VerticalGridView secondGrid;

    /*
     * The callers of the search screen read its views under the names below. The odd rows list
     * the result groups of movies, series, channels and (seventh) programs; rows 2, 4 and 6 the
     * movies, series and channels of the selected group. The first grid lists the channels with
     * programs in the selected group, the custom grid their programs and the container the program
     * info; the second grid is the two-column movie grid. Texts 5-7 are the "nothing found" line,
     * the movie grid's empty line and the hint under the buttons.
     */
    public final HorizontalGridView movieRow;
    public final HorizontalGridView moviesRow;
    public final HorizontalGridView moviesGrid;
    public final HorizontalGridView searchBox;
    public final HorizontalGridView movieHeader;
    public final HorizontalGridView historyView;
    public final HorizontalGridView historyRow;
    public final HorizontalGridView moviesContainer;
    public final HorizontalGridView searchButton;
    public final HorizontalGridView firstResultsList;
    public final HorizontalGridView seriesRow;
    public final HorizontalGridView seriesGrid;
    public final HorizontalGridView voiceButton;
    public final HorizontalGridView seriesHeader;
    public final HorizontalGridView suggestionsView;
    public final HorizontalGridView seriesContainer;
    public final HorizontalGridView catchupRow;
    public final HorizontalGridView clearButton;
    public final HorizontalGridView secondResultsList;
    public final HorizontalGridView channelRow;
    public final HorizontalGridView channelsRow;
    public final HorizontalGridView channelsGrid;
    public final HorizontalGridView filterButton;
    public final HorizontalGridView channelHeader;
    public final HorizontalGridView resultsView;
    public final HorizontalGridView layoutRoot;
    public final HorizontalGridView recommendationsRow;
    public final HorizontalGridView tabButton;
    public final HorizontalGridView thirdResultsList;
    public final HorizontalGridView programRow;
    public final HorizontalGridView programsRow;
    public final HorizontalGridView programsList;
    public final VerticalGridView programList;
    public final VerticalGridView genreView;
    public final VerticalGridView genresRow;
    public final VerticalGridView programsContainer;
    public final VerticalGridView resultsGrid;
    public final VerticalGridView fourthResultsList;
    public final CustomVerticalGridView programGrid;
    public final CustomVerticalGridView programsGrid;
    public final CustomVerticalGridView instantRow;
    public final CustomVerticalGridView fifthResultsList;
    public final VerticalGridView movieGrid;
    public final FragmentContainerView programsHost;
    public final SearchBar searchInput;
    /** The search bar's text field, inside the bar. */
    public final SearchEditText searchField;
    public final DelayedProgressBar statusView;
    public final CustomTextView emptyView;
    public final CustomTextView movieEmptyView;
    public final CustomTextView extraView;

    /**
     * Every argument is stored as given, with no null check, except searchBar. The searchBar
     * argument is read at once to find its text field, so it must not be null.
     */
    public SearchBinding(CustomConstraintLayout rootView, CircleButton firstButton, CircleButton secondButton,
            FragmentContainerView fragmentContainer, HorizontalGridView firstRow, HorizontalGridView
            secondRow, HorizontalGridView thirdRow, HorizontalGridView fourthRow, HorizontalGridView
            fifthRow, HorizontalGridView sixthRow, HorizontalGridView seventhRow, DelayedProgressBar
            progressBar, SearchBar searchBar, CustomTextView firstText, CustomTextView secondText,
            CustomTextView thirdText, CustomTextView fourthText, CustomTextView fifthText, CustomTextView
            sixthText, CustomTextView seventhText, VerticalGridView firstGrid, CustomVerticalGridView
            customGrid, VerticalGridView secondGrid) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.fragmentContainer = fragmentContainer;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.seventhRow = seventhRow;
        this.progressBar = progressBar;
        this.searchBar = searchBar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.firstGrid = firstGrid;
        this.customGrid = customGrid;
        this.secondGrid = secondGrid;
        // Java assigns a chain from right to left, so each field in one statement ends up holding
        // the same view as the last name in it. For example, movieRow, moviesRow, moviesGrid and
        // searchBox all hold firstRow. Final fields must be set exactly once here, so moving a
        // name to another view means taking it out of one chain and adding it to another.
        this.movieRow = this.moviesRow = this.moviesGrid = this.searchBox = firstRow;
        this.movieHeader = this.historyView = this.historyRow = this.moviesContainer = this.searchButton = this.firstResultsList = secondRow;
        this.seriesRow = this.seriesGrid = this.voiceButton = thirdRow;
        this.seriesHeader = this.suggestionsView = this.seriesContainer = this.catchupRow = this.clearButton = this.secondResultsList = fourthRow;
        this.channelRow = this.channelsRow = this.channelsGrid = this.filterButton = fifthRow;
        this.channelHeader = this.resultsView = this.layoutRoot = this.recommendationsRow = this.tabButton = this.thirdResultsList = sixthRow;
        this.programRow = this.programsRow = this.programsList = seventhRow;
        // These names hold firstGrid and are typed VerticalGridView. A name moved to customGrid's
        // chain would need the CustomVerticalGridView type for the assignment to compile.
        this.programList = this.genreView = this.genresRow = this.programsContainer = this.resultsGrid = this.fourthResultsList = firstGrid;
        this.programGrid = this.programsGrid = this.instantRow = this.fifthResultsList = customGrid;
        this.movieGrid = secondGrid;
        this.programsHost = fragmentContainer;
        this.searchInput = searchBar;
        // Looks for the leanback editor id only inside the bar's own views. findViewById returns
        // null when that id is absent, and the cast lets null through, so searchField would then
        // be null, not an error.
        this.searchField = (SearchEditText) searchBar.findViewById(androidx.leanback.R.id.lb_search_text_editor);
        this.statusView = progressBar;
        // The texts at positions five, six and seven get these names, and the other texts keep
        // only their positional names.
        this.emptyView = fifthText;
        this.movieEmptyView = sixthText;
        this.extraView = seventhText;
    }

    /**
     * ViewBinding's root, narrowed to the layout's own type so that callers need no cast.
     */
    @Override
    public CustomConstraintLayout getRoot() {
        return rootView;
    }
}
