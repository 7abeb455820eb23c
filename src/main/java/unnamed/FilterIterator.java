/*
 * Lazily filters an iterator and yields only matching items. The mode chosen by the constructor
 * decides the test. Mode 0 applies an ObjectPredicate. Mode 1 keeps items found in a
 * FilterSource's keys while walking that source's items. hasNext scans ahead and parks the next
 * match in nextItem. next consumes it, so callers may call hasNext any number of times before each
 * next.
 */
package unnamed;

import java.util.Iterator;

public final class FilterIterator extends ReadOnlyIterator {
    /**
     * Chooses the cast for predicate in hasNext: 0 means ObjectPredicate, and any other value
     * means FilterSource.
     */
    public int mode;

    public Iterator iterator;

    public Object predicate;

    /**
     * Holds a match found by hasNext until next hands it out; null when no match is held.
     */
    public Object nextItem = null;
    /**
     * Scan state: 1 means a match is held, 3 means the source is exhausted, and 4 is set only
     * while a scan is running.
     */
    public int state = 2;

    public FilterIterator() {
        super(0);
    }

    public FilterIterator(Iterator iterator, ObjectPredicate predicate) {
        this();
        mode = 0;
        this.iterator = iterator;
        this.predicate = predicate;
    }

    public FilterIterator(FilterSource source) {
        this();
        mode = 1;
        predicate = source;
        iterator = source.items.iterator();
    }

    @Override
    public final boolean hasNext() {
        // State 4 occurs only during a scan, so this check concerns a call made while a scan is
        // still in progress.
        MediaChecks.checkStateFlag(state != 4);

        Object item;
        Object predicate_ = predicate;
        Iterator iterator_ = iterator;


        switch (StringFormatter.stateOf(state)) {
            case 0:
                return true;
            case 2:
                return false;
            default:
                // Marks the scan as running before the source iterator is advanced.
                state = 4;
                switch (mode) {
                    case 0:
                        while (iterator_.hasNext()) {
                            item = iterator_.next();
                            if (((ObjectPredicate) predicate_).apply(item)) {
                                nextItem = item;
                                if (state != 3) {
                                    state = 1;
                                    return true;
                                } else {
                                    return false;
                                }
                            }
                        }
                        break;
                    default:
                        while (iterator_.hasNext()) {
                            item = iterator_.next();
                            if (((FilterSource) predicate_).keys.contains(item)) {
                                nextItem = item;
                                if (state != 3) {
                                    state = 1;
                                    return true;
                                } else {
                                    return false;
                                }
                            }
                        }
                        break;
                }
                // No match remains: the iterator stays exhausted and holds no item.
                state = 3;
                nextItem = null;
                return false;
        }
    }

    @Override
    public final Object next() {
        // hasNext fills nextItem if needed, so next works even when the caller never called
        // hasNext.
        if (hasNext()) {
            // Resets the state and clears the held item, so the returned object is not kept alive
            // here.
            state = 2;
            Object result = nextItem;
            nextItem = null;
            return result;
        } else {
            // Reached only when the filtered sequence has no item left.
            Log2.noSuchElement();
            return null;
        }
    }
}
