package unnamed;

/**
 * Callback that receives a value paired with an EntryItem.
 */
public interface EntryAcceptor {
    void accept(Object value, EntryItem item);
}
