package unnamed;

/**
 * One app session's record, as RecordFactory makes it (the analytics sessions' SessionDetails):
 * its own id, the id of the first session of the run, its index in the run, and its start time
 * in milliseconds.
 */
public final class Transmission {
    public final String id;
    public final String sessionId;
    public final int blockIndex;
    public final long startTimeMillis;

    public Transmission(String id, String sessionId, int blockIndex, long startTimeMillis) {
        this.id = id;
        this.sessionId = sessionId;
        this.blockIndex = blockIndex;
        this.startTimeMillis = startTimeMillis;
    }
}
