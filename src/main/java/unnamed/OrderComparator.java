/*
 * Comparator for Comparable values, with one shared instance for natural order and one for
 * reversed order. compare calls compareTo on the first argument, or on the second in reversed
 * mode. A null argument that receives the call, or a value that is not Comparable, therefore ends
 * in an exception. reversed switches between the two shared instances instead of building a new
 * comparator.
 */
package unnamed;

import java.util.Comparator;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

/**
 * The chaining methods forward to Comparator's default implementations.
 */
public final class OrderComparator implements Comparator {
    public static final OrderComparator NATURAL;
    public static final OrderComparator REVERSED;
    // 0: natural order, otherwise reversed order.
    public final int mode;

    public OrderComparator(int i) {
        this.mode = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return ((Comparable) obj).compareTo((Comparable) obj2);
            default:
                // Reversed mode swaps the receiver: compare(2, 5) becomes 5.compareTo(2), which is
                // positive, so larger values sort first.
                Comparable comparable = (Comparable) obj;
                return ((Comparable) obj2).compareTo(comparable);
        }
    }

    @Override // java.util.Comparator
    public final Comparator reversed() {
        switch (this.mode) {
            case 0:
                return REVERSED;
            default:
                return NATURAL;
        }
    }

    @Override
    public Comparator thenComparing(Comparator comparator) {
        return Comparator.super.thenComparing(comparator);
    }

    @Override
    public Comparator thenComparing(Function function) {
        return Comparator.super.thenComparing(function);
    }

    @Override
    public Comparator thenComparing(Function function, Comparator comparator) {
        return Comparator.super.thenComparing(function, comparator);
    }

    @Override
    public Comparator thenComparingDouble(ToDoubleFunction function) {
        return Comparator.super.thenComparingDouble(function);
    }

    @Override
    public Comparator thenComparingInt(ToIntFunction function) {
        return Comparator.super.thenComparingInt(function);
    }

    @Override
    public Comparator thenComparingLong(ToLongFunction function) {
        return Comparator.super.thenComparingLong(function);
    }

    static {
        // Both instances are assigned during class initialization, so reversed returns an existing
        // comparator.
        OrderComparator orderComparator = new OrderComparator(0);
        NATURAL = orderComparator;
        OrderComparator orderComparator2 = new OrderComparator(1);
        REVERSED = orderComparator2;
    }
}
