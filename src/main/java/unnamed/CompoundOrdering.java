/*
 * Orders objects by a primary comparator and falls back to a secondary one on ties. The
 * comparators are stored in an array, and equality and hashing follow that array.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

public final class CompoundOrdering extends OrderedComparator implements Serializable {
    public final Comparator[] comparators;

    /**
     * The argument order sets the priority: keyComparator decides first, and keyComparator2 only
     * decides on ties.
     */
    public CompoundOrdering(KeyComparator keyComparator, KeyComparator keyComparator2) {
        super(0);
        this.comparators = new Comparator[]{keyComparator, keyComparator2};
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Returns the first non-zero result. For example, if the first comparator returns 0 and
        // the second returns -1, the result is -1. When every comparator returns 0, the result is
        // 0.
        int i = 0;
        while (true) {
            Comparator[] comparatorArr = this.comparators;
            if (i >= comparatorArr.length) {
                return 0;
            }
            int compare = comparatorArr[i].compare(obj, obj2);
            if (compare != 0) {
                return compare;
            }
            i++;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CompoundOrdering) {
            // The comparison depends on order, so the same two comparators in swapped order are
            // not equal.
            return Arrays.equals(this.comparators, ((CompoundOrdering) obj).comparators);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.comparators);
    }

    @Override
    public final String toString() {
        return StringFormatter.joinToString(new StringBuilder("Ordering.compound("), Arrays.toString(this.comparators), ")");
    }
}
