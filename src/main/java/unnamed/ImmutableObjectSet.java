/*
 * An immutable hash set that stores its elements twice: in order in elements, for iteration,
 * copying and the list view, and in the open-addressed table, for lookups. contains spreads the
 * element's hash and probes the table slot by slot, with mask keeping each slot in range, until it
 * meets an equal element or an empty slot. The constructor takes the hash code, mask, size and
 * both arrays as given and checks none of them, so the caller must pass values that agree with
 * each other.
 */
package unnamed;

import java.util.Iterator;

public final class ImmutableObjectSet<E> extends ImmutableHashSet {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * Shared empty set: its table has length zero, so contains returns false without probing.
     */
    public static final ImmutableObjectSet<?> EMPTY_SET = new ImmutableObjectSet<>(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);
    public final transient Object[] elements;
    public final transient int hashCode;
    /**
     * ANDed with the probe index to keep each slot inside the table, e.g. a mask of 7 maps index 9
     * to slot 1.
     */
    public final transient int mask;
    public final transient int size;
    public final transient Object[] table;

    public ImmutableObjectSet(int hashCode, int mask, int size, Object[] elements, Object[] table) {
        this.elements = elements;
        this.hashCode = hashCode;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final boolean contains(Object obj) {
        // Null is never reported as present, and an empty table is skipped because there is no
        // slot to mask into.
        if (obj != null && this.table.length != 0) {
            int index = CatchupUtils.spread(obj.hashCode());
            while (true) {
                int slotMask = this.mask;
                int slot = index & slotMask;
                Object element = this.table[slot];
                if (element != null) {
                    if (element.equals(obj)) {
                        return true;
                    }
                    // Linear probing moves on to the next index, and the mask on the next pass
                    // wraps it past the end. The loop ends only on a match or an empty slot.
                    index = slot + 1;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hashCode;
    }

    @Override
    public final Iterator<E> iterator() {
        // Iteration walks the list view over elements, so the order is that of elements and not of
        // the table.
        return asList().listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final int copyInto(Object[] dest) {
        // dest must have room for at least size entries. The returned count tells the caller how
        // many were written.
        System.arraycopy(this.elements, 0, dest, 0, this.size);
        return this.size;
    }

    @Override
    public final int elementCount() {
        return this.size;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalOffset() {
        return 0;
    }

    @Override
    public final ImmutableList createAsList() {
        // Builds the list view from elements and size.
        Object[] tmp = this.elements;
        int len = this.size;
        return ImmutableList.createFromArray(len, tmp);
    }
}
