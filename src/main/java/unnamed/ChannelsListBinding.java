package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ar.zalvilin.core.ui.view.DelayedProgressBar;
import ar.zalvilin.tv.base.ui.view.CustomTextView;
import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;

/**
 * Views of the player's channel list (layout004d): the loading spinner, the text shown when the
 * list is empty, the list's title and the channel grid. {@link PlayerChannelsBinder} builds it.
 */
public final class ChannelsListBinding implements ViewBinding {
    public final DelayedProgressBar loadingProgress;
    public final CustomTextView emptyView;
    public final CustomTextView titleView;
    public final CustomVerticalGridView channelsGrid;

    public ChannelsListBinding(DelayedProgressBar loadingProgress, CustomTextView emptyView, CustomTextView titleView,
            CustomVerticalGridView channelsGrid) {
        this.loadingProgress = loadingProgress;
        this.emptyView = emptyView;
        this.titleView = titleView;
        this.channelsGrid = channelsGrid;
    }

    /** The container of the list's views (the root), whose height the player's panel reads. */
    public ConstraintLayout getGroupsContainer() {
        return getRoot();
    }

    /** The layout's root, the ConstraintLayout that holds the grid. */
    @Override
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) channelsGrid.getParent();
    }
}
