/*
 * Immutable value that holds a start time, an end time, an enabled flag and a payload, all set
 * once in the constructor.
 */
package unnamed;

public final class TimedItem {

    public final boolean enabled;
    public final long endTime;
    public final Payload payload;
    public final long startTime;

    public TimedItem(long startTime, long endTime, boolean enabled, Payload payload) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.enabled = enabled;
        this.payload = payload;
    }
}
