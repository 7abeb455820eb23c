/*
 * Holds typed references to the child views of the browser layout, so fragments can reach them
 * without repeated lookups. bind looks up each required child under the given root in a fixed
 * order, and either builds the binding or reports the first id it could not find. The constructor
 * also exposes two of those views under second names: categoriesView is the same object as
 * contentLayout, and moviesView is the same object as firstFragmentContainer. Each binding also
 * gets its own BrowserGridState.
 */
package ar.zalvilin.tv.vod.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.leanback.widget.BrowseFrameLayout;

import ar.zalvilin.core.ui.view.DelayedProgressBar;
import ar.zalvilin.tv.base.ui.view.CircleButton;
import ar.zalvilin.tv.base.ui.view.CustomTextView;

import com.jkqyt.tivi.R;

import unnamed.BrowserGridState;
import unnamed.Errors;
import unnamed.ViewFinder;

/**
 * View binding for a layout whose root is a BrowseFrameLayout.
 */
public final class FragmentVodBrowserBinding implements ViewBinding {
    /**
     * Root of the inflated layout; getRoot returns it, and bind requires the passed view to be a
     * BrowseFrameLayout.
     */
    public final BrowseFrameLayout rootView;
    public final CircleButton firstButton;
    public final CircleButton filterButton;
    public final FragmentContainerView firstFragmentContainer;
    public final FragmentContainerView secondFragmentContainer;
    public final FragmentContainerView thirdFragmentContainer;
    public final FragmentContainerView fourthFragmentContainer;
    public final DelayedProgressBar progressBar;
    public final LinearLayout contentLayout;
    public final CustomTextView emptyText;
    /** The row that holds the search and filter buttons, shown in the list mode only. */
    public final LinearLayout buttonsLayout;
    /** The rows of the movie categories (the details rows fragment's container, R.id.content_layout). */
    public final LinearLayout categoriesView;
    /** The movies list (the first fragment container). */
    public final FragmentContainerView moviesView;
    /** Whether the browser's grid is shown (its LIST mode); the browser fragments set it on each mode switch. */
    public final BrowserGridState grid = new BrowserGridState();

    /**
     * Takes only views that bind has already found, so any other caller must pass non-null
     * children; categoriesView and moviesView are not parameters but are copied from contentLayout
     * and firstFragmentContainer.
     */
    public FragmentVodBrowserBinding(BrowseFrameLayout rootView, CircleButton firstButton, CircleButton filterButton, FragmentContainerView firstFragmentContainer, FragmentContainerView secondFragmentContainer, FragmentContainerView thirdFragmentContainer, FragmentContainerView fourthFragmentContainer, DelayedProgressBar progressBar, LinearLayout contentLayout, CustomTextView emptyText, LinearLayout buttonsLayout) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.filterButton = filterButton;
        this.firstFragmentContainer = firstFragmentContainer;
        this.secondFragmentContainer = secondFragmentContainer;
        this.thirdFragmentContainer = thirdFragmentContainer;
        this.fourthFragmentContainer = fourthFragmentContainer;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
        this.buttonsLayout = buttonsLayout;
        // These are aliases, not new lookups: changing visibility through categoriesView also
        // changes contentLayout, and moviesView is firstFragmentContainer.
        this.categoriesView = contentLayout;
        this.moviesView = firstFragmentContainer;
    }

    /**
     * Binds the child views of the given root view. If a child view is missing,
     * it is reported with its resource name and null is returned.
     */
    public static FragmentVodBrowserBinding bind(View view) {
        // id is declared outside the labeled block so that after any break it still holds the id
        // of the lookup that failed.
        int id;
        missingId:
        {
            // Each step assigns id before searching; dropping an assignment would make the error
            // name the previous view instead of the missing one.
            id = R.id.id009a;
            CircleButton firstButton = ViewFinder.findChildViewById(view, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.id00b3;
            CircleButton filterButton = ViewFinder.findChildViewById(view, id);
            if (filterButton == null) {
                break missingId;
            }

            id = R.id.id00dd;
            FragmentContainerView firstFragmentContainer = ViewFinder.findChildViewById(view, id);
            if (firstFragmentContainer == null) {
                break missingId;
            }

            id = R.id.id00f4;
            FragmentContainerView secondFragmentContainer = ViewFinder.findChildViewById(view, id);
            if (secondFragmentContainer == null) {
                break missingId;
            }

            id = R.id.id00f5;
            FragmentContainerView thirdFragmentContainer = ViewFinder.findChildViewById(view, id);
            if (thirdFragmentContainer == null) {
                break missingId;
            }

            id = R.id.id00f6;
            FragmentContainerView fourthFragmentContainer = ViewFinder.findChildViewById(view, id);
            if (fourthFragmentContainer == null) {
                break missingId;
            }

            id = R.id.id0303;
            DelayedProgressBar progressBar = ViewFinder.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.id03c3;
            LinearLayout contentLayout = ViewFinder.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.id0403;
            CustomTextView emptyText = ViewFinder.findChildViewById(view, id);
            if (emptyText == null) {
                break missingId;
            }

            // Checked the same way as the others and last in order, so it is reported only when
            // all nine earlier views exist.
            id = R.id.buttons_layout;
            LinearLayout buttonsLayout = ViewFinder.findChildViewById(view, id);
            if (buttonsLayout == null) {
                break missingId;
            }

            // Reached only when all ten children were found; the cast fails with
            // ClassCastException if the root is some other view type.
            return new FragmentVodBrowserBinding((BrowseFrameLayout) view, firstButton, filterButton,
                    firstFragmentContainer, secondFragmentContainer, thirdFragmentContainer,
                    fourthFragmentContainer, progressBar, contentLayout, emptyText, buttonsLayout);
        }

        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the first missing view in lookup order.
        String missingId = view.getResources().getResourceName(id);
        Errors.throwMissingRequiredView("Missing required view with ID: ".concat(missingId));
        return null;
    }

    /**
     * Satisfies ViewBinding with a narrower return type, so callers get the BrowseFrameLayout
     * without casting.
     */
    @Override
    public BrowseFrameLayout getRoot() {
        return rootView;
    }
}
