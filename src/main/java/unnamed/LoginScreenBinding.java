/*
 * Holds the views of the assign-EPG screen: four circle buttons, two dividers, the search field, a
 * progress bar, the title and the results grid. bind looks each up by a fixed id and stops at the
 * first one missing. The root must itself be a ConstraintLayout, because getRoot returns it as
 * that type.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import ar.zalvilin.core.ui.view.DelayedProgressBar;
import ar.zalvilin.tv.base.ui.view.CircleButton;
import ar.zalvilin.tv.base.ui.view.CustomTextView;
import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;

import com.jkqyt.tivi.R;

public final class LoginScreenBinding implements ViewBinding {
    /**
     * The root view that was passed to bind; getRoot returns this field.
     */
    public final ConstraintLayout container;
    public final CircleButton backButton;
    public final CircleButton cancelButton;
    public final CircleButton confirmButton;
    public final CircleButton nextButton;
    public final View headerDivider;
    public final View footerDivider;
    public final EditText searchInput;
    public final DelayedProgressBar loadingIndicator;
    public final CustomTextView titleText;
    public final CustomVerticalGridView resultsList;
    /**
     * The column of the four option buttons (their common parent), where focus goes from the
     * results list or the search field toward the end (TypedWrapper2's assign-EPG focus case).
     */
    public final View optionsPanel;

    public LoginScreenBinding(ConstraintLayout constraintLayout, CircleButton circleButton, CircleButton circleButton2, CircleButton circleButton3, CircleButton circleButton4, View view, View view2, EditText editText, DelayedProgressBar delayedProgressBar, CustomTextView customTextView, CustomVerticalGridView customVerticalGridView) {
        this.container = constraintLayout;
        this.backButton = circleButton;
        this.cancelButton = circleButton2;
        this.confirmButton = circleButton3;
        this.nextButton = circleButton4;
        this.headerDivider = view;
        this.footerDivider = view2;
        this.searchInput = editText;
        this.loadingIndicator = delayedProgressBar;
        this.titleText = customTextView;
        this.resultsList = customVerticalGridView;
        // Read once, at construction, from the back button's parent, so later reparenting is not
        // tracked. If the button has no parent at that moment, this is null.
        this.optionsPanel = (View) circleButton.getParent();
    }

    /** Binds the assign-EPG screen's layout (layout0044), failing on a missing view. */
    public static LoginScreenBinding bind(View view) {
        // The id order fixes each view's index: views 0 to 3 are back, cancel, confirm and next,
        // and view 6 is the search field. The constructor arguments below follow the same order.
        int[] ids = {R.id.assign_epg_back, R.id.assign_epg_cancel, R.id.assign_epg_confirm, R.id.assign_epg_next,
                R.id.assign_epg_header_divider, R.id.assign_epg_footer_divider, R.id.assign_epg_search,
                R.id.assign_epg_progress, R.id.assign_epg_title, R.id.assign_epg_results};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findView(view, ids[i]);
            // The first missing id stops the loop. Its resource name goes into the message passed
            // to Errors.fail, and bind returns null.
            if (views[i] == null) {
                Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
                return null;
            }
        }
        // The view passed in must itself be a ConstraintLayout, or this cast throws
        // ClassCastException.
        return new LoginScreenBinding((ConstraintLayout) view, (CircleButton) views[0], (CircleButton) views[1],
                (CircleButton) views[2], (CircleButton) views[3], views[4], views[5], (EditText) views[6],
                (DelayedProgressBar) views[7], (CustomTextView) views[8], (CustomVerticalGridView) views[9]);
    }

    @Override
    public ConstraintLayout getRoot() {
        return container;
    }
}
