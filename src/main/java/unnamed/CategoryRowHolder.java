package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.LinearLayout;

/**
 * One row of the movie screen's category list (ExpandableAdapter). A click hands the row to
 * TaskContinuation2 (kind 6), which expands or collapses a playlist header or opens the category.
 */
public final class CategoryRowHolder extends RecyclerView.ViewHolder {

    public final ExpandableAdapter adapter;
    public final ListItemBinding2 binding;
    /** The row's pending title marquee (SelectedStateCoroutine case 13), cancelled when the row is recycled. */
    public kotlinx.coroutines.Job cancellable;

    public CategoryRowHolder(final ExpandableAdapter adapter, final ListItemBinding2 binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;

        LinearLayout root = binding.rootView;
        ViewUtilsKt.bindClick(adapter.host, root, new TaskContinuation2(CategoryRowHolder.this, null, 6));
        ViewUtilsKt.setKeyListener(root, null, null, 3);
        // Focus marquees the row's title after a delay (FocusStateListener kind 3).
        root.setOnFocusChangeListener(new FocusStateListener(adapter.host, 3, CategoryRowHolder.this));
    }
}
