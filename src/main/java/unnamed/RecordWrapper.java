package unnamed;

/**
 * Holds the RecordFactory that makes the session records of its owner.
 */
public final class RecordWrapper {
    public final RecordFactory factory;

    public RecordWrapper(RecordFactory factory) {
        this.factory = factory;
    }
}
