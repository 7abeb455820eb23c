/*
 * A fixed number of slots, each with a timestamp and a filled flag at the same index. Two locks
 * and two volatile flags are kept for callers to coordinate access.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class TimestampedSlots {
    public final boolean[] filled;
    public volatile boolean isClosed;
    public volatile boolean isReleased;
    public final ReentrantLock mutex;
    public final long[] timestamps;
    public final ReentrantLock fullLock;

    public TimestampedSlots(int i) {
        this.timestamps = new long[i];
        this.filled = new boolean[i];
        this.fullLock = new ReentrantLock();
        this.mutex = new ReentrantLock();
    }
}
