/*
 * Gives a view the outline from the layout's ᵜᵪʾ provider while that layout has children. Once the
 * layout is empty, it falls back to the outline of the view's background.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.leanback.preference.internal.OutlineOnlyWithChildrenFrameLayout;

public final class LayoutOutlineProvider extends ViewOutlineProvider {
    public final OutlineOnlyWithChildrenFrameLayout layout;

    public LayoutOutlineProvider(OutlineOnlyWithChildrenFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        OutlineOnlyWithChildrenFrameLayout layout = this.layout;
        // Checked on every outline query, so adding or removing children changes the result at the
        // next query.
        if (layout.getChildCount() > 0) {
            layout.ᵜᵪʾ.getOutline(view, outline);
        } else {
            ViewOutlineProvider.BACKGROUND.getOutline(view, outline);
        }
    }
}
