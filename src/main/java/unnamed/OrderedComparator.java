/*
 * Abstract comparator base; reverse() returns a ReversedComparator wrapping this instance, and the
 * int constructor ignores its argument.
 */
package unnamed;

import java.util.Comparator;

public abstract class OrderedComparator implements Comparator {
    public OrderedComparator() {}

    public OrderedComparator reverse() {
        return new ReversedComparator(this);
    }

    public OrderedComparator(int i) {}
}
