/*
 * Holds the ten views of the recordings layout, the root frame plus nine children, and builds them
 * from an inflated root. bind looks the nine children up in a fixed order, each nested under the
 * previous success, and reuses one id variable so a failed lookup can be reported by name. The
 * first missing view stops the chain, so later views are never looked up. getRoot returns the root
 * frame, which bind casts rather than finds.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.leanback.widget.BrowseFrameLayout;

import ar.zalvilin.tv.base.ui.view.CircleButton;
import ar.zalvilin.tv.base.ui.view.CustomTextView;
import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;

import com.jkqyt.tivi.R;

/**
 * The recordings screen (layout0051). bind looks every view up and reports the first one missing.
 */
public final class FragmentRecordingsBinding implements ViewBinding {
    public final BrowseFrameLayout browseFrame;
    public final CircleButton actionButton;
    public final FragmentContainerView fragmentContainer;
    /**
     * rootLayout is a ConstraintLayout found inside the root frame, not the root itself; getRoot
     * never returns it.
     */
    public final ConstraintLayout rootLayout;
    public final CustomTextView titleView;
    public final CustomTextView subtitleView;
    public final CustomVerticalGridView rowsGrid;
    public final CustomVerticalGridView secondaryGrid;
    /**
     * Found under recordings_panel and typed as a plain View, so any view class at that id binds.
     */
    public final View emptyView;
    /**
     * Found under recordings_none, also as a plain View.
     */
    public final View noRecordingsView;

    /**
     * The two text views share a type, and so do the two grids. Swapping either pair still
     * compiles but wires the wrong views, so argument order matters.
     */
    public FragmentRecordingsBinding(BrowseFrameLayout browseFrame, CircleButton actionButton,
                               FragmentContainerView fragmentContainer, ConstraintLayout rootLayout,
                               CustomTextView titleView, CustomTextView subtitleView,
                               CustomVerticalGridView rowsGrid, CustomVerticalGridView secondaryGrid,
                               View emptyView, View noRecordingsView) {
        this.browseFrame = browseFrame;
        this.actionButton = actionButton;
        this.fragmentContainer = fragmentContainer;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.rowsGrid = rowsGrid;
        this.secondaryGrid = secondaryGrid;
        this.emptyView = emptyView;
        this.noRecordingsView = noRecordingsView;
    }

    /** Looks up every view of R.layout.layout0051 under the given root; a missing one is reported by its id. */
    public static FragmentRecordingsBinding bind(View view) {
        // Each id is set before its lookup, so if that lookup returns null, id still names the
        // view for the failure message.
        int id = R.id.recordings_action;
        CircleButton actionButton = ViewFinder.findView(view, id);
        if (actionButton != null) {
            id = R.id.recordings_container;
            FragmentContainerView fragmentContainer = ViewFinder.findView(view, id);
            if (fragmentContainer != null) {
                id = R.id.recordings_layout;
                ConstraintLayout rootLayout = ViewFinder.findView(view, id);
                if (rootLayout != null) {
                    id = R.id.recordings_title;
                    CustomTextView titleView = ViewFinder.findView(view, id);
                    if (titleView != null) {
                        id = R.id.recordings_subtitle;
                        CustomTextView subtitleView = ViewFinder.findView(view, id);
                        if (subtitleView != null) {
                            id = R.id.recordings_rows;
                            // rowsGrid and secondaryGrid share a type and are told apart only by
                            // id: recordings_rows first, then recordings_grid.
                            CustomVerticalGridView rowsGrid = ViewFinder.findView(view, id);
                            if (rowsGrid != null) {
                                id = R.id.recordings_grid;
                                CustomVerticalGridView secondaryGrid = ViewFinder.findView(view, id);
                                if (secondaryGrid != null) {
                                    id = R.id.recordings_panel;
                                    View emptyView = ViewFinder.findView(view, id);
                                    if (emptyView != null) {
                                        id = R.id.recordings_none;
                                        View noRecordingsView = ViewFinder.findView(view, id);
                                        if (noRecordingsView != null) {
                                            // The root itself becomes browseFrame; a root that is
                                            // not a BrowseFrameLayout throws ClassCastException
                                            // here, after all nine children were found.
                                            return new FragmentRecordingsBinding((BrowseFrameLayout) view, actionButton,
                                                    fragmentContainer, rootLayout, titleView, subtitleView, rowsGrid,
                                                    secondaryGrid, emptyView, noRecordingsView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a lookup returned null; the resource name of that view's id
        // goes into the message.
        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public BrowseFrameLayout getRoot() {
        // Returns the root that bind was given, typed as a BrowseFrameLayout.
        return browseFrame;
    }
}
