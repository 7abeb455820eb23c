/*
 * Keeps the views of one card row together so that code filling the row reads each view from a
 * field instead of looking it up. The constructor takes all six views at once, and getRoot hands
 * back the layout as the row's root for the ViewBinding contract.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import ar.zalvilin.core.ui.view.CustomConstraintLayout;
import ar.zalvilin.core.ui.view.CustomImageView;
import ar.zalvilin.tv.base.ui.view.CustomTextView;
import ar.zalvilin.tv.base.ui.view.ForceLayoutTextView;

/**
 * Views of one card row (layout0086): the focusable area, the artwork and three texts. Every
 * field is final and set once.
 */
public final class ReminderCardBinding implements ViewBinding {
    public final CustomConstraintLayout root;
    public final View focusView;
    public final CustomImageView artworkView;
    public final CustomTextView badgeText;
    public final CustomTextView subtitleText;
    public final ForceLayoutTextView titleText;

    public ReminderCardBinding(CustomConstraintLayout root, View focusView, CustomImageView artworkView,
            CustomTextView badgeText, CustomTextView subtitleText, ForceLayoutTextView titleText) {
        this.root = root;
        this.focusView = focusView;
        this.artworkView = artworkView;
        this.badgeText = badgeText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * Returning the typed root field gives callers a CustomConstraintLayout with no cast.
     */
    @Override
    public CustomConstraintLayout getRoot() {
        return root;
    }
}
