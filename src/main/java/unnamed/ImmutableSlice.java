/*
 * Read-only list view that reads every second slot of a backing array, starting at offset.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableSlice extends ImmutableList {
    /**
     * The array is stored as given, not copied, and must hold at least offset + 2*length - 1
     * slots.
     */
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int length;

    public ImmutableSlice(Object[] elements, int offset, int length) {
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        Preconditions.checkElementIndex(index, this.length);
        // Elements are stored in pairs; offset picks the slot within each pair.
        Object result = this.elements[index*2 + this.offset];
        Objects.requireNonNull(result);
        return result;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

}
