/*
 * Builds immutable sets from an argument array: of removes duplicates in place, sizes an
 * open-addressing table with chooseTableSize, and returns an empty, single-element or table-backed
 * set. Equality checks size and membership, with a hash-code shortcut, and asList builds an
 * ImmutableList of the elements once and caches it.
 */
package unnamed;

import java.util.Objects;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

public abstract class ImmutableHashSet extends BaseImmutableCollection implements Set {

    public static final int POSITION;

    static {
        POSITION = 0;
    }

    public ImmutableList createAsList() {
        Object[] elements = toArray(BaseImmutableCollection.EMPTY_ARRAY);
        ImmutableListIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
        return ImmutableList.createFromArray(elements.length, elements);
    }

    /**
     * Filled on the first asList call and returned on later calls; transient, so it is not
     * serialized.
     */
    public transient ImmutableList asListCache;

    @Override
    public ImmutableList asList() {
        ImmutableList result = asListCache;
        if (result == null) {
            result = createAsList();
            asListCache = result;
        }

        return result;
    }

    /**
     * Gives a power of two of at least 4: for setSize 5, highestOneBit(4)=4 doubles to 8, and
     * 8*0.7=5.6 >= 5 stops there; setSize 3 also gives 8, because 4*0.7=2.8 < 3 forces a second
     * doubling.
     */
    public static int chooseTableSize(int setSize) {
        int size = Math.max(setSize, 2);
        if (size < 751619276) {
            // Smallest power of two whose 0.7 load still holds all elements.
            int tableSize = Integer.highestOneBit(size - 1);
            do {
                tableSize += tableSize;
            } while (tableSize * 0.7 < size);
            return tableSize;
        }
        // Sizes past the first limit get the fixed cap 1<<30; anything larger reaches Logger2.fail
        // and returns 0.
        if (size < 1 << 30) {
            return 1 << 30;
        }

        Logger2.fail("collection too large");
        return 0;
    }

    /**
     * Changes objects in place: distinct elements move to the front in first-seen order and the
     * slots after them are nulled. Only the first size2 entries are read, and a null among them
     * throws with its index.
     */
    public static ImmutableHashSet of(final int size2, Object... objects) {
        switch (size2) {
            case 0:
                return ImmutableObjectSet.EMPTY_SET;
            case 1:
                return new SingleElementSet(Objects.requireNonNull(objects[0]));
        }

        final int tableSize = chooseTableSize(size2);

        // Open-addressing hash table next to the deduplicated element array.
        final Object[] objectsBacking = new Object[tableSize];
        final int mask = tableSize - 1;
        int referenceContent = POSITION;
        int currentSize = 0;
        int referenceToAll2 = 0;

        for (int i = referenceContent; i < size2; i++) {
            Object eahObject = objects[i];

            if (eahObject == null) {
                Errors.throwNullPointer(StringConcat.prefixed(i, "at index "));
                return null;
            }

            int e = eahObject.hashCode();
            int eUnexOR = CatchupUtils.spread(e);

            while (true) {
                // Probing starts at the spread hash masked to the table; a slot holding an unequal
                // element moves the probe one slot on, wrapping through mask.
                int index = eUnexOR & mask;
                Object resultOfTable = objectsBacking[index];

                if (resultOfTable == null) {
                    // New element: keep it in order and record it in the table.
                    objects[referenceToAll2++] = eahObject;
                    objectsBacking[index] = eahObject;
                    // Adds up the hash codes of distinct elements only, the same sum hashCode
                    // computes.
                    currentSize += e;
                    break;
                }
                if (resultOfTable.equals(eahObject)) {
                    break;
                }

                eUnexOR++;
            }
        }

        Arrays.fill(objects, referenceToAll2, size2, null);

        // When every input equals one element, the result is a SingleElementSet.
        if (referenceToAll2 == 1) {
            return new SingleElementSet(Objects.requireNonNull(objects[0]));
        }

        int oldTableSize = tableSize / 2;

        // E.g. 20 inputs give a 32-slot table; if only 3 are distinct, chooseTableSize(3)=8 < 16,
        // so the set is rebuilt from the compacted front of the array.
        if (chooseTableSize(referenceToAll2) < oldTableSize) {
            // Many duplicates: rebuild with a smaller table.
            return of(referenceToAll2, objects);
        }

        int length = objects.length;
        // Trims the array when fewer than three quarters of its slots are used: length 8 with 5
        // distinct elements is under 6, so it is copied down to 5.
        if (referenceToAll2 < (length >> 1) + (length >> 2)) {
            objects = Arrays.copyOf(objects, referenceToAll2);
        }

        return new ImmutableObjectSet(currentSize, mask, referenceToAll2, objects, objectsBacking);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        // Differing cached hash codes already prove inequality.
        if (object instanceof ImmutableHashSet
                && this instanceof ImmutableObjectSet
                && object instanceof ImmutableObjectSet
                && hashCode() != object.hashCode()) {
            return false;
        }

        if (object == this) {
            return true;
        }
        if (object instanceof Set) {
            Set set = (Set) object;
            try {
                // Equal size plus containsAll means the same members, since neither set holds
                // duplicates.
                if (size() == set.size()) {
                    if (!containsAll(set)) {
                        return false;
                    }
                    return true;
                }
            } catch (NullPointerException | ClassCastException e) {
                // Elements that cannot be compared mean the sets differ.
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        Iterator iterator = iterator();
        int hash = 0;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            // A plain sum of element hash codes, so element order does not change the result.
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }
}
