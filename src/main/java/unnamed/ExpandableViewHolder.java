package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.LinearLayout;

/**
 * One row of the series screen's category list (SectionAdapter), the series twin of
 * CategoryRowHolder. A click hands the row to TaskContinuation2 (kind 18), which expands or
 * collapses a playlist header or opens the category; a focus change goes to FocusStateListener
 * (kind 13), which marks the title selected.
 */
public final class ExpandableViewHolder extends RecyclerView.ViewHolder {

    public final SectionAdapter adapter;
    public final ListItemBinding2 binding;
    /** The focus work of the row, cancelled when the row is recycled or refocused. */
    public kotlinx.coroutines.Job expandJob;

    public ExpandableViewHolder(final SectionAdapter adapter, final ListItemBinding2 binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;

        LinearLayout root = binding.rootView;
        ViewUtilsKt.bindClick(adapter.owner, root, new TaskContinuation2(ExpandableViewHolder.this, null, 18));
        root.setOnFocusChangeListener(new FocusStateListener(adapter.owner, 13, ExpandableViewHolder.this));
        ViewUtilsKt.setKeyListener(root, null, null, 3);
    }

    /**
     * Does what a click on the row does (TaskContinuation2 kind 18): expands or collapses a
     * playlist header, or opens the category.
     */
    public final void toggleExpanded() {
        itemView.performClick();
    }

    /**
     * The long press on the row (LongClickHandler's last kind, which no file launches): the row has
     * no menu of its own, so it does what its click does.
     */
    public final void onLongClick() {
        toggleExpanded();
    }
}
