package unnamed;

/** An indexed list of entries that can be pruned in place. */
public interface EntryList {
    int count();

    Object get(int index);

    void removeAt(int index);
}
