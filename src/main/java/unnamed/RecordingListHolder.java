package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

/**
 * A row of the recordings list (ChannelListAdapter): the adapter binds it with its item, position
 * and partial-bind payload (null for a full bind) and tells it when it is recycled. The list's
 * focus search asks the row first, so a row with a button beside it can move focus between the
 * two; null leaves the move to the list.
 */
public abstract class RecordingListHolder extends RecyclerView.ViewHolder {

    public RecordingListHolder(final View itemView) {
        super(itemView);
    }

    public abstract void bindItem(ItemDiff item, int position, SelectionEvent2 payload);

    /** Rows with no pending work have nothing to release. */
    public void onRecycled() {
    }

    public View findNextFocus(View view, int direction) {
        return null;
    }
}
