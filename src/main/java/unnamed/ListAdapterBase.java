package unnamed;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter whose rows always come from the differ's read-only list, so item count and lookups
 * reflect the latest applied submission.
 */
public abstract class ListAdapterBase extends RecyclerView.Adapter {
    public final AsyncListDiffer differ;

    public ListAdapterBase(GroupSorter diffCallback) {
        // The differ tells this adapter of each change; with no executor given, the config diffs
        // on the pool of two threads that every differ shares.
        this.differ = new AsyncListDiffer(new AdapterListUpdateCallback(this), new AsyncDifferConfig.Builder(diffCallback).build());
    }

    /**
     * The same list instance again changes nothing (edits made in place are never reported); null
     * removes every row, a first list inserts all at once, and otherwise the lists are diffed in
     * the background and only the latest submission is applied.
     */
    public final void submitList(List list) {
        differ.submitList(list);
    }

    /**
     * Throws for a position outside 0 to getItemCount() - 1, including any position while the list
     * is cleared.
     */
    public final Object getItem(int position) {
        return differ.getCurrentList().get(position);
    }

    @Override
    public final int getItemCount() {
        return differ.getCurrentList().size();
    }

    /** The list now shown, as ListAdapter.getCurrentList gives it: read-only, empty while cleared. */
    public final List getCurrentList() {
        return differ.getCurrentList();
    }
}
