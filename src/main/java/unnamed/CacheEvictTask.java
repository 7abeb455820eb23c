/*
 * Deferred task that removes one page entry from a ConnectionController's pending collection when
 * getData is called. The constructor that built it fixes the mode: modes 0 and 2 first send
 * request 9 for the page through the controller's transport and then remove the entry, while mode
 * 1 only removes it. Each path first dereferences sharedConfig, so a null config raises
 * NullPointerException before anything else runs. All paths return UnitValue.INSTANCE.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class CacheEvictTask implements ObjectProvider {
    /**
     * Set to 2 by the list-and-flag constructor, 0 by the list constructor and 1 by the int
     * constructor; getData treats any value other than 0 or 1 like 2.
     */
    public final int mode;
    public final ConnectionController cache;
    public final int pageIndex;

    public CacheEvictTask(ConnectionController cache, int pageIndex, List unusedList, boolean unusedFlag) {
        this.mode = 2;
        this.cache = cache;
        this.pageIndex = pageIndex;
    }

    public CacheEvictTask(ConnectionController cache, int pageIndex, List unusedList) {
        this.mode = 0;
        this.cache = cache;
        this.pageIndex = pageIndex;
    }

    private final Object evictPage() {
        ConnectionController cache = this.cache;
        int pageIndex = this.pageIndex;
        cache.sharedConfig.getClass();
        try {
            // Keeps the IOException catch valid for a callee that declares no checked exception
            if (false) {
                throw (IOException) null;
            }
            cache.transport.sendRequest(pageIndex, 9);
            // Removal happens under the controller's lock; if sendRequest throws IOException,
            // control jumps to the catch and the entry stays pending.
            synchronized (cache) {
                cache.pending.remove(pageIndex);
            }
        } catch (IOException ignored) {
            // Best-effort eviction; ignore errors
        }
        return UnitValue.INSTANCE;
    }

    private final Object removeFromCache() {
        ConnectionController cache = this.cache;
        int pageIndex = this.pageIndex;
        cache.sharedConfig.getClass();
        synchronized (cache) {
            cache.pending.remove(pageIndex);
        }
        return UnitValue.INSTANCE;
    }

    public CacheEvictTask(ConnectionController cache, int pageIndex, int unusedValue) {
        this.mode = 1;
        this.cache = cache;
        this.pageIndex = pageIndex;
    }

    @Override
    public final Object getData() {
        switch (this.mode) {
            case 0:
                return evictPage();
            case 1:
                return removeFromCache();
            default:
                ConnectionController connCtrl = this.cache;
                int pageKey = this.pageIndex;
                connCtrl.sharedConfig.getClass();
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    connCtrl.transport.sendRequest(pageKey, 9);
                    synchronized (connCtrl) {
                        connCtrl.pending.remove(pageKey);
                    }
                } catch (IOException ignored) {
                    // Best-effort
                }
                return UnitValue.INSTANCE;
        }
    }
}
