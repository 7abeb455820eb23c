/*
 * A bidirectional, read-only cursor over an ImmutableList that fetches elements by index through
 * get and rejects remove, set and add with UnsupportedOperationException. The list's size is read
 * once in the constructor, and hasNext compares the cursor with that stored count.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Read-only iterator over an immutable list, starting before the given index.
 */
public final class ImmutableListIterator implements ListIterator {
    public final ImmutableList list;
    public final int size;
    /**
     * This is the index that next returns. next reads at it and then moves it up, while previous
     * moves it down and then reads. So next followed by previous returns the same element twice.
     */
    public int position;

    public ImmutableListIterator(ImmutableList list, int position) {
        this.list = list;
        this.size = list.size();
        this.position = position;
    }

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // This is a post-increment. With position 0 and size 2, next returns element 0 and leaves
        // position at 1.
        return list.get(position++);
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return list.get(--position);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final int previousIndex() {
        return position - 1;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }
}
