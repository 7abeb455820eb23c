package unnamed;

/**
 * A row of the list whose diff callback is ObjectEquivalence kind 1: as with the other kinds'
 * rows (ListItem2, DataItem, ItemDiff), the differ asks the row itself whether another row stands
 * for the same item and whether its content changed.
 */
public abstract class ItemKey {

    public abstract boolean isSameItem(ItemKey other);

    public abstract boolean hasSameContent(ItemKey other);
}
