package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

/**
 * A row of the programme list (PlaylistAdapter): the adapter binds it with the row's item, its
 * position and the partial-bind payload (null for a full bind), and unbinds it when it is
 * recycled. The list's focus search asks the row first, so a row with several focusable views
 * can move focus between them; null leaves the move to the list.
 */
public abstract class BaseItemViewHolder extends RecyclerView.ViewHolder {

    public BaseItemViewHolder(final View itemView) {
        super(itemView);
    }

    public abstract void bindData(DataItem item, int position, DeviceType payload);

    /** Rows with no pending work have nothing to release. */
    public void unbind() {
    }

    public View focusSearch(View focused, int direction) {
        return null;
    }
}
