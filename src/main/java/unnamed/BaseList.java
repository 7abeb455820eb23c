/*
 * Every mutating override checks a mutability flag before passing the call to AbstractList, so a
 * frozen list rejects changes while reads still work. equals and hashCode walk the elements by
 * index, so they agree with other List implementations.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

/**
 * Base of the lists inside messages: mutable while a message is built, frozen when it is made
 * immutable, after which every change throws UnsupportedOperationException.
 */
public abstract class BaseList extends AbstractList implements RandomAccessList {
    /**
     * Read by checkMutable on each change; nothing in this class sets it back to true once
     * makeImmutable clears it.
     */
    public boolean isMutable;

    public BaseList(boolean mutable) {
        this.isMutable = mutable;
    }

    public final void makeImmutable() {
        this.isMutable = false;
    }

    public final void checkMutable() {
        // The check runs before any change is attempted, so a frozen list is left as it was.
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    /** Element-wise, without an iterator for lists with random access. */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        // Lists without fast indexed get, such as linked lists, fall back to AbstractList's
        // iterator comparison.
        if (!(obj instanceof RandomAccess)) {
            return super.equals(obj);
        }
        List other = (List) obj;
        int size = size();
        // Differing sizes end the comparison before any element is read.
        if (size != other.size()) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (!get(i).equals(other.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int size = size();
        int hash = 1;
        for (int i = 0; i < size; i++) {
            // This is the List hashCode formula: elements hashing to 2 and 3 give (31*1+2)*31+3 =
            // 1026, so an equal ArrayList has the same hash.
            hash = (hash * 31) + get(i).hashCode();
        }
        return hash;
    }

    @Override
    public boolean add(Object element) {
        checkMutable();
        return super.add(element);
    }

    @Override
    public void add(int index, Object element) {
        checkMutable();
        super.add(index, element);
    }

    @Override
    public boolean addAll(Collection collection) {
        checkMutable();
        return super.addAll(collection);
    }

    @Override
    public boolean addAll(int index, Collection collection) {
        checkMutable();
        return super.addAll(index, collection);
    }

    @Override
    public void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public Object remove(int index) {
        checkMutable();
        return super.remove(index);
    }

    @Override
    public boolean remove(Object element) {
        // The check comes before the lookup, so a frozen list throws even when the element is
        // absent.
        checkMutable();
        int index = indexOf(element);
        if (index == -1) {
            return false;
        }
        // Goes through remove(int), which checks mutability again and does the actual removal.
        remove(index);
        return true;
    }

    @Override
    public boolean removeAll(Collection collection) {
        checkMutable();
        return super.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection collection) {
        checkMutable();
        return super.retainAll(collection);
    }

    @Override
    public Object set(int index, Object element) {
        checkMutable();
        return super.set(index, element);
    }
}
