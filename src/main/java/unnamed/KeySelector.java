package unnamed;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

/**
 * Sorts by a two-argument function that answers the order as an int: the guide build's channel
 * order (kind 21, the channel comparison) and playlist order (kind 22, the playlist lookup).
 * Both kinds compare the same way; the kind only tells the two sorts apart.
 */
public final class KeySelector implements Comparator {
    public final int kind;
    public final Function2 order;

    public KeySelector(int kind, Function2 order) {
        this.kind = kind;
        this.order = order;
    }

    @Override
    public int compare(Object a, Object b) {
        return ((Number) this.order.invoke(a, b)).intValue();
    }
}
