/*
 * Holds four public fields; only modCount increments lock on the instance.
 */
package unnamed;

public final class SyncCounter {
    public boolean active;
    public int index;
    public int size;
    public int modCount;

    public final synchronized void incrementModCount() {
        modCount++;
    }
}
