package unnamed;

import java.util.Iterator;
import java.util.Set;

/**
 * The equality and hash of a set view ({@link FilteredSet}), as {@link Set} defines them: equal
 * to any set with the same elements, hashed as the sum of its elements' hashes.
 */
public final class SetHelpers {
    private SetHelpers() {
    }

    public static boolean setEquals(Set set, Object object) {
        if (set == object) {
            return true;
        }
        if (!(object instanceof Set)) {
            return false;
        }
        Set other = (Set) object;
        try {
            return set.size() == other.size() && set.containsAll(other);
        } catch (NullPointerException | ClassCastException e) {
            return false;
        }
    }

    public static int setHashCode(Set set) {
        int hash = 0;
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }
}
