/*
 * Holds a fixed array of ElementBuffer items with value semantics. Two sets are equal when they
 * are exactly this class and their arrays hold equal elements in order. The hash is derived from
 * the elements and cached.
 */
package unnamed;

import java.util.Arrays;

public final class ItemSet {
    public int hashCache;
    public final ElementBuffer[] items;

    public ItemSet(ElementBuffer... items) {
        // Keeps the given array itself, so later writes to it change this set.
        this.items = items;
        int hashCode = items.length;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null) {
                Class currentClass = obj.getClass();
                if (ItemSet.class == currentClass) {
                    ItemSet item = (ItemSet) obj;
                    return Arrays.equals(this.items, item.items);
                }
            }
            return false;
        } else {
            return true;
        }
    }

    public final int hashCode() {
        // Zero means "not computed yet", so a set whose hash works out to exactly 0 recomputes it
        // on every call; the 527 prefix is 17 * 31.
        if (hashCache == 0) {
            hashCache = 17 * 31 + Arrays.hashCode(this.items);
        }

        return hashCache;
    }

    public final ElementBuffer getItem(int index) {
        return this.items[index];
    }
}
