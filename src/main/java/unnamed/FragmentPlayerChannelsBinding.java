/*
 * Binds the player's channel panels layout: bind looks up eight child views by id under a root, in
 * a fixed order, and returns a binding that holds them, with the root cast to BrowseFrameLayout.
 * Four of the views are fragment containers for the panels, one is a BrowseFrameLayout and three
 * are plain views. The first missing view ends the search, and its resource name goes into the
 * message given to Errors.fail. The fields are final, so a binding keeps the views it was made
 * with.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.leanback.widget.BrowseFrameLayout;

import com.jkqyt.tivi.R;

/**
 * The player's channel panels: groups, channels, programs and program info containers, the
 * programs background, the overlays and the frame that routes focus between them.
 */
public final class FragmentPlayerChannelsBinding implements ViewBinding {
    public final BrowseFrameLayout rootView;
    public final FragmentContainerView channelsPanel;
    public final BrowseFrameLayout focusFrame;
    public final FragmentContainerView groupsPanel;
    public final View guideOverlay;
    public final View overlayView;
    public final FragmentContainerView programInfoPanel;
    public final View programsBackground;
    public final FragmentContainerView programsPanel;

    /**
     * Four parameters are FragmentContainerView, three are plain View and two are
     * BrowseFrameLayout, so swapping two of one type still compiles but binds the wrong views;
     * bind passes them in this order.
     */
    public FragmentPlayerChannelsBinding(BrowseFrameLayout rootView, FragmentContainerView channelsPanel, BrowseFrameLayout focusFrame, FragmentContainerView groupsPanel, View guideOverlay, View overlayView, FragmentContainerView programInfoPanel, View programsBackground, FragmentContainerView programsPanel) {
        this.rootView = rootView;
        this.channelsPanel = channelsPanel;
        this.focusFrame = focusFrame;
        this.groupsPanel = groupsPanel;
        this.guideOverlay = guideOverlay;
        this.overlayView = overlayView;
        this.programInfoPanel = programInfoPanel;
        this.programsBackground = programsBackground;
        this.programsPanel = programsPanel;
    }

    /** Looks up every view of R.layout.layout004c under the given root; a missing one is reported by its id. */
    public static FragmentPlayerChannelsBinding bind(View view) {
        // Before each lookup, id is set to that view's id, so when a lookup yields null the
        // failure message names it; with the first three views found and guide_overlay missing,
        // the message names R.id.guide_overlay.
        int id = R.id.id00ea;
        FragmentContainerView channelsPanel = (FragmentContainerView) ViewFinder.findView(view, R.id.id00ea);
        if (channelsPanel != null) {
            id = R.id.focus_frame;
            BrowseFrameLayout focusFrame = (BrowseFrameLayout) ViewFinder.findView(view, R.id.focus_frame);
            if (focusFrame != null) {
                id = R.id.id00e8;
                FragmentContainerView groupsPanel = (FragmentContainerView) ViewFinder.findView(view, R.id.id00e8);
                if (groupsPanel != null) {
                    id = R.id.guide_overlay;
                    View guideOverlay = ViewFinder.findView(view, R.id.guide_overlay);
                    if (guideOverlay != null) {
                        id = R.id.overlay_view;
                        View overlayView = ViewFinder.findView(view, R.id.overlay_view);
                        if (overlayView != null) {
                            id = R.id.id00ec;
                            FragmentContainerView programInfoPanel = (FragmentContainerView) ViewFinder.findView(view, R.id.id00ec);
                            if (programInfoPanel != null) {
                                id = R.id.programs_background;
                                View programsBackground = ViewFinder.findView(view, R.id.programs_background);
                                if (programsBackground != null) {
                                    id = R.id.id00ed;
                                    FragmentContainerView programsPanel = (FragmentContainerView) ViewFinder.findView(view, R.id.id00ed);
                                    if (programsPanel != null) {
                                        // Reached only when all eight lookups succeed; the root
                                        // itself is not looked up but cast, and the cast fails for
                                        // a root of another type.
                                        return new FragmentPlayerChannelsBinding((BrowseFrameLayout) view, channelsPanel, focusFrame, groupsPanel, guideOverlay, overlayView, programInfoPanel, programsBackground, programsPanel);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Errors.fail gets the resource name of the first missing view; if it returns, bind
        // returns null.
        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public BrowseFrameLayout getRoot() {
        return rootView;
    }
}
