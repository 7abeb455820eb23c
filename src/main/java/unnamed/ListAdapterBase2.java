package unnamed;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * List adapter whose lists are diffed off the main thread, with two additions: a list can be put
 * in without animation (the rows are replaced at once instead of diffed), and while a submitted
 * list is being applied the adapter is marked {@link #suppressed}, so selection listeners can
 * ignore the selection changes that the new rows cause.
 */
public abstract class ListAdapterBase2<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {
    /** Set from a submission until its list has been applied. */
    public boolean suppressed;
    /** Counts submissions; only the latest one clears {@link #suppressed}. */
    public int state;

    @SuppressWarnings("unchecked")
    protected ListAdapterBase2(DiffUtil.ItemCallback<? super T> diffCallback) {
        super((DiffUtil.ItemCallback<T>) diffCallback);
    }

    /** The rows now shown, read-only. */
    public final List<T> items() {
        return getCurrentList();
    }

    /**
     * Without animate, the old rows are dropped first, so the new ones are put in at once with no
     * diff to animate. The callback, when given, runs once the list is applied.
     */
    public final void submitList(List<T> list, boolean animate, Runnable commitCallback) {
        int generation = ++state;
        suppressed = true;
        if (!animate) {
            super.submitList(null);
        }
        super.submitList(list, () -> {
            if (generation == state) {
                suppressed = false;
            }
            if (commitCallback != null) {
                commitCallback.run();
            }
        });
    }

    public final void setData(List<T> list, boolean animate, Runnable commitCallback) {
        submitList(list, animate, commitCallback);
    }

    /** The row at position, for the holders' click handlers, which can't reach the protected getItem. */
    public final T getItemAt(int position) {
        return getItem(position);
    }
}
