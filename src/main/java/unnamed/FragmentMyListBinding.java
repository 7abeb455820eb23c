package unnamed;

import androidx.viewbinding.ViewBinding;

import androidx.fragment.app.FragmentContainerView;
import androidx.leanback.widget.BrowseFrameLayout;

import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;

/**
 * The "my list" screen: its root, a fragment container and the grid. Built by
 * MyListBindingFactory.
 */
public final class FragmentMyListBinding implements ViewBinding {
    public final BrowseFrameLayout rootView;
    public final FragmentContainerView fragmentContainer;
    public final CustomVerticalGridView gridView;
    /** The section list, the name the list's selection listener reads it under. */
    public final CustomVerticalGridView sections;

    public FragmentMyListBinding(BrowseFrameLayout rootView, FragmentContainerView fragmentContainer,
            CustomVerticalGridView gridView) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.gridView = gridView;
        this.sections = gridView;
    }

    @Override
    public BrowseFrameLayout getRoot() {
        return rootView;
    }
}
