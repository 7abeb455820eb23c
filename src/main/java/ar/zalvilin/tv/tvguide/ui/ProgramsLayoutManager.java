package ar.zalvilin.tv.tvguide.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the programs of one channel row side by side on the time axis: each program starts at its
 * offset in itemStarts, minus the row's scrollOffset, and is itemWidths wide. Only the programs
 * that overlap the row are attached. The row does not scroll by itself; it follows the guide's
 * time ruler (ProgramsAdapter2.syncScrollOffset).
 */
public final class ProgramsLayoutManager extends RecyclerView.LayoutManager {
    /** Start of each program in pixels from the timeline origin. */
    public int[] itemStarts = new int[0];
    /** Width of each program in pixels. */
    public int[] itemWidths = new int[0];
    /** End of the last program, in pixels from the timeline origin. */
    public int totalWidth;
    /** Horizontal position of the row on the time axis, in pixels. */
    public int scrollOffset;
    /** False once new starts and widths are set, until the next layout places them. */
    public boolean layoutValid;
    /** True while the attached programs stand where scrollOffset puts them, so a scroll can move them. */
    public boolean canScroll;
    /** The recycler of the last layout, so a scroll can fetch and give back views. */
    public RecyclerView.Recycler recycler;
    /** Scroll that the row asked for and the time ruler has not applied yet. */
    public int pendingScrollOffset;
    /** True while the row is taking over the ruler's offset. */
    public boolean isSyncing;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.recycler = recycler;
        detachAndScrapAttachedViews(recycler);
        if (state.getItemCount() == 0) {
            this.canScroll = false;
            return;
        }
        fill(recycler, Math.min(state.getItemCount(), Math.min(this.itemStarts.length, this.itemWidths.length)));
        this.layoutValid = true;
        this.canScroll = true;
    }

    /**
     * Moves the attached programs by dx pixels, gives back those that left the row and adds those
     * that came into it. The caller has already set scrollOffset to the new position.
     */
    public final void scrollBy(int dx, RecyclerView.Recycler recycler) {
        offsetChildrenHorizontal(dx);
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (getDecoratedRight(child) <= getPaddingLeft() || getDecoratedLeft(child) >= getWidth() - getPaddingRight()) {
                removeAndRecycleView(child, recycler);
            }
        }
        fill(recycler, Math.min(getItemCount(), Math.min(this.itemStarts.length, this.itemWidths.length)));
    }

    /** Lays the row out anew at the current scrollOffset. */
    public final void refreshLayout() {
        this.canScroll = false;
        requestLayout();
    }

    /** Attaches, in position order, every program of the row's visible span that is not attached yet. */
    private void fill(RecyclerView.Recycler recycler, int count) {
        int rowStart = getPaddingLeft();
        int rowEnd = getWidth() - getPaddingRight();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        Rect insets = new Rect();
        int childIndex = 0;
        for (int position = 0; position < count; position++) {
            int left = rowStart + this.itemStarts[position] - this.scrollOffset;
            int right = left + this.itemWidths[position];
            if (right <= rowStart || left >= rowEnd) {
                continue;
            }
            View attached = childIndex < getChildCount() ? getChildAt(childIndex) : null;
            if (attached != null && getPosition(attached) == position) {
                childIndex++;
                continue;
            }
            View view = recycler.getViewForPosition(position);
            addView(view, childIndex++);
            calculateItemDecorationsForChild(view, insets);
            view.measure(
                    View.MeasureSpec.makeMeasureSpec(Math.max(0, right - left - insets.left - insets.right), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.max(0, bottom - top - insets.top - insets.bottom), View.MeasureSpec.EXACTLY));
            layoutDecorated(view, left, top, right, bottom);
        }
    }
}
