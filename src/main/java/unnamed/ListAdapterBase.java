package unnamed;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Adapter whose rows always come from the differ's read-only list, so item count and lookups
 * reflect the latest applied submission.
 */
public abstract class ListAdapterBase extends RecyclerView.Adapter {
    /** The one background pool of every adapter of this kind, made by the first of them. */
    private static final Object LOCK = new Object();
    private static ExecutorService backgroundExecutor;

    /** The library's differ (this adapter held a copy of it): diffs on the shared pool, applies on the main thread. */
    public final AsyncListDiffer differ;

    public ListAdapterBase(GroupSorter diffCallback) {
        // Lazily create the shared background pool used for diffing.
        synchronized (LOCK) {
            // Checked under the lock so concurrent constructors create only one two-thread pool,
            // which every adapter instance then shares.
            if (backgroundExecutor == null) {
                backgroundExecutor = Executors.newFixedThreadPool(2);
            }
        }
        AsyncDifferConfig config = new AsyncDifferConfig.Builder(diffCallback)
                .setBackgroundThreadExecutor(backgroundExecutor)
                .build();
        this.differ = new AsyncListDiffer(new AdapterListUpdateCallback(this), config);
    }

    /**
     * The same list instance again is not diffed, so edits made in place to a submitted list are
     * never reported; null clears the rows.
     */
    public final void submitList(List list) {
        differ.submitList(list);
    }

    /**
     * Submits the list unless it holds the same rows as the one shown (List.equals), so a reload
     * that changed nothing starts no diff.
     */
    public final void submitListUnique(List list) {
        if (!list.equals(differ.getCurrentList())) {
            differ.submitList(list);
        }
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
