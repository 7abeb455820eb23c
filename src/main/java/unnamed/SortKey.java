/*
 * Orders keys by primary, then secondary; label and value play no part.
 */
package unnamed;

public final class SortKey implements Comparable {
    public final int primary;
    public final int secondary;
    public final String label;
    public final String value;

    public SortKey(int priority, int groupId, String label, String value) {
        this.primary = priority;
        this.secondary = groupId;
        this.label = label;
        this.value = value;
    }

    @Override
    public final int compareTo(Object other) {
        SortKey key = (SortKey) other;
        // For example, (1, 5) against (1, 7) gives primary difference 0, then 5 - 7 = -2, so it
        // sorts first.
        int primaryCompare = this.primary - key.primary;
        return primaryCompare == 0 ? this.secondary - key.secondary : primaryCompare;
    }
}
