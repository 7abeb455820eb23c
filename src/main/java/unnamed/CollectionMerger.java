/*
 * Copies a LiteMap's entries into another LiteMap and returns the map that received them.
 */
package unnamed;

import java.util.AbstractMap;

public final class CollectionMerger {

    public static LiteMap mergeInto(Object target, Object source) {
        LiteMap result = (LiteMap) target;
        AbstractMap other = (LiteMap) source;
        // An empty source returns the target as is; an immutable target is never changed in place
        // but copied first, so callers must use the returned map.
        if (!other.isEmpty()) {
            if (!result.isMutable) {
                result = result.mutableCopy();
            }
            result.ensureMutable();
            if (!other.isEmpty()) {
                result.putAll(other);
            }
        }
        return result;
    }
}
