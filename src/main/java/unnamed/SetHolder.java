package unnamed;

import java.util.Set;

/**
 * The state ManagedSetCache guards under the holder's lock: the count of parts still to finish
 * and the set of failures already seen, stored once.
 */
public class SetHolder {
    public volatile Set cachedSet;
    public volatile int refCount;
}
