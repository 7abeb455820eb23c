/*
 * Holds the root frame and five child views of the reminders layout and builds them from an
 * inflated root. bind looks the five children up in order, each only after the previous one was
 * found, and reports the first missing one by its resource name. The root is cast to
 * BrowseFrameLayout rather than looked up.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.leanback.widget.BrowseFrameLayout;

import ar.zalvilin.tv.base.ui.view.CircleButton;
import ar.zalvilin.tv.base.ui.view.CustomTextView;
import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;

import com.jkqyt.tivi.R;

/**
 * The reminders screen: header with its status text, the search button, the content area and the
 * reminder list.
 */
public final class FragmentRemindersBinding implements ViewBinding {
    public final BrowseFrameLayout rootView;
    public final View contentView;
    public final View headerView;
    public final CustomVerticalGridView recyclerView;
    /** The reminders grid ([recyclerView]) under the name the selection callback (ResumeDispatcher 17) reads. */
    public final CustomVerticalGridView grid;
    public final CircleButton searchButton;
    public final CustomTextView statusText;

    public FragmentRemindersBinding(BrowseFrameLayout rootView, View contentView, View headerView, CustomVerticalGridView recyclerView, CircleButton searchButton, CustomTextView statusText) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.headerView = headerView;
        this.recyclerView = recyclerView;
        // grid and recyclerView hold the same view object, so reading either gives the list found
        // under reminders_list.
        this.grid = recyclerView;
        this.searchButton = searchButton;
        this.statusText = statusText;
    }

    /** Looks up every view of R.layout.layout0053 under the given root; a missing one is reported by its id. */
    public static FragmentRemindersBinding bind(View view) {
        // id always holds the id of the lookup about to run, so a null result leaves it naming the
        // missing view.
        int id = R.id.reminders_content;
        View contentView = ViewFinder.findView(view, R.id.reminders_content);
        if (contentView != null) {
            id = R.id.reminders_header;
            View headerView = ViewFinder.findView(view, R.id.reminders_header);
            if (headerView != null) {
                id = R.id.reminders_list;
                CustomVerticalGridView recyclerView = (CustomVerticalGridView) ViewFinder.findView(view, R.id.reminders_list);
                if (recyclerView != null) {
                    id = R.id.reminders_search;
                    CircleButton searchButton = (CircleButton) ViewFinder.findView(view, R.id.reminders_search);
                    if (searchButton != null) {
                        id = R.id.reminders_status;
                        CustomTextView statusText = (CustomTextView) ViewFinder.findView(view, R.id.reminders_status);
                        if (statusText != null) {
                            // This is reached only when all five children were found; a root that
                            // is not a BrowseFrameLayout throws ClassCastException here.
                            return new FragmentRemindersBinding((BrowseFrameLayout) view, contentView, headerView, recyclerView, searchButton, statusText);
                        }
                    }
                }
            }
        }
        // getResourceName expands id into the view's full resource name for the message.
        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public BrowseFrameLayout getRoot() {
        // Returns the root that bind was given.
        return rootView;
    }
}
