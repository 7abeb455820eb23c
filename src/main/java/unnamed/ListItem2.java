package unnamed;

/**
 * A row of the history and action lists (ActionListAdapter): the list's differ asks the row itself
 * whether another row stands for the same item and whether its content changed.
 */
public abstract class ListItem2 {

    public abstract boolean isSameItem(ListItem2 other);

    public abstract boolean hasSameContent(ListItem2 other);
}
