package unnamed;

import androidx.leanback.widget.ViewHolderTask;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Callback that receives the view holder which became selected: the library's ViewHolderTask,
 * which a grid runs on the holder once its setSelectedPosition has selected it.
 */
public interface SelectionListener extends ViewHolderTask {
    void onSelected(RecyclerView.ViewHolder baseViewHolder);

    @Override
    default void run(RecyclerView.ViewHolder viewHolder) {
        onSelected(viewHolder);
    }
}
