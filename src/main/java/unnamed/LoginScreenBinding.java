package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import ar.zalvilin.core.ui.view.DelayedProgressBar;
import ar.zalvilin.tv.base.ui.view.CircleButton;
import ar.zalvilin.tv.base.ui.view.CustomTextView;
import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;

/**
 * Holds direct references to the views of one layout, with container as its root. Nothing is
 * looked up or checked here.
 */
public final class LoginScreenBinding implements ViewBinding {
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

    /**
     * Four parameters share the CircleButton type, so a swapped order still compiles. They map in
     * order to back, cancel, confirm and next, and the two Views map to header, then footer.
     */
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
        this.optionsPanel = (View) circleButton.getParent();
    }

    @Override
    public ConstraintLayout getRoot() {
        return container;
    }
}
