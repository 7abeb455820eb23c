package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A write lock for one disk cache key (MultiTypeWrapper type 19), counted by the threads that want
 * it; ItemPool keeps released ones for reuse.
 */
public final class PoolItem {
    public final Lock lock = new ReentrantLock();
    public int interestedThreads;
}
