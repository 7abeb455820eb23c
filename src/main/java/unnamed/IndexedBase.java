package unnamed;

/**
 * A stored data state as the app's copy of the DataStore core keeps it (IndexedValue is its data
 * form): the version the state was read or written at.
 */
public abstract class IndexedBase {
    public final int version;

    public IndexedBase(int version) {
        this.version = version;
    }
}
