/*
 * Lock-free queue of Runnables whose contents live in a chain of QueueSegments, with the current
 * one held in a single volatile field. Each operation reads the current segment and tries the work
 * on it. When the segment says it is finished, the operation swaps the field to the segment's
 * next() and retries. Unsafe with a precomputed offset performs all reads and swaps of that field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sun.misc.Unsafe;

public class LockFreeQueue {

    /**
     * Field updater for the same field; the methods here use Unsafe with stateOffset instead.
     */
    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class,
            Object.class, "_cur$volatile");

    /**
     * Offset of _cur$volatile, used by every Unsafe read and compare-and-swap in this class.
     */
    public static final long stateOffset;

    /**
     * Current segment; in this class it is replaced only by compare-and-swap with the segment's
     * next().
     */
    private volatile Object _cur$volatile = new QueueSegment(8, false);

    static {
        // Any reflection failure is rethrown unchecked, so the class fails to initialise rather
        // than running without an offset.
        try {
            stateOffset = UnsafeAccess.UNSAFE.objectFieldOffset(LockFreeQueue.class.getDeclaredField("_cur$volatile"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Keeps advancing the current segment until one reports closed, then returns.
     */
    public final void close() {
        while (true) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            long offset = stateOffset;
            QueueSegment queueSegment = (QueueSegment) unsafe.getObjectVolatile(this, offset);
            if (queueSegment.isClosed()) {
                return;
            }
            QueueSegment nextSegment = queueSegment.next();
            Unsafe casUnsafe;
            // Retry the swap only while the field still holds the expected segment
            do {
                casUnsafe = UnsafeAccess.UNSAFE;
            } while (!casUnsafe.compareAndSwapObject(this, stateOffset, queueSegment, nextSegment)
                    && casUnsafe.getObjectVolatile(this, offset) == queueSegment);
        }
    }

    public final int size() {
        QueueSegment queueSegment = (QueueSegment) UnsafeAccess.UNSAFE.getObjectVolatile(this, stateOffset);
        long state = QueueSegment.stateUpdater.get(queueSegment);
        // Bits 30 to 59 minus the low 30 bits, masked to 30 bits so wrapping still works: 12 and 5
        // give 7, and 1 and 0x3ffffffe give 3.
        return 0x3fffffff & (int) ((state & 0xfffffffc0000000L) >> 30) - (int) (0x3fffffffL & state);
    }

    public final boolean addLast(Runnable runnable) {
        while (true) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            long offset = stateOffset;
            QueueSegment queueSegment = (QueueSegment) unsafe.getObjectVolatile(this, offset);
            int result = queueSegment.addLast(runnable);
            // 0: added; 1: move on to the next segment and retry; 2: rejected
            if (result == 0) {
                return true;
            }
            // Codes other than 1 and 2 retry without moving the segment.
            if (result != 1) {
                if (result != 2) {
                    continue;
                }
                return false;
            }
            // A failed swap stops once another thread has moved the field, and the outer loop then
            // retries the add on whichever segment is now current.
            QueueSegment nextSegment = queueSegment.next();
            Unsafe casUnsafe;
            do {
                casUnsafe = UnsafeAccess.UNSAFE;
            } while (!casUnsafe.compareAndSwapObject(this, stateOffset, queueSegment, nextSegment)
                    && casUnsafe.getObjectVolatile(this, offset) == queueSegment);
        }
    }

    public final Object removeFirst() {
        while (true) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            long offset = stateOffset;
            QueueSegment queueSegment = (QueueSegment) unsafe.getObjectVolatile(this, offset);
            // Any value other than the CLOSED marker is returned as is, null included; CLOSED
            // means this segment is finished, so the queue moves to next() and tries again.
            Object value = queueSegment.removeFirstOrNull();
            if (value != QueueSegment.CLOSED) {
                return value;
            }
            QueueSegment nextSegment = queueSegment.next();
            Unsafe casUnsafe;
            do {
                casUnsafe = UnsafeAccess.UNSAFE;
            } while (!casUnsafe.compareAndSwapObject(this, stateOffset, queueSegment, nextSegment)
                    && casUnsafe.getObjectVolatile(this, offset) == queueSegment);
        }
    }

    /**
     * Lets the static initialiser throw a checked reflection exception without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
