/*
 * Wraps a plain Comparator so it can act as an OrderedComparator, with compare, hashCode and
 * toString delegating to the wrapped comparator.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Adapts a Comparator to OrderedComparator and delegates compare, hashCode and toString to
 * it.
 */
public final class SerializableComparator extends OrderedComparator implements Serializable {
    public final Comparator comparator;

    public SerializableComparator(Comparator ordering) {
        super(0);
        this.comparator = ordering;
    }

    @Override // java.util.Comparator
    public final int compare(Object a, Object b) {
        return this.comparator.compare(a, b);
    }

    @Override // java.lang.Object
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof SerializableComparator) {
            // Two wrappers are equal only when they hold the identical comparator instance;
            // comparators that merely compare alike do not count as equal.
            return this.comparator == ((SerializableComparator) object).comparator;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.comparator.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.comparator.toString();
    }
}
