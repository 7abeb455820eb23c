package unnamed;

/**
 * A row known by its id; DaoQueryContinuation's label 27 compares the id with its key.
 */
public final class IdRecord {
    public final long id;

    public IdRecord(long id) {
        this.id = id;
    }
}
