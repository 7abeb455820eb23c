/*
 * Holds a last-seen timestamp and makes StartupInitializer cursors bound to this tracker.
 */
package unnamed;

public final class LastSeenTracker {
    public long  lastTimestamp;

    public LastSeenTracker() {
        lastTimestamp = Long.MIN_VALUE;
    }

    public   StartupInitializer createCursor() { return new StartupInitializer(this);}

    /**
     * This constructor leaves lastTimestamp at Java's default of 0.
     */
    public LastSeenTracker(int unused) {}
}
