/*
 * Array-backed list in which only the first size slots of elements hold entries and slots past
 * size are unused capacity. Each mutator calls BaseList's checkMutable before touching the array,
 * then bumps modCount; EMPTY is built with mutable false, so writing needs a slice first.
 */
package unnamed;

import java.util.Arrays;

/**
 * The list of message elements, array-backed; EMPTY is the frozen empty list that every new
 * message starts from, and slice gives the mutable copy a message writes to.
 */
public final class EmptyLists extends BaseList {
    public static final EmptyLists EMPTY = new EmptyLists(new Object[0], 0, false);
    /**
     * The same instance as EMPTY, not a second empty list.
     */
    public static final EmptyLists EMPTY_LIST = EMPTY;

    public Object[] elements;
    public int size;

    public EmptyLists(Object[] elements, int size, boolean mutable) {
        super(mutable);
        this.elements = elements;
        this.size = size;
    }

    @Override
    public boolean add(Object element) {
        checkMutable();
        if (this.size == this.elements.length) {
            // Grows to size*3/2+1 but never below 10: size 0 gives 10, size 10 gives 16.
            this.elements = Arrays.copyOf(this.elements, Math.max(this.size * 3 / 2 + 1, 10));
        }
        this.elements[this.size++] = element;
        this.modCount++;
        return true;
    }

    @Override
    public void add(int index, Object element) {
        checkMutable();
        // Unlike get, index may equal size here, which appends.
        if (index < 0 || index > this.size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + this.size);
        }
        if (this.size == this.elements.length) {
            this.elements = Arrays.copyOf(this.elements, Math.max(this.size * 3 / 2 + 1, 10));
        }
        // Shifts the tail right by one; for index == size the length is 0 and nothing moves.
        System.arraycopy(this.elements, index, this.elements, index + 1, this.size - index);
        this.elements[index] = element;
        this.size++;
        this.modCount++;
    }

    @Override
    public Object get(int index) {
        checkIndex(index);
        return this.elements[index];
    }

    @Override
    public Object remove(int index) {
        checkMutable();
        checkIndex(index);
        Object removed = this.elements[index];
        if (index < this.size - 1) {
            System.arraycopy(this.elements, index + 1, this.elements, index, this.size - index - 1);
        }
        // Clears the vacated last slot so the array no longer holds the removed element.
        this.elements[--this.size] = null;
        this.modCount++;
        return removed;
    }

    @Override
    public Object set(int index, Object element) {
        checkMutable();
        checkIndex(index);
        Object previous = this.elements[index];
        this.elements[index] = element;
        this.modCount++;
        return previous;
    }

    @Override
    public int size() {
        return this.size;
    }

    /** A mutable copy with room for capacity elements (at least the current size). */
    @Override
    public EmptyLists slice(int capacity) {
        if (capacity < this.size) {
            // A capacity below size would cut off elements.
            throw new IllegalArgumentException();
        }
        // The copy pads extra slots with null, and the new list never shares this list's array.
        return new EmptyLists(Arrays.copyOf(this.elements, capacity), this.size, true);
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + this.size);
        }
    }
}
