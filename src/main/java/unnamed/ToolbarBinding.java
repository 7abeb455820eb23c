/*
 * Holds the grid toolbar's root and four text views. bind looks the views up under the root in a
 * fixed order (message, position, separator, count) and builds the binding only when all four are
 * found; getRoot hands back the root LinearLayout.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import ar.zalvilin.tv.base.ui.view.CustomTextView;

import com.jkqyt.tivi.R;

/**
 * Views of the grid screens' toolbar (views_grid_toolbar): a message, and the selected position
 * over the item count.
 */
public final class ToolbarBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CustomTextView message;
    public final CustomTextView positionText;
    public final CustomTextView separator;
    public final CustomTextView countText;

    public ToolbarBinding(LinearLayout rootView, CustomTextView message, CustomTextView positionText,
            CustomTextView separator, CustomTextView countText) {
        this.rootView = rootView;
        this.message = message;
        this.positionText = positionText;
        this.separator = separator;
        this.countText = countText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Fails naming the first view that the toolbar lacks. */
    public static ToolbarBinding bind(View rootView) {
        // id is set again before each lookup, so when a lookup gives null it still holds that
        // view's id for the message thrown below.
        int id = R.id.toolbar_message;
        CustomTextView message = ViewFinder.findView(rootView, id);
        if (message != null) {
            id = R.id.toolbar_position;
            CustomTextView position = ViewFinder.findView(rootView, id);
            if (position != null) {
                id = R.id.toolbar_separator;
                CustomTextView separator = ViewFinder.findView(rootView, id);
                if (separator != null) {
                    id = R.id.toolbar_count;
                    CustomTextView count = ViewFinder.findView(rootView, id);
                    if (count != null) {
                        // The root is cast to LinearLayout, so a root of another type fails here
                        // with a ClassCastException instead of the missing-view error.
                        return new ToolbarBinding((LinearLayout) rootView, message, position, separator, count);
                    }
                }
            }
        }
        // Reached only when a lookup gave null; for example, a missing separator reports
        // toolbar_separator's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
