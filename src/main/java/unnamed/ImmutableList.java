/*
 * Read-only, random-access List whose queries all go through size() and get(int). copyOf builds
 * instances from any List and refuses null elements. Indexed add, addAll, remove and set throw
 * UnsupportedOperationException. contains, indexOf, equals, hashCode, iteration and copyIntoArray
 * reuse the same two accessors. subList returns this list, the shared empty list or a SubList
 * view. copyOf copies again from an array when the source reports isPartialView().
 */
package unnamed;

import java.util.Objects;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.function.UnaryOperator;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(EmptyImmutableList.EMPTY, 0);

    /**
     * A plain list is copied through toArray and scanned. At the first null it reports that index
     * through Errors.reportNullElement and returns null. An ImmutableCollection is converted with
     * toImmutableList instead.
     */
    public static ImmutableList copyOf(List list) {
        if (!(list instanceof ImmutableCollection)) {
            Object[] array = list.toArray();
            int length = array.length;
            for (int i = 0; i < length; i++) {
                if (array[i] == null) {
                    Errors.reportNullElement(StringFormatter.format(i, "at index "));
                    return null;
                }
            }
            return createFromArray(length, array);
        }
        ImmutableList immutableList = ((ImmutableCollection) list).toImmutableList();
        if (immutableList.isPartialView()) {
            Object[] array = immutableList.toArray(ImmutableCollection.EMPTY_ARRAY);
            immutableList = createFromArray(array.length, array);
        }
        return immutableList;
    }

    /**
     * A count of 0 yields the shared EMPTY instance; any other count wraps the given array.
     */
    public static EmptyImmutableList createFromArray(int i, Object[] elements) {
        return i == 0 ? EmptyImmutableList.EMPTY : new EmptyImmutableList(i, elements);
    }

    @Override // java.util.List
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection, java.util.List
    public boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override // java.util.Collection, java.util.List
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // Both sizes are equal at this point, so with RandomAccess the lists can be compared index
        // by index.
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!Objects.equals(get(i), list.get(i))) {
                    return false;
                }
            }
            return true;
        }
        // A sequential list is walked with its iterator. The final hasNext check rejects an
        // argument that still has elements left over.
        ImmutableListIterator listIterator = listIterator(0);
        Iterator it = list.iterator();
        while (listIterator.hasNext()) {
            if (!it.hasNext() || !Objects.equals(listIterator.next(), it.next())) {
                return false;
            }
        }
        return !it.hasNext();
    }

    @Override // java.util.Collection, java.util.List
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override // java.util.List
    public int indexOf(Object obj) {
        // copyOf never stores null, so a null argument goes straight to -1.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override // java.util.Collection, java.util.List
    public Iterator iterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override // java.util.List
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public void replaceAll(UnaryOperator unaryOperator) {
        // Defers to List's default, which writes each result back through listIterator().set.
        List.super.replaceAll(unaryOperator);
    }

    @Override // java.util.List
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public void sort(Comparator comparator) {
        List.super.sort(comparator);
    }

    @Override // unnamed.ImmutableCollection
    public int copyIntoArray(Object[] array) {
        int size = size();
        for (int i = 0; i < size; i++) {
            array[i] = get(i);
        }
        return size;
    }

    @Override // java.util.List
    public ImmutableList subList(int fromIndex, int toIndex) {
        Preconditions.checkFromToIndex(fromIndex, toIndex, size());
        int i = toIndex - fromIndex;
        return i == size() ? this : i == 0 ? EmptyImmutableList.EMPTY : new SubList(this, fromIndex, i);
    }

    @Override // unnamed.ImmutableCollection
    public final ImmutableList toImmutableList() {
        return this;
    }

    @Override // java.util.List
    public final ImmutableListIterator listIterator(int i) {
        Preconditions.checkIndex(i, size());
        return isEmpty() ? EMPTY_ITERATOR : new ImmutableListIterator(this, i);
    }
}
