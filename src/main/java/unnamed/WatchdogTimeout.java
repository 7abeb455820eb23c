package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A timeout that the one watchdog thread watches: BrandType.scheduleTimeout puts it in the queue
 * ordered by timeoutAt, and BrandType.awaitTimeout takes it out once that time has passed.
 */
public class WatchdogTimeout {
    /** How long the watchdog waits on an empty queue before it gives up and ends. */
    public static final long IDLE_TIMEOUT_MILLIS = 60000L;

    public static final long IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS);

    /** Guards the queue; condition wakes the watchdog when an earlier timeout comes in. */
    public static final ReentrantLock lock = new ReentrantLock();

    public static final Condition condition = lock.newCondition();

    /** The nodes waiting, earliest timeoutAt first. */
    public static final Queue queue = new Queue();

    /** Set while the watchdog thread runs; the watchdog returns it to say it may end. */
    public static WatchdogTimeout head;

    /** 0 idle, 1 in the queue, 2 timed out. */
    public int state;

    /** Slot in the queue, or -1 when not queued. */
    public int index = -1;

    /** System.nanoTime() at which the timeout fires. */
    public long timeoutAt;

    public long timeoutNanos;

    public boolean hasDeadline;

    private long deadlineNanoTime;

    /**
     * Run by the watchdog thread once timeoutAt has passed; what timing out means is up to the
     * subclass, so here it does nothing.
     */
    public void execute() {
    }

    public final long deadlineNanoTime() {
        if (!hasDeadline) {
            throw new IllegalStateException("No deadline");
        }
        return deadlineNanoTime;
    }

    /**
     * A binary heap on timeoutAt kept in nodes from slot 1 on (slot 0 stays empty), so the
     * earliest node is always nodes[1].
     */
    public static final class Queue {
        public Object[] nodes = new WatchdogTimeout[8];

        public int size;

        /** Puts node at slot i (the first free one) and moves it up to its place. */
        public void insertAt(int i, WatchdogTimeout node) {
            while (i > 1) {
                WatchdogTimeout parent = (WatchdogTimeout) nodes[i / 2];
                if (parent.timeoutAt - node.timeoutAt <= 0L) {
                    break;
                }
                place(i, parent);
                i /= 2;
            }
            place(i, node);
        }

        /** Takes node out, filling its slot with the last node. */
        public void remove(WatchdogTimeout node) {
            int i = node.index;
            WatchdogTimeout last = (WatchdogTimeout) nodes[size];
            nodes[size] = null;
            size--;
            node.index = -1;
            if (last == node) {
                return;
            }
            // The last node sinks from the freed slot while a child fires earlier, then rises
            // while its parent fires later.
            while (true) {
                int child = i * 2;
                if (child > size) {
                    break;
                }
                if (child < size && ((WatchdogTimeout) nodes[child + 1]).timeoutAt
                        - ((WatchdogTimeout) nodes[child]).timeoutAt < 0L) {
                    child++;
                }
                WatchdogTimeout earlier = (WatchdogTimeout) nodes[child];
                if (last.timeoutAt - earlier.timeoutAt <= 0L) {
                    break;
                }
                place(i, earlier);
                i = child;
            }
            insertAt(i, last);
        }

        private void place(int i, WatchdogTimeout node) {
            nodes[i] = node;
            node.index = i;
        }
    }
}
