/*
 * RecyclerView decoration that draws a divider drawable under qualifying rows and reserves
 * dividerHeight pixels below them. onDraw and getItemOffsets both ask shouldDrawDivider, so the
 * drawn line and the reserved gap stay in step. A row qualifies only when its holder is a
 * DividerHolder with hasDivider set. The next visible row must then allow it through dividerAbove,
 * and the last visible row follows showLast.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SeparatorItemDecoration extends ItemDecorationBase {

    public Drawable divider;
    public int dividerHeight;
    public final PreferenceManagerHolder lookup;
    public boolean showLast = true;

    public SeparatorItemDecoration(PreferenceManagerHolder preferenceManagerHolder) {
        this.lookup = preferenceManagerHolder;
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
        Drawable drawable = this.divider;
        // With no drawable set nothing is drawn, but getItemOffsets still reserves the space.
        if (drawable != null) {
            int childCount = recyclerView.getChildCount();
            int width = recyclerView.getWidth();
            for (int i = 0; i < childCount; i++) {
                View childAt = recyclerView.getChildAt(i);
                if (shouldDrawDivider(childAt, recyclerView)) {
                    // The divider starts at the child's bottom edge. A child at y 40.7 with height
                    // 100 gives 40 + 100 = 140, so its bounds run from 140 to 140 + dividerHeight.
                    int y = ((int) childAt.getY()) + childAt.getHeight();
                    drawable.setBounds(0, y, width, this.dividerHeight + y);
                    drawable.draw(canvas);
                }
            }
        }
    }

    public final boolean shouldDrawDivider(View view, RecyclerView recyclerView) {
        ViewHolderBase childViewHolder = recyclerView.getChildViewHolder(view);
        if (childViewHolder instanceof DividerHolder) {
            DividerHolder dividerHolder = (DividerHolder) childViewHolder;
            if (!dividerHolder.hasDivider) {
                return false;
            }
            boolean z = this.showLast;
            int indexOfChild = recyclerView.indexOfChild(view);
            if (indexOfChild < recyclerView.getChildCount() - 1) {
                ViewHolderBase childViewHolder2 = recyclerView.getChildViewHolder(recyclerView.getChildAt(indexOfChild + 1));
                return (childViewHolder2 instanceof DividerHolder) && ((DividerHolder) childViewHolder2).dividerAbove;
            }
            return z;
        }
        return false;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView) {
        if (shouldDrawDivider(view, recyclerView)) {
            rect.bottom = this.dividerHeight;
        }
    }
}
