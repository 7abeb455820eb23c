/*
 * Pairs two views as a binding. The three-argument constructor ignores its parent and stores only
 * the two views.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ViewPair implements BindingMarker {
    public final View first;
    public final View second;

    public ViewPair(View left, View rightView) {
        this.first = left;
        this.second = rightView;
    }

    public ViewPair(ViewGroup parent, View left, View right) {
        first = left;
        second = right;
    }
}
