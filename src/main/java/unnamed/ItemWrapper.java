package unnamed;

/**
 * Holds the GroupItem its provider (TypedWrapper as a Provider) made it from.
 */
public final class ItemWrapper {
    public final GroupItem group;

    public ItemWrapper(GroupItem group) {
        this.group = group;
    }
}
