package unnamed;

/**
 * A row known by its id; DaoQueryContinuation's label 29 and above compares the id with its key.
 */
public final class NumberedRecord {
    public final long id;

    public NumberedRecord(long id) {
        this.id = id;
    }
}
