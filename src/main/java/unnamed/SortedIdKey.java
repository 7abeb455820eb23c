/*
 * A value key for a set of int IDs together with a version, so IDs given in any order make equal
 * keys.
 */
package unnamed;

import java.util.Arrays;

/**
 * The key to identify a set of IDs, ignoring the order.
 */
public final class SortedIdKey {
    public final int version;
    public final int[] ids;

    static {
        Defaults4.register(0);
        Defaults4.register(1);
        Defaults4.register(2);
    }

    public SortedIdKey(int[] ids, int version) {
        this.version = version;
        // The array is copied before sorting, so the caller's array is not reordered and later
        // changes to it do not affect the key.
        this.ids = Arrays.copyOf(ids, ids.length);
        Arrays.sort(this.ids);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || SortedIdKey.class != o.getClass()) return false;
        SortedIdKey other = (SortedIdKey) o;
        if (this.version != other.version) return false;
        // Example: ids {3,1} and {1,3} with the same version both sort to {1,3} and are equal.
        return Arrays.equals(this.ids, other.ids);
    }

    @Override
    public final int hashCode() {
        // The hash is built from the same version and sorted array as equals, so equal keys always
        // hash alike.
        return (version * 31 + Arrays.hashCode(ids)) * 31;
    }
}
