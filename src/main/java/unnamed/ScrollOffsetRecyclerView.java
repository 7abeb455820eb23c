package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that keeps the sum of its horizontal scrolls, so that the TV guide's time ruler and
 * its program rows can be lined up on the same position of the time axis.
 */
public abstract class ScrollOffsetRecyclerView extends RecyclerView {
    /** Pixels scrolled to the right since the list started at its first item. */
    public int scrollOffset;

    public ScrollOffsetRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final int getCurrentScrollOffset() {
        return this.scrollOffset;
    }

    /** Set by a row that follows another list's offset; no scroll happens here. */
    public final void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        onHorizontalScrolled(dx, dy);
    }

    /** Each list adds dx to scrollOffset and moves what it draws itself along. */
    public abstract void onHorizontalScrolled(int dx, int dy);
}
