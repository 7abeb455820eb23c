/*
 * Bounded stack of soft references in a 512-slot ring; both methods lock the pool.
 */
package unnamed;

import java.lang.ref.SoftReference;

public final class SoftReferencePool {
    public final Object[] slots = new Object[512]; // 0x200
    public int cursor = 0;

    public synchronized void push(SoftReference ref) {
        // The mask wraps the cursor, so the first push lands in slot 1 and pushes beyond 512
        // overwrite older entries.
        this.cursor = this.cursor + 1 & 0x1FF;
        this.slots[this.cursor] = ref;
    }

    public synchronized Object pop() {
        Object[] slots = this.slots;
        int index = this.cursor;
        Object item = slots[index];
        slots[index] = null;
        // Popping an empty slot returns null, and from cursor 0 the mask steps back to 511.
        this.cursor = index - 1 & 0x1FF;
        return item;
    }
}
