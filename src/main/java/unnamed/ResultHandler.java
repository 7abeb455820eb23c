/*
 * Closeable handler that takes a success flag, a SuspendFunction2 and a continuation.
 */
package unnamed;

public interface ResultHandler extends AutoCloseable {
    Object handle(boolean success, SuspendFunction2 fn, ContinuationBase continuation);
}
