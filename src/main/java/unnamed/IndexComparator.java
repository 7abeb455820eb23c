package unnamed;

import java.util.Comparator;

/**
 * The comparators of the channel name settings, told apart by kind. Kind 4 puts longer texts
 * first, so of two overlapping prefixes (or suffixes) to remove, the longer one is tried first.
 */
public final class IndexComparator implements Comparator {
    public final int kind;

    public IndexComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object left, Object right) {
        return Integer.compare(((String) right).length(), ((String) left).length());
    }
}
