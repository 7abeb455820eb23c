/*
 * Holds the views of one row layout under a ConstraintLayout root in four fields: the root, an
 * inner object and two views. inflate builds a binding from a freshly inflated layout with an
 * image and two text views, while bind wraps an existing view tree and keeps a nested toolbar
 * binding, a grid view and a progress bar. Both check each required ID in turn and report the
 * first one that is absent. getRoot returns the root stored by either path.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ar.zalvilin.core.ui.view.DelayedProgressBar;
import ar.zalvilin.tv.base.ui.view.CustomHorizontalGridView;
import ar.zalvilin.tv.base.ui.view.CustomTextView;
import ar.zalvilin.tv.base.ui.view.FlashingFrameView;
import ar.zalvilin.tv.base.ui.view.ForceLayoutTextView;

import com.jkqyt.tivi.R;

public final class GridRowBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View primaryView;
    public final View secondaryView;
    /**
     * Typed as Object because inflate stores an image view here and bind stores a nested
     * ToolbarBinding.
     */
    public final Object innerBinding;

    /**
     * Used by inflate; the third argument is stored as secondaryView and the fourth as
     * primaryView.
     */
    public GridRowBinding(ConstraintLayout rootView, AppCompatImageView innerBinding, ForceLayoutTextView primaryView, CustomTextView secondaryView) {
        this.rootView = rootView;
        this.innerBinding = innerBinding;
        this.secondaryView = primaryView;
        this.primaryView = secondaryView;
    }

    public GridRowBinding(ConstraintLayout rootView, Object innerBinding, View primaryView, View secondaryView) {
        this.rootView = rootView;
        this.innerBinding = innerBinding;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    public static GridRowBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // Inflated without attaching to root, so root only supplies layout parameters; the
        // inflated root must be a ConstraintLayout for the cast at construction.
        View rootView = inflater.inflate(R.layout.layout007b, root, false);
        // id always holds the ID being checked, so the message names the first view not found;
        // e.g. it names id041f when the image exists but the first text view does not.
        int id = R.id.id01af;
        // The flashing frame is only checked for presence and is not kept in the binding.
        if ((FlashingFrameView) ViewFinder.findView(rootView, R.id.id01af) != null) {
            id = R.id.id021f;
            ImageView actor = (ImageView) ViewFinder.findView(rootView, R.id.id021f);
            if (actor != null) {
                id = R.id.id041f;
                CustomTextView bar = (CustomTextView) ViewFinder.findView(rootView, R.id.id041f);
                if (bar != null) {
                    id = R.id.id0422;
                    CustomTextView baz = (CustomTextView) ViewFinder.findView(rootView, R.id.id0422);
                    if (baz != null) {
                        return new GridRowBinding((ConstraintLayout) rootView, actor, bar, baz);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; null is returned if Errors.fail comes back.
        Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static GridRowBinding bind(View rootView) {
        ToolbarBinding original;
        DelayedProgressBar bar;
        int id = R.id.id01df;
        View bar2 = ViewFinder.findView(rootView, R.id.id01df);
        if (bar2 != null) {
            // The view found at id01df is bound as a nested toolbar binding and kept as
            // innerBinding.
            original = ToolbarBinding.bind(bar2);
            id = R.id.id01ee;
            CustomHorizontalGridView baz = (CustomHorizontalGridView) ViewFinder.findView(rootView, R.id.id01ee);
            if (baz != null) {
                id = R.id.id0303;
                if ((bar = (DelayedProgressBar) ViewFinder.findView(rootView, R.id.id0303)) != null) {
                    // The progress bar goes in primaryView and the grid view in secondaryView.
                    return new GridRowBinding((ConstraintLayout) rootView, (Object) original, (View) bar, (View) baz);
                }
            }
        }
        Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
