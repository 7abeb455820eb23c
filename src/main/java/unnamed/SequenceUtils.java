package unnamed;

/** RTP sequence numbers: 16 bits that wrap around. */
public final class SequenceUtils {
    private SequenceUtils() {
    }

    public static int nextSequenceNumber(int sequenceNumber) {
        return (sequenceNumber + 1) % 65536;
    }

    /** Stored sequence numbers are already in range; they are compared as they are. */
    public static int unwrap(int sequenceNumber) {
        return sequenceNumber;
    }
}
