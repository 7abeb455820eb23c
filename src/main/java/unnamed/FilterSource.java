package unnamed;

import java.util.Set;

/**
 * The common part of two sets, as a {@link FilterIterator} in mode 1 walks it: the items of the
 * first set that the second set (keys) also holds.
 */
public final class FilterSource {
    public final Set items;
    public final Set keys;

    public FilterSource(Set items, Set keys) {
        this.items = items;
        this.keys = keys;
    }
}
