package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Adapter whose rows always come from the differ's read-only list, so item count and lookups
 * reflect the latest applied submission.
 */
public abstract class ListAdapterBase extends RecyclerView.Adapter {
    public final ListDiffer differ;

    public ListAdapterBase(GroupSorter diffCallback) {
        SourceHolder2 listener = new SourceHolder2(this);
        Object shared = ListDiffer.SHARED;
        TypedDelegate bridge = new TypedDelegate(2, this);
        // Lazily create the shared background pool used for diffing.
        synchronized (ViewUtils.LOCK) {
            // Checked under the lock so concurrent constructors create only one two-thread pool,
            // which every adapter instance then shares.
            if (ViewUtils.backgroundExecutor == null) {
                ViewUtils.backgroundExecutor = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService service = ViewUtils.backgroundExecutor;
        AnimationResult config = new AnimationResult(6, service, diffCallback, false);
        this.differ = new ListDiffer(bridge, config);
        differ.listeners.add(listener);
    }

    public final void submitList(List list) {
        ListDiffer differ = this.differ;
        TypedDelegate updateCallback = differ.updateCallback;
        // Incremented on every call, including no-op ones, so each submission gets a distinct
        // generation; the background diff carries its own copy.
        int generation = ++differ.generation;
        List oldList = differ.list;
        // Same instance: nothing is diffed, so edits made in place to an already submitted list
        // are never reported.
        if (list == oldList) {
            return;
        }
        // oldList is non-null here because the lists differ; every old row is reported removed
        // from position 0.
        if (list == null) {
            int size = oldList.size();
            differ.list = null;
            differ.readOnlyList = Collections.EMPTY_LIST;
            updateCallback.onRemoved(0, size);
            differ.onListChanged();
            return;
        }
        // First list: no diff is needed and all rows are reported inserted at once; with both
        // lists non-null the diff runs on the shared pool.
        if (oldList == null) {
            differ.list = list;
            differ.readOnlyList = Collections.unmodifiableList(list);
            updateCallback.onInserted(0, list.size());
            differ.onListChanged();
            return;
        }
        ((Executor) differ.config.backgroundExecutor).execute(new DiffRunnable(differ, oldList, list, generation));
    }

    /**
     * Throws for a position outside 0 to getItemCount() - 1, including any position while the list
     * is cleared.
     */
    public final Object getItem(int position) {
        return differ.readOnlyList.get(position);
    }

    @Override
    public final int getItemCount() {
        return differ.readOnlyList.size();
    }

    /** The list now shown, as ListAdapter.getCurrentList gives it: read-only, empty while cleared. */
    public final List getCurrentList() {
        return differ.readOnlyList;
    }
}
