package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import ar.zalvilin.core.ui.view.CustomConstraintLayout;
import ar.zalvilin.tv.base.ui.view.CustomTextClock;
import ar.zalvilin.tv.base.ui.view.CustomTextView;
import ar.zalvilin.tv.base.ui.view.DimBackgroundView;
import ar.zalvilin.tv.base.ui.view.FloatingMenu;

/**
 * Holds the views of the main layout, each passed in whole by the caller. Every field is final, so
 * the set of views is fixed once the binding is built.
 */
public final class MainLayoutBinding implements ViewBinding {

    @NonNull
    public final CustomConstraintLayout rootLayout;

    @NonNull
    public final FragmentContainerView epgContainer;

    @NonNull
    public final FragmentContainerView guideContainer;

    @NonNull
    public final FragmentContainerView searchContainer;

    @NonNull
    public final FragmentContainerView settingsContainer;

    @NonNull
    public final FragmentContainerView liveContainer;

    @NonNull
    public final FragmentContainerView vodContainer;

    @NonNull
    public final FragmentContainerView seriesContainer;

    @NonNull
    public final FragmentContainerView overlayContainer;

    @NonNull
    public final FragmentContainerView menuContainer;

    @NonNull
    public final DimBackgroundView dimBackground;

    @NonNull
    public final FloatingMenu floatingMenu;

    /**
     * startClock and endClock share one clock type. The divider is held only as a plain View, so
     * only base View calls apply to it.
     */
    @NonNull
    public final CustomTextClock startClock;

    @NonNull
    public final View divider;

    @NonNull
    public final CustomTextClock endClock;

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final CustomTextView subtitleText;

    public MainLayoutBinding(
            @NonNull final CustomConstraintLayout rootLayout,
            @NonNull final FragmentContainerView epgContainer,
            @NonNull final FragmentContainerView guideContainer,
            @NonNull final FragmentContainerView searchContainer,
            @NonNull final FragmentContainerView settingsContainer,
            @NonNull final FragmentContainerView liveContainer,
            @NonNull final FragmentContainerView vodContainer,
            @NonNull final FragmentContainerView seriesContainer,
            @NonNull final FragmentContainerView overlayContainer,
            @NonNull final FragmentContainerView menuContainer,
            @NonNull final DimBackgroundView dimBackground,
            @NonNull final FloatingMenu floatingMenu,
            @NonNull final CustomTextClock startClock,
            @NonNull final View divider,
            @NonNull final CustomTextClock endClock,
            @NonNull final CustomTextView titleText,
            @NonNull final CustomTextView subtitleText
    ) {
        this.rootLayout = rootLayout;
        this.epgContainer = epgContainer;
        this.guideContainer = guideContainer;
        this.searchContainer = searchContainer;
        this.settingsContainer = settingsContainer;
        this.liveContainer = liveContainer;
        this.vodContainer = vodContainer;
        this.seriesContainer = seriesContainer;
        this.overlayContainer = overlayContainer;
        this.menuContainer = menuContainer;
        this.dimBackground = dimBackground;
        this.floatingMenu = floatingMenu;
        this.startClock = startClock;
        this.divider = divider;
        this.endClock = endClock;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Always returns the same rootLayout that was given to the constructor.
     */
    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return rootLayout;
    }

}
