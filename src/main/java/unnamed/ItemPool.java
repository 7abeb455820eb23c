/*
 * Holds a deque used as an object pool in one of two ways: recycle clears Glide GIF header parsers
 * before putting them back, while take and release lend and return PoolItem instances.
 */
package unnamed;

import com.bumptech.glide.gifdecoder.GifHeaderParser;

import java.util.ArrayDeque;

public final class ItemPool {
    public final ArrayDeque pool;

    public ItemPool(int mode) {
        // Mode 1 gets a default-sized deque and any other mode asks for initial capacity 0; both
        // grow on demand.
        switch (mode) {
            case 1:
                pool = new ArrayDeque();
                return;
            default:
                pool = new ArrayDeque(0);
                return;
        }
    }

    /** Mode 0 is Glide's pool of GIF header parsers: a parser comes back cleared of its data and header. */
    public synchronized void recycle(GifHeaderParser item) {
        item.clear();
        pool.offer(item);
    }

    public PoolItem take() {
        PoolItem item;

        synchronized (pool) {
            item = (PoolItem) pool.poll();
        }

        // An empty pool is not an error: the caller gets a fresh PoolItem instead.
        if (item == null) {
            item = new PoolItem();
        }

        return item;
    }

    public void release(PoolItem item) {
        synchronized (pool) {
            // Caps the pool at 10 items; a release beyond that drops the item instead of keeping
            // it.
            if (pool.size() < 10) {
                pool.offer(item);
            }
        }
    }
}
