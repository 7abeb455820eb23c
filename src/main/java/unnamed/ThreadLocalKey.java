package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Data class holding a thread-local storage key.
 * <p>
 * This class provides:
 *
 * <ul>
 *   <li>Wrapping of a thread-local variable
 *   <li>Value-based equality comparison
 *   <li>Hash code generation based on the thread-local
 *   <li>String representation showing the underlying thread-local
 * </ul>
 */
public final class ThreadLocalKey implements CoroutineContext.Key {

    /**
     * The wrapped thread-local variable serving as the key.
     */
    public final ThreadLocal threadLocal;

    /**
     * Creates a new thread-local key.
     *
     * @param threadLocal The thread-local variable to use as the key
     */
    public ThreadLocalKey(ThreadLocal threadLocal) {
        this.threadLocal = threadLocal;
    }

    /**
     * Checks if this key equals another object.
     * <p>
     * Two ThreadLocalKeys are equal if they wrap the same thread-local.
     *
     * @param other The object to compare with
     * @return true if objects are equal, false otherwise
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ThreadLocalKey)) {
            return false;
        } else {
            ThreadLocalKey otherKey = (ThreadLocalKey) other;

            return NativeBridge.areEqual(this.threadLocal, otherKey.threadLocal);
        }
    }

    /**
     * Returns a hash code value for this key.
     * <p>
     * The hash is based on the underlying thread-local variable.
     *
     * @return The hash code
     */
    @Override
    public final int hashCode() {
        return this.threadLocal.hashCode();
    }

    /**
     * Returns a string representation of this key.
     *
     * @return String showing the wrapped thread-local variable
     */
    @Override
    public final String toString() {
        return "ThreadLocalKey(threadLocal=" + this.threadLocal + ")";
    }
}
