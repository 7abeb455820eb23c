package unnamed;

/**
 * A row known by its id; DaoQueryContinuation's label 28 compares the id with its key.
 */
public final class KeyedRecord {
    public final long id;

    public KeyedRecord(long id) {
        this.id = id;
    }
}
