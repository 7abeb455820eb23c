/*
 * Process-wide statics: a lock registry, a monitor object and a volatile cached-menu slot.
 */
package unnamed;

public abstract class SharedLocks {
    public static final LockRegistry registry = new LockRegistry(LockSource.create());
    public static final Object monitor = new Object();
    public static volatile ContextPopupMenu cachedInstance = null;
}
