/*
 * Forwards each scroll state change of a RecyclerView to the onScroll callback as a single
 * boolean.
 */
package unnamed;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells a browse screen's grid callback whether its grid is scrolling.
 */
public final class GridScrollListener extends RecyclerView.OnScrollListener {
    public final BaseBrowseFragment fragment;
    public final VerticalGridView gridView;
    public final ResultFunction onScroll;

    public GridScrollListener(BaseBrowseFragment fragment, VerticalGridView gridView, ResultFunction onScroll) {
        this.fragment = fragment;
        this.gridView = gridView;
        this.onScroll = onScroll;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Dragging and settling both count as scrolling, so only the idle state passes false; the
        // callback runs on every state change.
        onScroll.invoke(newState != RecyclerView.SCROLL_STATE_IDLE);
    }
}
