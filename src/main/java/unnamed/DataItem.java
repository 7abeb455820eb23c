package unnamed;

/**
 * A row of a dated program list (the my-programs list, the actions list): a date divider or an
 * entry. The list's differ (ObjectEquivalence kind 5) asks each row whether it is the same row and
 * whether its content changed.
 */
public abstract class DataItem {

    /** Whether other stands for the same row, so the list moves it instead of replacing it. */
    public abstract boolean isSameItem(DataItem other);

    /** Whether other shows the same content, so the row needs no rebinding. */
    public abstract boolean hasSameContent(DataItem other);
}
