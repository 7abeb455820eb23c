/*
 * Read-only list over a caller-supplied array whose first length slots hold the elements, with
 * accessors exposing that same array as the range 0 to length.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableArrayList extends Defaults3 {
    /**
     * Shared instance with zero length over an empty array.
     */
    public static final ImmutableArrayList EMPTY;
    public final transient Object[] elements;
    public final transient int length;

    static {
        EMPTY = new ImmutableArrayList(0, new Object[0]);
    }

    /**
     * Keeps the given array itself, so length must not exceed elements.length and later writes to
     * that array show through.
     */
    public ImmutableArrayList(int length, Object[] elements) {
        super();
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final int copyInto(int offset, Object[] dst) {
        System.arraycopy(this.elements, 0, dst, offset, this.length);
        return offset + this.length;
    }

    @Override
    public final Object get(int index) {
        MediaChecks.checkElementIndex(index, this.length);
        return Objects.requireNonNull(this.elements[index]);
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayEnd() {
        return this.length;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }
}
