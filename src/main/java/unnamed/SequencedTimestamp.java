package unnamed;

/**
 * Immutable pair of a long timestamp and an int sequence number, set once at construction.
 */
public final class SequencedTimestamp {
    public final long timestampUs;
    public final int sequenceNumber;

    public SequencedTimestamp(long timestampUs, int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
        this.timestampUs = timestampUs;
    }
}
