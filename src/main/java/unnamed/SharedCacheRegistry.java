/*
 * Holds one process-wide ValueCache. clearCache, synchronized on the class, empties the cache only
 * when it has no values. Otherwise it throws.
 */
package unnamed;

import java.util.Iterator;

public abstract class SharedCacheRegistry {
    public static final ValueCache  cache    = new ValueCache(0);

    public static synchronized void clearCache()  {
        ValueCache references = SharedCacheRegistry.cache;
        Iterator iterator = ((ValueCollection) references.values()).iterator();
        if (!iterator.hasNext()) {
            references.clear();
            return;
        }
        // Any remaining entry is rejected.
        if (iterator.next() == null) {
            throw new NullPointerException();
        }
        throw new ClassCastException();
    }
}
