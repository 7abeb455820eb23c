/*
 * Read-only ListIterator over an AbstractList. A cursor sits between elements and ranges from 0 to
 * size. The add and set operations always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

import kotlin.collections.AbstractList;

// Read-only list iterator over an indexed list, starting at a checked index.
public final class IndexedListIterator extends ReadOnlyIterator implements ListIterator {
    public int cursor;
    /**
     * The size is captured once at construction, so elements added to the list later are not
     * reached by next.
     */
    public final int size;
    public final AbstractList list;

    public IndexedListIterator(AbstractList list, int start) {
        super(1);
        int size = list.size();
        // The start may equal size, which places the cursor after the last element. For example,
        // with size 3 the values 0 to 3 are accepted.
        if (start >= 0 && start <= size) {
            this.size = size;
            this.cursor = start;
            this.list = list;
        } else {
            Exceptions.report(Flags.outOfBoundsMessage(start, size, "index"));
            throw null;
        }
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            // Post-increment returns the element at the cursor and then advances it. With cursor 0
            // this returns item 0 and leaves the cursor at 1.
            return this.getItem(this.cursor++);
        } else {
            // Past the end, control goes to Log2.reportUnexpected, and null is returned only if
            // that call returns.
            Log2.reportUnexpected();
            return null;
        }
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (this.hasPrevious()) {
            // Pre-decrement moves the cursor back before reading. With cursor 2 this returns item
            // 1 and leaves the cursor at 1.
            return this.getItem(--this.cursor);
        } else {
            Log2.reportUnexpected();
            return null;
        }
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }

    public final Object getItem(int index) {
        return this.list.get(index);
    }
}
