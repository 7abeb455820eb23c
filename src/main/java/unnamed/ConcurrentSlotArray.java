/*
 * Growable slot array backed by an AtomicReferenceArray. A write past the end swaps in a larger
 * copy. Reads past the end return null instead of throwing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ConcurrentSlotArray {
    private volatile AtomicReferenceArray array;

    public ConcurrentSlotArray(int initialCapacity) {
        this.array = new AtomicReferenceArray(initialCapacity);
    }

    public final Object get(int j) {
        // Reads the volatile field once, so the bounds check and the read use the same array even
        // if a concurrent set swaps it.
        AtomicReferenceArray atomicReferenceArray = this.array;
        if (j < atomicReferenceArray.length()) {
            return atomicReferenceArray.get(j);
        }
        return null;
    }

    public final void set(int j, SlotEntry obj) {
        AtomicReferenceArray atomicReferenceArray = this.array;
        int length = atomicReferenceArray.length();
        if (j < length) {
            atomicReferenceArray.set(j, obj);
            return;
        }
        int i = j + 1;
        // New size is double the old length, or index plus one if that is larger. With length 4,
        // index 10 gives 11 and index 5 gives 8.
        if (i < length * 2) {
            i = length * 2;
        }
        AtomicReferenceArray atomicReferenceArray2 = new AtomicReferenceArray(i);
        for (int j2 = 0; j2 < length; j2++) {
            atomicReferenceArray2.set(j2, atomicReferenceArray.get(j2));
        }
        atomicReferenceArray2.set(j, obj);
        this.array = atomicReferenceArray2;
    }

    public final int length() {
        return this.array.length();
    }
}
