/*
 * Abstract diff contract that checks same identity separately from same content.
 */
package unnamed;

public abstract class ItemDiff {

    public abstract boolean isSameItem(final ItemDiff other);
    public abstract boolean hasSameContent(final ItemDiff other);
    
}
