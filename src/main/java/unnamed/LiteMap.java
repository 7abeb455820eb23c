package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map of a lite message's map field. Merges (FlagProvider.mergeMaps, CollectionMerger.mergeInto)
 * never write into a map whose isMutable is off: they take mutableCopy() first, and
 * ensureMutable() guards every write.
 */
public final class LiteMap extends LinkedHashMap {
    public boolean isMutable = true;

    public LiteMap() {
    }

    public LiteMap(Map map) {
        super(map);
    }

    /** A fresh mutable map with the same entries. */
    public final LiteMap mutableCopy() {
        return isEmpty() ? new LiteMap() : new LiteMap(this);
    }

    public final void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
