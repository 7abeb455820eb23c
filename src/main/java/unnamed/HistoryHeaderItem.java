/*
 * Singleton list item whose getValue returns the fixed value -2. Every instance of the class
 * counts as equal, with a matching constant hash.
 */
package unnamed;

public final class HistoryHeaderItem extends LongValueSource {
    public static final HistoryHeaderItem INSTANCE = new HistoryHeaderItem();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof HistoryHeaderItem);
    }

    @Override
    public final int hashCode() {
        return -1994705191;
    }

    @Override
    public final String toString() {
        return "HistoryItem";
    }

    @Override
    public final long getValue() {
        return -2L;
    }
}
