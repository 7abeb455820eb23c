/*
 * Holds the views of one inflated controls layout: a root constraint layout plus a button, a plain
 * view, two images, a progress bar and three text views. Each is handed over once through the
 * constructor and then read through public final fields.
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

public final class ControlsBinding implements ViewBinding {
    public final CustomConstraintLayout rootView;
    public final CircleButton button;
    public final View view;
    public final CustomImageView imageView;
    public final AppCompatImageView iconImage;
    public final CustomProgressBar progressBar;
    public final CustomTextView timeText;
    public final ForceLayoutTextView titleText;
    public final CustomTextView transportState;

    /**
     * Stores each argument unchanged in its matching field, in field order, so callers must pass
     * the two CustomTextView arguments as time text first and transport state last.
     */
    public ControlsBinding(CustomConstraintLayout customConstraintLayout, CircleButton circleButton, View view, CustomImageView customImageView, AppCompatImageView appCompatImageView, CustomProgressBar customProgressBar, CustomTextView customTextView, ForceLayoutTextView forceLayoutTextView, CustomTextView customTextView2) {
        this.rootView = customConstraintLayout;
        this.button = circleButton;
        this.view = view;
        this.imageView = customImageView;
        this.iconImage = appCompatImageView;
        this.progressBar = customProgressBar;
        this.timeText = customTextView;
        this.titleText = forceLayoutTextView;
        this.transportState = customTextView2;
    }

    /**
     * Returns the same layout stored as rootView, typed as CustomConstraintLayout rather than
     * plain View.
     */
    @Override
    public CustomConstraintLayout getRoot() {
        return rootView;
    }
}
