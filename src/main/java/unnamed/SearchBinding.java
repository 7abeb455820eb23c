package unnamed;

import androidx.viewbinding.ViewBinding;

import androidx.fragment.app.FragmentContainerView;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.SearchBar;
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
    public final CustomConstraintLayout rootView;
    public final CircleButton firstButton;
    public final CircleButton secondButton;
    public final FragmentContainerView fragmentContainer;
    public final HorizontalGridView firstRow;
    public final HorizontalGridView secondRow;
    public final HorizontalGridView thirdRow;
    public final HorizontalGridView fourthRow;
    public final HorizontalGridView fifthRow;
    public final HorizontalGridView sixthRow;
    public final HorizontalGridView seventhRow;
    public final DelayedProgressBar progressBar;
    public final SearchBar searchBar;
    public final CustomTextView firstText;
    public final CustomTextView secondText;
    public final CustomTextView thirdText;
    public final CustomTextView fourthText;
    public final CustomTextView fifthText;
    public final CustomTextView sixthText;
    public final CustomTextView seventhText;
    public final VerticalGridView firstGrid;
    public final CustomVerticalGridView customGrid;
    public final VerticalGridView secondGrid;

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
    }

    @Override
    public CustomConstraintLayout getRoot() {
        return rootView;
    }
}
