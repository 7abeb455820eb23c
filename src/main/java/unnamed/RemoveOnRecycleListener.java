/*
 * One-shot recycle listener for a grid. When a holder whose viewType equals the stored position is
 * recycled, it removes itself from the grid's recycleListeners and passes the holder to the
 * callback. Holders of other types are ignored.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import androidx.leanback.widget.VerticalGridView;

import java.util.ArrayList;

public final class RemoveOnRecycleListener extends RecycleListener {
    public final VerticalGridView2 view;
    public final int position;
    public final SelectionListener callback;

    public RemoveOnRecycleListener(VerticalGridView view, int position, SelectionListener callback) {
        this.view = (VerticalGridView2) view;
        this.position = position;
        this.callback = callback;
    }

    @Override
    public final void onRecycled(RecyclerView.ViewHolder holder, int viewType) {
        if (viewType == this.position) {
            ArrayList arrayList = this.view.list.recycleListeners;
            if (arrayList != null) {
                // Removing itself first means later recycles no longer reach it through that list.
                arrayList.remove(this);
            }
            this.callback.onSelected(holder);
        }
    }
}
