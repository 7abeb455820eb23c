/*
 * Holds the TV guide screen's views: the BrowseFrameLayout root, three FragmentContainerViews and
 * a loading indicator. It looks nothing up itself, so each reference is whatever its constructor
 * was given.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.leanback.widget.BrowseFrameLayout;

/**
 * The TV guide screen: body, categories and controls containers and the loading indicator. Built
 * by TvGuideBindingFactory.
 */
public final class TvGuideBinding implements ViewBinding {
    public final BrowseFrameLayout rootView;
    public final FragmentContainerView bodyContainer;
    public final FragmentContainerView categoriesContainer;
    public final FragmentContainerView controlsList;
    /**
     * Typed as a plain View, so any kind of view can serve as the indicator.
     */
    public final View loadingIndicator;

    public TvGuideBinding(BrowseFrameLayout rootView, FragmentContainerView bodyContainer,
            FragmentContainerView categoriesContainer, FragmentContainerView controlsList,
            View loadingIndicator) {
        this.rootView = rootView;
        this.bodyContainer = bodyContainer;
        this.categoriesContainer = categoriesContainer;
        this.controlsList = controlsList;
        this.loadingIndicator = loadingIndicator;
    }

    /**
     * Returns BrowseFrameLayout rather than View, so callers get the frame without a cast.
     */
    @Override
    public BrowseFrameLayout getRoot() {
        return rootView;
    }
}
