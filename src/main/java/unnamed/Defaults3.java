package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * The immutable list of the media code: an {@link ImmutableList} whose array-backed form is
 * {@link ImmutableArrayList}, with the reversed and sub-list views. The array-backed subclasses
 * hand out their backing array through the internalArray hooks, so copies need no element walk.
 */
public abstract class Defaults3 extends ImmutableList {
    /** Read by callers only to have this class initialised first. */
    public static final boolean importJobs = false;
    public static final boolean defaultFlag = false;

    /** The elements of the list, which must hold no null, copied unless already immutable. */
    public static Defaults3 copyOf(Collection collection) {
        if (collection instanceof Defaults3) {
            Defaults3 list = (Defaults3) collection;
            // A view into a larger array is copied, so the larger array can be released.
            return list.isPartialView() ? fromArray(list.size(), list.toArray()) : list;
        }
        return copyOf(collection.toArray());
    }

    public static Defaults3 copyOf(List list) {
        return copyOf((Collection) list);
    }

    public static ImmutableArrayList copyOf(Object[] elements) {
        Object[] copy = elements.clone();
        for (int i = 0; i < copy.length; i++) {
            if (copy[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return fromArray(copy.length, copy);
    }

    public static Defaults3 of(Collection collection) {
        return copyOf(collection);
    }

    public static Defaults3 create(Collection collection) {
        return copyOf(collection);
    }

    public static Defaults3 wrap(Collection collection) {
        return copyOf(collection);
    }

    public static Defaults3 copyOfCollection(Collection collection) {
        return copyOf(collection);
    }

    public static Defaults3 copy(Collection collection) {
        return copyOf(collection);
    }

    /** An absent list reads as the empty one. */
    public static Defaults3 listOrEmpty(Collection collection) {
        return collection == null ? ImmutableArrayList.EMPTY : copyOf(collection);
    }

    /** The first count slots of the array, which the list takes over without copying. */
    public static ImmutableArrayList fromArray(int count, Object[] elements) {
        return count == 0 ? ImmutableArrayList.EMPTY : new ImmutableArrayList(count, elements);
    }

    /** The elements sorted by the comparator (stable: equal elements keep their order). */
    public static ImmutableArrayList wrap(Comparator comparator, Collection collection) {
        Object[] elements = collection.toArray();
        for (int i = 0; i < elements.length; i++) {
            if (elements[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        Arrays.sort(elements, comparator);
        return fromArray(elements.length, elements);
    }

    /** The backing array of an array-backed list, else null. */
    public Object[] internalArray() {
        return null;
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    /** Copies the elements into dst from offset on and returns the index after the last one. */
    public int copyInto(int offset, Object[] dst) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[offset + i] = get(i);
        }
        return offset + size;
    }

    @Override
    public int copyIntoArray(Object[] array) {
        return copyInto(0, array);
    }

    /** Views backed by another structure say here whether they read only part of it. */
    public boolean isUnmodifiable() {
        return false;
    }

    @Override
    public boolean isPartialView() {
        return isUnmodifiable();
    }

    /** The list in reverse order: a view, and the reverse of a reversed list is the original. */
    public Defaults3 getDelegate() {
        return size() <= 1 ? this : new ReversedList(this);
    }

    @Override
    public Defaults3 subList(int fromIndex, int toIndex) {
        MediaChecks.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        }
        return length == 0 ? ImmutableArrayList.EMPTY : new Slice(this, fromIndex, length);
    }

    /** A range of another list, read through it. */
    static final class Slice extends Defaults3 {
        final transient Defaults3 list;
        final transient int offset;
        final transient int length;

        Slice(Defaults3 list, int offset, int length) {
            this.list = list;
            this.offset = offset;
            this.length = length;
        }

        @Override
        public int size() {
            return length;
        }

        @Override
        public Object get(int index) {
            MediaChecks.checkElementIndex(index, length);
            return list.get(index + offset);
        }

        @Override
        public Object[] internalArray() {
            return list.internalArray();
        }

        @Override
        public int internalArrayStart() {
            return list.internalArrayStart() + offset;
        }

        @Override
        public int internalArrayEnd() {
            return list.internalArrayStart() + offset + length;
        }

        @Override
        public Defaults3 subList(int fromIndex, int toIndex) {
            MediaChecks.checkPositionIndexes(fromIndex, toIndex, length);
            return list.subList(fromIndex + offset, toIndex + offset);
        }

        @Override
        public boolean isPartialView() {
            return true;
        }
    }
}
