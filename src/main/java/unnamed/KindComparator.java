package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders items by the comparable key that its selector gives them, nulls first (Kotlin's
 * compareBy); kind 6 is the storage browser's listing.
 */
public final class KindComparator implements Comparator {
    public final int kind;
    public final ResultFunction selector;

    public KindComparator(int kind, ResultFunction selector) {
        this.kind = kind;
        this.selector = selector;
    }

    @Override
    public int compare(Object first, Object second) {
        return ComparisonsKt.compareValues((Comparable) this.selector.invoke(first), (Comparable) this.selector.invoke(second));
    }
}
