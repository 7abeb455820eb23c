package unnamed;

import com.google.common.base.Function;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Orders values by the key that function gives each of them, in the key order ordering gives
 * (Guava's Ordering.onResultOf); CompoundOrdering chains two of them.
 */
public final class KeyComparator extends OrderedComparator implements Serializable {
    public final Function function;
    public final Comparator ordering;

    public KeyComparator(Function function, Comparator ordering) {
        this.function = function;
        this.ordering = ordering;
    }

    @Override
    public final int compare(Object a, Object b) {
        return this.ordering.compare(this.function.apply(a), this.function.apply(b));
    }
}
