/*
 * Closeable session that runs a suspending block inside a transaction.
 */
package unnamed;

public interface ResourceSession extends AutoCloseable {
    Object runInTransaction(boolean before, SuspendFunction2 block, ContinuationBase frame);
}
