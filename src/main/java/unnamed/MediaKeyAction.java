package unnamed;

import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;

/**
 * The page keys of the channel list (ChannelsListFragment.onKeyDown: page, channel and media
 * next/previous keys): direction 0 moves the selection a page of rows down, 1 a page up, a page
 * being the rows the grid shows; the first and last rows stop it. The list's own selection
 * handling then follows the new row.
 */
public final class MediaKeyAction implements ObjectProvider {
    public final ChannelsListFragment fragment;
    public final KeyEvent event;
    public final int direction;

    public MediaKeyAction(ChannelsListFragment fragment, KeyEvent event, int direction) {
        this.fragment = fragment;
        this.event = event;
        this.direction = direction;
    }

    @Override
    public final Object getData() {
        CustomVerticalGridView grid = fragment.getBinding().channelsGrid;
        RecyclerView.Adapter adapter = grid.getAdapter();
        int count = adapter != null ? adapter.getItemCount() : 0;
        if (count > 0) {
            int page = Math.max(1, grid.getChildCount());
            int target = grid.getSelectedPosition() + (direction == 0 ? page : -page);
            grid.setSelectedPositionSmooth(Math.max(0, Math.min(count - 1, target)));
        }
        return UnitValue.INSTANCE;
    }
}
