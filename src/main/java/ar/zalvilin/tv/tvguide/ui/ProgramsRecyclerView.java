/*
 * Recycler for a row's programmes that tracks its horizontal scroll offset. After each layout and
 * each horizontal scroll, it flags the ProgramTextView children that overlap the visible area as
 * being in the viewport.
 */
package ar.zalvilin.tv.tvguide.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import ar.zalvilin.tv.base.ui.view.ProgramTextView;

import java.util.Iterator;

import unnamed.MultiKindIterator;
import unnamed.ScrollOffsetRecyclerView;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProgramsRecyclerView extends ScrollOffsetRecyclerView {
    public ProgramsRecyclerView(Context context) {
        this(context, null, 0, 6, null);
    }

    public ProgramsRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ProgramsRecyclerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyle, DefaultConstructorMarker marker) {
        // Mask bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0.
        this(context, (android.util.AttributeSet)((defStyle & 0x2) != 0 ? null : attrs), (defStyle & 0x4) != 0 ? 0 : defStyleAttr);
    }

    public ProgramsRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children have their final positions only after super.onLayout, so the visibility check
        // must follow it.
        super.onLayout(changed, left, top, right, bottom);
        updateVisibleProgramViews();
    }

    @Override
    public final void onHorizontalScrolled(int dx, int dy) {
        // The accumulated offset is the sum of all dx values. A later layout or lookup of the
        // current scroll offset reads it.
        this.scrollOffset += dx;
        updateVisibleProgramViews();
    }

    public final void updateVisibleProgramViews() {
        // It walks the views that MultiKindIterator yields for this recycler and skips any that
        // are not ProgramTextView.
        Iterator views = new MultiKindIterator(3, this);
        while (views.hasNext()) {
            View view = (View)views.next();
            if (view instanceof ProgramTextView) {
                ProgramTextView view2 = (ProgramTextView)view;
                // A view counts as visible when its span overlaps the area from paddingStart to
                // width. Example: with paddingStart 100 and width 1000, left 950 and right 1200
                // qualify, but right 90 does not. Views outside that area are left unchanged.
                if (view2.getRight() > this.getPaddingStart() && view2.getLeft() < this.getWidth())
                    view2.setInViewport(true);
            }
        }
    }

}
