/*
 * Flattens an iterator of CountedEntry objects into a read-only iterator that yields each entry's
 * element as many times as its count.
 */
package unnamed;

import java.util.Objects;

import java.util.Iterator;

public final class MultisetElementIterator extends ReadOnlyIterator {

    public final Iterator entryIterator;
    public Object currentElement;
    public int remainingCount;

    public MultisetElementIterator(ReadOnlyIterator readOnlyIterator) {
        super(0);
        this.entryIterator = readOnlyIterator;
    }

    @Override
    public final boolean hasNext() {
        return this.remainingCount > 0 || this.entryIterator.hasNext();
    }

    @Override
    public final Object next() {
        // Once the current element's copies are used up, the next entry is pulled and its count
        // reloaded; for example, counts 2 then 1 yield A, A, B.
        if (this.remainingCount <= 0) {
            CountedEntry countedEntry = (CountedEntry) this.entryIterator.next();
            this.currentElement = countedEntry.element;
            this.remainingCount = countedEntry.getCount();
        }
        this.remainingCount--;
        Object obj = this.currentElement;
        Objects.requireNonNull(obj);
        return obj;
    }
}
