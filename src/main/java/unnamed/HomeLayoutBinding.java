/*
 * Binds a home screen layout to typed views. bind looks up the toolbar, title and grid by ID under
 * the given root, and wraps the toolbar view in its own ToolbarBinding. It then returns a binding
 * that holds all three views and the root. If any lookup finds nothing, it reports the ID that was
 * missing.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import ar.zalvilin.core.ui.view.CustomConstraintLayout;
import ar.zalvilin.tv.base.ui.view.CustomTextView;
import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;

import com.jkqyt.tivi.R;

public final class HomeLayoutBinding implements ViewBinding {
    public final CustomConstraintLayout root;
    public final ToolbarBinding includedBinding;
    public final CustomTextView titleView;
    public final CustomVerticalGridView gridView;

    public HomeLayoutBinding(CustomConstraintLayout root, ToolbarBinding includedBinding, CustomTextView titleView, CustomVerticalGridView gridView) {
        this.root = root;
        this.includedBinding = includedBinding;
        this.titleView = titleView;
        this.gridView = gridView;
    }

    public static HomeLayoutBinding bind(View rootView) {
        // id always holds the ID of the view being looked up, so after a failed lookup it names
        // the missing view in the error message.
        int id = R.id.id01df;
        View toolbarView = ViewFinder.find(rootView, R.id.id01df);
        if (toolbarView != null) {
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
            id = R.id.id03f1;
            CustomTextView title = (CustomTextView)ViewFinder.find(rootView, R.id.id03f1);
            if (title != null) {
                id = R.id.id043c;
                CustomVerticalGridView grid = (CustomVerticalGridView)ViewFinder.find(rootView, R.id.id043c);
                if (grid != null) {
                    // The root is cast to CustomConstraintLayout, so a root of any other type
                    // throws ClassCastException.
                    return new HomeLayoutBinding((CustomConstraintLayout)rootView, toolbar, title, grid);
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        // bind returns null only if Errors.fail returns normally.
        Errors.fail("Missing required view with ID: ".concat(resourceName));
        return null;
    }

    @Override
    public CustomConstraintLayout getRoot() {
        return root;
    }
}
