package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.leanback.widget.BrowseFrameLayout;

import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;

import com.jkqyt.tivi.R;

/**
 * The "My programs" screen (PlaybackRepository): the details pane of the selected programme, the
 * programme grid inside its content view, and the text shown when no programme is kept; the
 * button above the details pane is where focus goes up or toward the end from the grid
 * (TypedWrapper2's focus case names it previousButton, as the reminders screen's search button).
 */
public final class FragmentMyProgramsBinding implements ViewBinding {
    public final BrowseFrameLayout rootView;
    public final View detailsView;
    public final View contentView;
    public final CustomVerticalGridView grid;
    public final View emptyView;
    public final View previousButton;

    public FragmentMyProgramsBinding(BrowseFrameLayout rootView, View detailsView, View contentView,
            CustomVerticalGridView grid, View emptyView, View previousButton) {
        this.rootView = rootView;
        this.detailsView = detailsView;
        this.contentView = contentView;
        this.grid = grid;
        this.emptyView = emptyView;
        this.previousButton = previousButton;
    }

    /** Looks up every view of R.layout.fragment_my_programs under the given root; a missing one is reported by its id. */
    public static FragmentMyProgramsBinding bind(View view) {
        int id = R.id.my_programs_details;
        View detailsView = ViewFinder.findView(view, R.id.my_programs_details);
        if (detailsView != null) {
            id = R.id.my_programs_content;
            View contentView = ViewFinder.findView(view, R.id.my_programs_content);
            if (contentView != null) {
                id = R.id.my_programs_grid;
                CustomVerticalGridView grid = (CustomVerticalGridView) ViewFinder.findView(view, R.id.my_programs_grid);
                if (grid != null) {
                    id = R.id.my_programs_empty;
                    View emptyView = ViewFinder.findView(view, R.id.my_programs_empty);
                    if (emptyView != null) {
                        id = R.id.my_programs_previous;
                        View previousButton = ViewFinder.findView(view, R.id.my_programs_previous);
                        if (previousButton != null) {
                            return new FragmentMyProgramsBinding((BrowseFrameLayout) view, detailsView, contentView, grid, emptyView,
                                    previousButton);
                        }
                    }
                }
            }
        }
        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public BrowseFrameLayout getRoot() {
        return rootView;
    }
}
