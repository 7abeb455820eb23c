package unnamed;

import androidx.fragment.app.FragmentContainerView;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;

import ar.zalvilin.tv.base.ui.view.DimBackgroundView;

/**
 * Views of a sliding panel screen (layout0055): the dimmed background behind the panel and the
 * container of the panel's fragment. The root frame is also named gridView by the screen, which
 * routes child focus through it. {@link FragmentSlidingBinder} builds it.
 */
public final class FragmentSlidingBinding implements ViewBinding {
    public final BrowseFrameLayout root;
    public final BrowseFrameLayout gridView;
    public final FragmentContainerView content;
    public final DimBackgroundView dimBackground;

    public FragmentSlidingBinding(BrowseFrameLayout root, FragmentContainerView content, DimBackgroundView dimBackground) {
        this.root = root;
        this.gridView = root;
        this.content = content;
        this.dimBackground = dimBackground;
    }

    @Override
    public BrowseFrameLayout getRoot() {
        return root;
    }
}
