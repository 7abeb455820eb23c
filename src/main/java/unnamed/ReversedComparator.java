package unnamed;

import java.io.Serializable;

/**
 * The order of {@link OrderedComparator#reverse}: the wrapped comparator with its two arguments
 * swapped. Reversing it again gives back the wrapped comparator.
 */
public final class ReversedComparator extends OrderedComparator implements Serializable {
    public final OrderedComparator forward;

    public ReversedComparator(OrderedComparator forward) {
        this.forward = forward;
    }

    @Override
    public final int compare(Object a, Object b) {
        return this.forward.compare(b, a);
    }

    @Override
    public final OrderedComparator reverse() {
        return this.forward;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        return object instanceof ReversedComparator && this.forward.equals(((ReversedComparator) object).forward);
    }

    @Override
    public final int hashCode() {
        return -this.forward.hashCode();
    }

    @Override
    public final String toString() {
        return this.forward + ".reverse()";
    }
}
