package unnamed;

/**
 * A list row that answers for itself, as DiffUtil asks, whether another row stands for the same
 * item and whether its contents are unchanged.
 */
public abstract class DiffItem {

    public abstract boolean areItemsTheSame(DiffItem other);

    public abstract boolean areContentsTheSame(DiffItem other);
}
