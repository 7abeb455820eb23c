package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.leanback.widget.BrowseFrameLayout;

import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;

import com.jkqyt.tivi.R;

/**
 * The episodes screen and its grid.
 */
public final class FragmentEpisodesBinding implements ViewBinding {
    public final BrowseFrameLayout rootView;
    public final CustomVerticalGridView gridView;

    public FragmentEpisodesBinding(BrowseFrameLayout rootView, CustomVerticalGridView gridView) {
        this.rootView = rootView;
        this.gridView = gridView;
    }

    /** Looks up every view of R.layout.layout0047 under the given root; a missing one is reported by its id. */
    public static FragmentEpisodesBinding bind(View view) {
        int id = R.id.episodes_grid;
        CustomVerticalGridView gridView = (CustomVerticalGridView) ViewFinder.findView(view, R.id.episodes_grid);
        if (gridView != null) {
            return new FragmentEpisodesBinding((BrowseFrameLayout) view, gridView);
        }
        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public BrowseFrameLayout getRoot() {
        return rootView;
    }
}
