package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import ar.zalvilin.tv.base.ui.view.CustomTextView;

/**
 * Views of a section row: a divider line and the section's label. The adapters name the same
 * views differently (divider or dividerView, label or textView, rootView or rootTextView).
 */
public final class ItemDividerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout rootTextView;
    public final View divider;
    public final View dividerView;
    public final CustomTextView label;
    public final CustomTextView textView;

    public ItemDividerBinding(LinearLayout rootView, View divider, CustomTextView label) {
        this.rootView = rootView;
        this.rootTextView = rootView;
        this.divider = divider;
        this.dividerView = divider;
        this.label = label;
        this.textView = label;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
