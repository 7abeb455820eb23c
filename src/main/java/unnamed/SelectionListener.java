package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Callback that receives the view holder which became selected.
 */
public interface SelectionListener {
    void onSelected(RecyclerView.ViewHolder baseViewHolder);
}
