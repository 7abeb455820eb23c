/*
 * Keeps the views of one row layout as typed fields, so callers reach each one directly instead of
 * looking it up again. The constructor only stores what it is given, and getRoot returns the row's
 * root layout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import ar.zalvilin.core.ui.view.CustomConstraintLayout;
import ar.zalvilin.core.ui.view.CustomImageView;
import ar.zalvilin.tv.base.ui.view.CircleButton;
import ar.zalvilin.tv.base.ui.view.CustomProgressBar;
import ar.zalvilin.tv.base.ui.view.CustomTextView;
import ar.zalvilin.tv.base.ui.view.ForceLayoutTextView;

/**
 * Views of one program row (layout007d): the focusable row area, its round button, the cover and
 * live icon, the progress bar and four texts. Every field is final and set once.
 */
public final class ControlBindings implements ViewBinding {
    public final CustomConstraintLayout root;
    public final CircleButton circleButton;
    public final View focusView;
    public final CustomImageView coverView;
    public final AppCompatImageView iconView;
    public final CustomProgressBar progressBar;
    public final CustomTextView nameText;
    public final CustomTextView subtitleText;
    public final CustomTextView timeView;
    public final ForceLayoutTextView titleText;

    /**
     * Stores each view exactly as passed, with no null check, so a null argument stays null in its
     * field.
     */
    public ControlBindings(CustomConstraintLayout root, CircleButton circleButton, View focusView,
            CustomImageView coverView, AppCompatImageView iconView, CustomProgressBar progressBar,
            CustomTextView nameText, CustomTextView subtitleText, CustomTextView timeView,
            ForceLayoutTextView titleText) {
        this.root = root;
        this.circleButton = circleButton;
        this.focusView = focusView;
        this.coverView = coverView;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.timeView = timeView;
        this.titleText = titleText;
    }

    @Override
    public CustomConstraintLayout getRoot() {
        return root;
    }
}
