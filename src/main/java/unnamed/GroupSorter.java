package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Base of the item callbacks that tell a list differ which rows stand for the same item and
 * whether their contents changed.
 */
public abstract class GroupSorter extends DiffUtil.ItemCallback<Object> {
    public final int kind;

    public GroupSorter(int kind) {
        this.kind = kind;
    }

    @Override
    public abstract boolean areItemsTheSame(Object oldItem, Object newItem);

    @Override
    public abstract boolean areContentsTheSame(Object oldItem, Object newItem);

    /** No payload: a changed row is bound again in full. */
    @Override
    public Object getChangePayload(Object oldItem, Object newItem) {
        return null;
    }
}
