/*
 * Keeps a small per-thread-hashed pool of reusable okio Segment objects. obtain and recycle both
 * pick a slot by masking the current thread id with SLOT_COUNT - 1, then swap EMPTY_BUFFER into
 * the slot so that only one thread works on that slot's linked list at a time. Each slot holds a
 * singly linked stack through Segment.next. The head's limit stores the running byte total of the
 * stack rather than data length.
 */
package unnamed;

import okio.Segment;

import java.util.concurrent.atomic.AtomicReference;

public abstract class BufferPool2 {
    public static final Segment EMPTY_BUFFER = new Segment(new byte[0], 0, 0, false, false);
    /**
     * Rounds down to a power of two so the mask in obtain and recycle works; for example, 4
     * processors give 7, which yields 4 slots, and 1 processor yields 1 slot.
     */
    public static final int SLOT_COUNT = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);
    public static final AtomicReference[] slots;

    public static final Segment obtain() {
        long threadId = Thread.currentThread().getId();
        int slotIndex = (int) (threadId & ((long) SLOT_COUNT - 1L));
        final AtomicReference<Segment> slot = slots[slotIndex];
        Segment empty = EMPTY_BUFFER;
        // When the slot already held EMPTY_BUFFER, another thread owns it, so a fresh Segment is
        // allocated instead of waiting.
        Segment value = slot.getAndSet(empty);
        if (value != empty) {
            if (value != null) {
                Segment next = value.next;
                // Pops the head; the slot is unlocked by storing the rest of the stack, and the
                // recycled limit total is cleared.
                slot.set(next);
                value.next = null;
                value.limit = 0;
                return value;
            }
            // The slot was empty (null), so the lock is released by restoring null before a new
            // segment is allocated.
            slot.set(null);
            return new Segment();
        }
        return new Segment();
    }

    public static final void recycle(Segment seg) {
        // Only a segment unlinked from any list may be pooled; shared segments are dropped.
        if ((seg.next != null) || (seg.prev != null)) {
            Logger2.require("Failed requirement.");
            return;
        }

        if (seg.shared) return;

        // Take the slot, leaving EMPTY_BUFFER in it as a lock sentinel
        long threadId = Thread.currentThread().getId();
        int slotIndex = (int) (threadId & ((long) SLOT_COUNT - 1L));
        AtomicReference<Segment> slot = slots[slotIndex];
        Segment empty = EMPTY_BUFFER;
        Segment oldValue = slot.getAndSet(empty);

        if (oldValue == empty) {
            // Lost the race - another thread has the sentinel
            // Drop this segment (it becomes garbage)
            return;
        }

        Segment currentHead = oldValue;
        int currentSize = currentHead != null ? currentHead.limit : 0;

        // Each push adds 8192 to the head's total, so a slot stops growing at 8 segments (totals
        // 8192 through 65536).
        if (currentSize >= 64 * 1024) {
            // Pool too large - restore oldValue and drop this segment
            slot.set(currentHead);
            return;
        }

        // Push this segment onto the slot's list
        seg.next = currentHead;
        seg.pos = 0;
        seg.limit = currentSize + 8192;
        slot.set(seg);
    }

    static {
        final AtomicReference[] references = new AtomicReference[SLOT_COUNT];
        int index = 0;

        for (; index < SLOT_COUNT; ++index) {
            references[index] = new AtomicReference<>();
        }

        slots = references;
    }
}
