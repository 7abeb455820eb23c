/*
 * Presents a sorted view of a backing set that contains only the elements the predicate accepts.
 * Every method casts the inherited unfiltered set to SortedSet, so it must really be one. Range
 * views wrap the backing set's own range view with the same predicate, so they stay live filtered
 * views. first and last search the backing set rather than keeping a copy.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;

public final class FilteringSortedSet extends FilteringSet implements SortedSet {
    public FilteringSortedSet(Set unfiltered, ObjectPredicate predicate) {
        super(unfiltered, predicate);
    }

    @Override
    final public Comparator comparator() {
        // Filtering drops elements but never reorders them, so the backing set's comparator
        // describes this view as well.
        return ((SortedSet) unfiltered).comparator();
    }

    @Override
    final public Object first() {
        // Scans in ascending order and returns the first accepted element; if none passes,
        // Log2.reportEmpty is called and, should it return, the result is null.
        Iterator iterator = unfiltered.iterator();
        ObjectPredicate filter = predicate;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (filter.apply(element)) {
                return element;
            }
        }
        Log2.reportEmpty();

        return null;
    }

    @Override
    final public SortedSet headSet(Object toElement) {
        return new FilteringSortedSet(((SortedSet) unfiltered).headSet(toElement),
                                       predicate);
    }

    @Override
    final public Object last() {
        SortedSet remaining = (SortedSet) unfiltered;
        // Walk backwards until an element passes the filter.
        while (true) {
            // Each pass takes the largest remaining element and, if it is rejected, narrows to
            // headSet(candidate), which excludes it: for {1, 2, 3} with an even-only predicate, 3
            // is rejected, {1, 2} remains, and 2 is returned. If nothing passes, the shrinking set
            // empties and SortedSet.last throws NoSuchElementException.
            Object candidate = remaining.last();
            if (predicate.apply(candidate)) {
                return candidate;
            }
            remaining = remaining.headSet(candidate);
        }
    }

    @Override
    final public SortedSet subSet(Object fromElement, Object toElement) {
        return new FilteringSortedSet(((SortedSet) unfiltered).subSet(fromElement, toElement),
                                       predicate);
    }

    @Override
    final public SortedSet tailSet(Object fromElement) {
        return new FilteringSortedSet(((SortedSet) unfiltered).tailSet(fromElement),
                                       predicate);
    }
}
