/*
 * Immutable value pairing a Timeline2 owner with a position and a long timestamp, all fixed at
 * construction.
 */
package unnamed;

public final class TimestampedEntry {
    public final Timeline2 owner;
    public final int position;
    public final long timestamp;

    public TimestampedEntry(Timeline2 owner, int position, long timestamp) {
        this.owner = owner;
        this.position = position;
        this.timestamp = timestamp;
    }
}
