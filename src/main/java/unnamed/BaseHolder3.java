package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

/**
 * A row of the history and action lists (ActionListAdapter): the adapter binds it with its item,
 * position and partial-bind payload (null for a full bind) and recycles it. The list's focus
 * search asks the row first (FocusSearchAdapter), so a row with a button beside it can move focus
 * between the two; null leaves the move to the list.
 */
public abstract class BaseHolder3 extends RecyclerView.ViewHolder {

    public BaseHolder3(final View itemView) {
        super(itemView);
    }

    public abstract void bind(ListItem2 item, int position, SelectionEvent payload);

    /** Rows with no pending work have nothing to release. */
    public void recycle() {
    }

    public View focusSearch(View view, int direction) {
        return null;
    }
}
