/*
 * View binding that holds a root view and its CustomVerticalGridView, and returns the root from
 * getRoot.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;

public final class GridBinding implements ViewBinding {
    public final View rootView;
    public final CustomVerticalGridView gridView;

    public GridBinding(View view, CustomVerticalGridView customVerticalGridView) {
        this.rootView = view;
        this.gridView = customVerticalGridView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
