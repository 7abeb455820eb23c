/*
 * Presents a live view of a backing Set that holds only the elements passing predicate; nothing is
 * copied, so changes to the backing set show through at once. Reads such as size, isEmpty and
 * contains consult the backing set on every call, and size walks all of it. Writes go straight to
 * the backing set. Additions must pass the predicate, while removals and clear touch only elements
 * that pass it and leave the rest in place.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

public class FilteredSet extends AbstractCollection implements Set {
    public final Set unfiltered;
    public final ObjectPredicate predicate;

    public FilteredSet(Set unfiltered, ObjectPredicate predicate) {
        this.unfiltered = unfiltered;
        this.predicate = predicate;
    }

    @Override
    public final boolean add(Object object) {
        // An element the predicate rejects fails checkStateValid before the backing set is
        // touched.
        MediaChecks.checkStateValid(predicate.apply(object));
        return unfiltered.add(object);
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Every element is checked before any is added, so one rejected element stops the whole
        // batch.
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            MediaChecks.checkStateValid(predicate.apply(iterator.next()));
        }
        return unfiltered.addAll(collection);
    }

    @Override
    public final void clear() {
        // Only matching elements are removed, and non-matching ones stay in the backing set; a
        // collection that is not a random-access list is cleared through its iterator.
        if (!(unfiltered instanceof RandomAccess) || !(unfiltered instanceof List)) {
            Iterator iterator = unfiltered.iterator();
            // getClass() dereferences predicate, so a null predicate throws here.
            predicate.getClass();
            while (iterator.hasNext()) {
                if (predicate.apply(iterator.next())) {
                    iterator.remove();
                }
            }
            return;
        }
        List list = (List) unfiltered;
        predicate.getClass();
        // Compacts in place: non-matching elements are copied down to index out, then the tail is
        // cut off. With [a, B, c, D] where B and D match, c moves to index 1, out ends at 2, and
        // indices 2 and 3 are cleared, leaving [a, c].
        int out = 0;
        for (int in = 0; in < list.size(); in++) {
            Object obj = list.get(in);
            if (!predicate.apply(obj)) {
                if (in > out) {
                    try {
                        list.set(out, obj);
                    } catch (UnsupportedOperationException | IllegalArgumentException fallBackFromError) {
                        Machine.removeFallback(list, predicate, out, in);
                        return;
                    }
                }
                out++;
            }
        }
        list.subList(out, list.size()).clear();
    }

    @Override
    public final boolean contains(Object object) {
        Collection collection = unfiltered;
        collection.getClass();
        boolean present = false;
        // Collections that reject the element's type or null report it as absent
        try {
            present = collection.contains(object);
        } catch (ClassCastException | NullPointerException e) {
        }
        // The predicate is applied only to elements the backing set holds, so an element that is
        // present but rejected reads as absent.
        return present && predicate.apply(object);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            // An empty argument gives true.
            if (!contains(iterator.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object object) {
        // Both equals and hashCode delegate to SetHelpers with this view, not the backing set.
        return SetHelpers.setEquals(this, object);
    }

    @Override
    public final int hashCode() {
        return SetHelpers.setHashCode(this);
    }

    @Override
    public final boolean isEmpty() {
        Iterator iterator = unfiltered.iterator();
        ObjectPredicate predicate2 = predicate;
        MediaChecks.checkObjectPresent(predicate2, "predicate");
        boolean found;
        // Scans for the first matching element; index becomes -1 only when the iterator runs out
        // without a match, which is exactly when the view is empty.
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (predicate2.apply(iterator.next())) {
                break;
            }
            index++;
        }
        if (index != -1) {
            found = true;
        } else {
            found = false;
        }
        return !found;
    }

    @Override
    public final Iterator iterator() {
        Iterator iterator = unfiltered.iterator();
        // These getClass calls throw on a null backing iterator or predicate before the
        // FilterIterator is built.
        iterator.getClass();
        ObjectPredicate predicate2 = predicate;
        predicate2.getClass();
        return new FilterIterator(iterator, predicate2);
    }

    @Override
    public final boolean remove(Object object) {
        // A present but rejected element is not removed, and false is returned.
        if (!contains(object) || !unfiltered.remove(object)) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        boolean modified = false;
        Iterator iterator = unfiltered.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // Only elements that pass the predicate and also appear in the argument are removed.
            if (predicate.apply(next) && collection.contains(next)) {
                iterator.remove();
                modified = true;
            }
        }
        return modified;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        boolean modified = false;
        Iterator iterator = unfiltered.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // Elements failing the predicate are never removed, even when the argument lacks them.
            if (predicate.apply(next) && !collection.contains(next)) {
                iterator.remove();
                modified = true;
            }
        }
        return modified;
    }

    @Override
    public final int size() {
        // Counts by walking the whole backing set on each call.
        Iterator iterator = unfiltered.iterator();
        ObjectPredicate predicate2 = predicate;
        int result = 0;
        while (iterator.hasNext()) {
            if (predicate2.apply(iterator.next())) {
                result++;
            }
        }
        return result;
    }

    @Override
    public final Object[] toArray() {
        Iterator iterator = iterator();
        ArrayList result = new ArrayList<>();
        while (iterator.hasNext()) {
            result.add(iterator.next());
        }
        return result.toArray();
    }

    @Override
    public final Object[] toArray(Object[] array) {
        // Copies through the filtered iterator, then fills or replaces the given array following
        // the ArrayList.toArray rules.
        Iterator iterator = iterator();
        ArrayList result = new ArrayList<>();
        while (iterator.hasNext()) {
            result.add(iterator.next());
        }
        return result.toArray(array);
    }
}
