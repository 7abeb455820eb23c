/*
 * Declares polling an AppDatabase by a string, which can throw InterruptedException, plus an
 * emptiness check.
 */
package unnamed;

public interface TaskSource {
    AppDatabase pollTask(String str) throws InterruptedException;

    boolean isEmpty2();
}
