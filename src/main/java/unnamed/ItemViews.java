/*
 * Holds direct references to the eleven views of one item layout, with the constraint layout as
 * the root that getRoot returns to ViewBinding consumers.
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

public final class ItemViews implements ViewBinding {

    public final CircleButton button;

    public final CustomTextView caption;

    public final CustomTextView label;

    public final AppCompatImageView icon;

    public final CustomImageView image;

    public final ForceLayoutTextView description;

    public final CustomProgressBar progress;

    public final CustomTextView subtitle;

    public final CustomTextView title;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    public final View baseView;

    public final CustomConstraintLayout root;

    /**
     * Arguments follow a different order than the field declarations: root, button, baseView,
     * image, icon, progress, title, subtitle, label, caption, description. Title, subtitle, label
     * and caption share one type, so passing them in the wrong order still compiles and only shows
     * up as text landing in the wrong view.
     */
    public ItemViews(final CustomConstraintLayout root,
            final CircleButton button,
            final View baseView,
            final CustomImageView image,
            final AppCompatImageView icon,
            final CustomProgressBar progress,
            final CustomTextView title,
            final CustomTextView subtitle,
            final CustomTextView label,
            final CustomTextView caption,
            final ForceLayoutTextView description) {
        super();
        this.root = root;
        this.button = button;
        this.baseView = baseView;
        this.image = image;
        this.icon = icon;
        this.progress = progress;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.caption = caption;
        this.description = description;
    }

    @Override
    public CustomConstraintLayout getRoot() {
        return root;
    }
}
