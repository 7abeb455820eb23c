/*
 * Margin layout params for a RecyclerView child, extended with a view holder reference, an inset
 * rectangle and two flags that start as enabled and not expanded.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class ExtendedLayoutParams2 extends ViewGroup.MarginLayoutParams {
    public RecyclerView.ViewHolder anchor;
    public final Rect insets = new Rect();
    public boolean enabled = true;
    public boolean expanded = false;

    public ExtendedLayoutParams2(int width, int height) {
        super(width, height);
    }

    public ExtendedLayoutParams2(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public ExtendedLayoutParams2(ViewGroup.LayoutParams source) {
        super(source);
    }

    public ExtendedLayoutParams2(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    /**
     * Passing the source as plain LayoutParams copies only width and height. Its margins, anchor,
     * insets and flags are not taken over.
     */
    public ExtendedLayoutParams2(ExtendedLayoutParams2 source) {
        super((ViewGroup.LayoutParams) source);
    }
}
