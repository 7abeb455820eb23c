/*
 * View binding for a BrowseFrameLayout root that holds a CustomVerticalGridView; bind looks up the
 * grid by its resource id and wraps both views, and getRoot returns the frame.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.leanback.widget.BrowseFrameLayout;

import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;

import com.jkqyt.tivi.R;

public final class VerticalGridBinding implements ViewBinding {
    public final CustomVerticalGridView gridView;
    public final BrowseFrameLayout root;

    public VerticalGridBinding(BrowseFrameLayout root, CustomVerticalGridView gridView) {
        this.root = root;
        this.gridView = gridView;
    }

    /**
     * The passed view is cast to BrowseFrameLayout, so it must be the layout root; if the grid id
     * is not found, the error message names the id through getResourceName.
     */
    public static VerticalGridBinding bind(View view) {
        int id = R.id.id043d;
        CustomVerticalGridView gridView = ((CustomVerticalGridView) ViewFinder.findView(view, id));
        if (gridView != null) {
            return new VerticalGridBinding((BrowseFrameLayout) view, gridView);
        }
        Errors.throwMissing("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public BrowseFrameLayout getRoot() {
        return root;
    }
}
