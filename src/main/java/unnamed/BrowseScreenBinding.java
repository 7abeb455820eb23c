package unnamed;

import androidx.viewbinding.ViewBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.leanback.widget.BrowseFrameLayout;

import ar.zalvilin.tv.base.ui.view.CircleButton;
import ar.zalvilin.tv.base.ui.view.CustomTextView;
import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;

/**
 * Holds views that were already inflated and does no null checks.
 */
public final class BrowseScreenBinding implements ViewBinding {
    public final BrowseFrameLayout browseFrame;
    public final CircleButton circleButton;
    public final FragmentContainerView fragmentContainer;
    public final ConstraintLayout rootLayout;
    public final CustomTextView titleView;
    public final CustomTextView subtitleView;
    public final CustomVerticalGridView rowsGrid;
    public final CustomVerticalGridView secondaryGrid;

    /**
     * The two text views share a type, and so do the two grids. Swapping either pair still
     * compiles but wires the wrong views, so argument order matters.
     */
    public BrowseScreenBinding(BrowseFrameLayout browseFrame, CircleButton circleButton,
                               FragmentContainerView fragmentContainer, ConstraintLayout rootLayout,
                               CustomTextView titleView, CustomTextView subtitleView,
                               CustomVerticalGridView rowsGrid, CustomVerticalGridView secondaryGrid) {
        this.browseFrame = browseFrame;
        this.circleButton = circleButton;
        this.fragmentContainer = fragmentContainer;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.rowsGrid = rowsGrid;
        this.secondaryGrid = secondaryGrid;
    }

    @Override
    public BrowseFrameLayout getRoot() {
        return browseFrame;
    }
}
