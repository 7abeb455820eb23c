package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Base of the item callbacks that tell a list differ which rows stand for the same item and
 * whether their contents changed; also holds the small static helpers that the collection and
 * list code shares.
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

    /**
     * Spreads a hash code over all bits (multiply, rotate, multiply), so that a table indexed by
     * the low bits does not cluster on hash codes that differ only in their high bits.
     */
    public static int spread(int hashCode) {
        return (int) (0x1b873593L * Integer.rotateLeft((int) (hashCode * 0xcc9e2d51L), 15));
    }

    /** Throws a NullPointerException with message when value is null. */
    public static Object requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
