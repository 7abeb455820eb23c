/*
 * Checks string keys against a claims map under a lock. An existing claim makes both methods
 * throw. Otherwise acquire gives a task completed with TRUE and tryAcquire gives Task.NULL_TASK.
 */
package unnamed;

import java.util.HashMap;

public final class KeyRegistry {
    public final Object lock;
    public final HashMap claims;

    public KeyRegistry() {
        lock = new Object();
        claims = new HashMap();
    }

    public final Task acquire(String key) {
        // Only the lookup runs under the lock; the task is built after the lock is released.
        synchronized (lock) {
            if (claims.get(key) != null) {
                throw new ClassCastException();
            }
        }
        return Task.forResult(Boolean.TRUE);
    }

    public final Task tryAcquire(String key) {
        synchronized (lock) {
            if (claims.get(key) != null) {
                throw new ClassCastException();
            }
        }
        return Task.NULL_TASK;
    }
}
