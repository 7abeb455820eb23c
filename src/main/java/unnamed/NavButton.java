package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import ar.zalvilin.tv.base.ui.view.CustomTextView;

import com.jkqyt.tivi.R;

/**
 * One button of the main screen's navigation rail (layout home_nav_item): the view whose id names
 * the screen it opens, its icon, and its label, which shows only while the rail is expanded.
 */
public final class NavButton implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatImageView icon;
    public final CustomTextView label;

    public NavButton(LinearLayout root, AppCompatImageView icon, CustomTextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    /** The button's own view; MainActivity keys screens and saved states by its id. */
    public View getView() {
        return root;
    }

    public static NavButton bind(View rootView) {
        int id = R.id.home_nav_icon;
        AppCompatImageView icon = ViewFinder.find(rootView, id);
        if (icon != null) {
            id = R.id.home_nav_label;
            CustomTextView label = ViewFinder.find(rootView, id);
            if (label != null) {
                return new NavButton((LinearLayout) rootView, icon, label);
            }
        }
        Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
