/*
 * Wraps a list through Defaults3.wrap using a shared comparator. The static block builds a
 * reusable EMPTY instance from ImmutableArrayList.EMPTY.
 */
package unnamed;

import java.util.List;

public final class ListWrapper2 {
    public static final KeyComparator DEFAULT_FACTORY = new KeyComparator(new KeyFunction(3), KeyOrder.NATURAL);
    public static final ListWrapper2 EMPTY;
    public final ImmutableArrayList delegate;

    public ListWrapper2(List list) {
        this.delegate = Defaults3.wrap(DEFAULT_FACTORY, list);
    }

    static {
        Flag DEFAULT = Defaults3.DEFAULT;
        // DEFAULT_FACTORY is initialised above this block in textual order, so it is already set
        // when this constructor reads it.
        EMPTY = new ListWrapper2(ImmutableArrayList.EMPTY);
        Defaults4.warmUp(0);
        Defaults4.warmUp(1);
    }
}
