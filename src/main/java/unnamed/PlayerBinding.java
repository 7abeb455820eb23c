/*
 * A view binding that keeps the two views it is built with and returns the first as its root.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;

/**
 * The player screen's root and its control view.
 */
public final class PlayerBinding implements ViewBinding {
    public final View rootView;
    public final View controlView;

    public PlayerBinding(View rootView, View controlView) {
        this.rootView = rootView;
        this.controlView = controlView;
    }

    @Override
    public View getRoot() {
        // The control view is not part of the root this returns.
        return rootView;
    }
}
