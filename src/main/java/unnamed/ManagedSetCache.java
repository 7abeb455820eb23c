/*
 * Locks each SetHolder while changing it: compareTo decrements its reference count and returns the
 * new value, and collectTo stores the given set only when none is cached yet.
 */
package unnamed;

import java.util.Set;

public final class ManagedSetCache extends ReflectionTypes {
    @Override
    public final int compareTo(final SetHolder setHolder) {
        synchronized (setHolder) {
            return --setHolder.refCount;
        }
    }

    @Override
    public final void collectTo(final SetHolder setHolder, final Set cachedSet) {
        synchronized (setHolder) {
            if (setHolder.cachedSet == null) {
                setHolder.cachedSet = cachedSet;
            }
        }
    }

    public ManagedSetCache(final int value) {
        super(value);
    }
}
