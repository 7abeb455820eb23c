package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import ar.zalvilin.tv.base.ui.view.CustomTextView;

/**
 * Views of a group row's header: its label and the "index • count" counter that only the selected
 * row shows. Every field is final and set once.
 */
public final class GridItemBinding implements ViewBinding {
    public final View root;
    public final View bullet;
    public final CustomTextView countView;
    public final CustomTextView indexView;
    public final CustomTextView label;

    public GridItemBinding(View root, View bullet, CustomTextView countView, CustomTextView indexView,
            CustomTextView label) {
        this.root = root;
        this.bullet = bullet;
        this.countView = countView;
        this.indexView = indexView;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
