/*
 * Compare-and-set on an object field of a PendingFuture, through sun.misc.Unsafe.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeUtils {
    public static boolean compareAndSetObject(final Unsafe unsafe, final PendingFuture o, final long n, final Object o2, final Object o3) {
        Object object;
        do {
            if (unsafe.compareAndSwapObject(o, n, o2, o3)) {
                return true;
            }
            object = unsafe.getObject(o, n);
        } while (object == o2);
        return false;
    }
}
