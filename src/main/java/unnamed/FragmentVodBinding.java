package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;

import ar.zalvilin.tv.base.ui.view.CustomTextView;
import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;

import com.jkqyt.tivi.R;

/**
 * Views of the VOD browser (fragment_vod): the category grid, the container of the content
 * fragment beside it, and the text shown when there is nothing to list. The root frame routes
 * focus between the two.
 */
public final class FragmentVodBinding implements ViewBinding {
    public final BrowseFrameLayout rowsView;
    public final CustomVerticalGridView verticalGrid;
    public final FragmentContainerView fragmentContainer;
    public final CustomTextView emptyText;

    public FragmentVodBinding(BrowseFrameLayout rowsView, CustomVerticalGridView verticalGrid,
            FragmentContainerView fragmentContainer, CustomTextView emptyText) {
        this.rowsView = rowsView;
        this.verticalGrid = verticalGrid;
        this.fragmentContainer = fragmentContainer;
        this.emptyText = emptyText;
    }

    @Override
    public BrowseFrameLayout getRoot() {
        return rowsView;
    }

    /** Fails naming the first view that the layout lacks. */
    public static FragmentVodBinding bind(View rootView) {
        int id = R.id.vod_grid;
        CustomVerticalGridView grid = ViewFinder.findView(rootView, id);
        if (grid != null) {
            id = R.id.fragment_container;
            FragmentContainerView container = ViewFinder.findView(rootView, id);
            if (container != null) {
                id = R.id.vod_empty;
                CustomTextView empty = ViewFinder.findView(rootView, id);
                if (empty != null) {
                    return new FragmentVodBinding((BrowseFrameLayout) rootView, grid, container, empty);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
