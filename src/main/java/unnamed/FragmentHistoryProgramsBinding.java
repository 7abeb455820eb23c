/*
 * Binds the history programs layout: bind looks up six child views by id under a root, in a fixed
 * order, and returns a binding that holds them, with the root itself cast to BrowseFrameLayout.
 * The first missing view stops the search, and its resource name goes into the message passed to
 * Errors.fail. All fields are final, so a binding keeps the views it was built with.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.leanback.widget.BrowseFrameLayout;

import ar.zalvilin.tv.base.ui.view.CustomTextView;
import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;

import com.jkqyt.tivi.R;

/**
 * The history programs screen: its header with subtitle and progress, and the program grid.
 */
public final class FragmentHistoryProgramsBinding implements ViewBinding {
    public final BrowseFrameLayout rootView;
    public final BrowseFrameLayout container;
    public final CustomVerticalGridView grid;
    public final View header;
    public final View progress;
    public final CustomTextView subtitle;
    /** Shown instead of the list while the history is empty. */
    public final CustomTextView emptyView;

    /**
     * Pairs of parameters share a type (rootView and container, header and progress, subtitle and
     * emptyView), so swapping them still compiles but binds the wrong views.
     */
    public FragmentHistoryProgramsBinding(BrowseFrameLayout rootView, BrowseFrameLayout container, CustomVerticalGridView grid, View header, View progress, CustomTextView subtitle, CustomTextView emptyView) {
        this.rootView = rootView;
        this.container = container;
        this.grid = grid;
        this.header = header;
        this.progress = progress;
        this.subtitle = subtitle;
        this.emptyView = emptyView;
    }

    /** Looks up every view of R.layout.layout0048 under the given root; a missing one is reported by its id. */
    public static FragmentHistoryProgramsBinding bind(View view) {
        // Before each lookup, id is set to that view's id, so a null result leaves id naming the
        // missing view; with container and grid found but no header, the message names
        // R.id.history_header.
        int id = R.id.history_container;
        BrowseFrameLayout container = (BrowseFrameLayout) ViewFinder.findView(view, R.id.history_container);
        if (container != null) {
            id = R.id.history_grid;
            CustomVerticalGridView grid = (CustomVerticalGridView) ViewFinder.findView(view, R.id.history_grid);
            if (grid != null) {
                id = R.id.history_header;
                View header = ViewFinder.findView(view, R.id.history_header);
                if (header != null) {
                    id = R.id.history_progress;
                    View progress = ViewFinder.findView(view, R.id.history_progress);
                    if (progress != null) {
                        id = R.id.history_subtitle;
                        CustomTextView subtitle = (CustomTextView) ViewFinder.findView(view, R.id.history_subtitle);
                        if (subtitle != null) {
                            id = R.id.history_empty;
                            CustomTextView emptyView = (CustomTextView) ViewFinder.findView(view, R.id.history_empty);
                            if (emptyView != null) {
                                // Reached only when all six lookups find a view; the root is cast
                                // rather than looked up, and the cast fails for a root of another
                                // type.
                                return new FragmentHistoryProgramsBinding((BrowseFrameLayout) view, container, grid, header, progress, subtitle, emptyView);
                            }
                        }
                    }
                }
            }
        }
        // If Errors.fail returns, bind returns null.
        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public BrowseFrameLayout getRoot() {
        return rootView;
    }
}
