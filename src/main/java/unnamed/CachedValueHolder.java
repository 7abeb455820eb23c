/*
 * Caches one ParseUser behind lock. get returns the cached user as a finished Task when one is
 * set, and otherwise hands a StoreReaderFunction over this holder to the deferred loader. reset
 * clears the user and the loaded flag together under the same lock.
 */
package unnamed;

import com.parse.ParseUser;

public final class CachedValueHolder {
    public ParseUser cachedValue;
    public final Object lock = new Object();
    public final DeferredLoader deferred = new DeferredLoader(0);
    public boolean loaded = false;
    public final FileObjectStore source;

    public CachedValueHolder(FileObjectStore source) {
        this.source = source;
    }

    public final Task get() {
        synchronized (this.lock) {
            ParseUser value = this.cachedValue;
            if(value != null){
                return Task.forResult(value);
            }
        }

        // The lock is released before loading starts, so two callers that both find no value can
        // both reach the loader.
        DeferredLoader loader = this.deferred;
        Task task = loader.load(new StoreReaderFunction(this, 1));

        return task;

    }
    public final void reset() {
        synchronized (this.lock) {
            this.cachedValue = null;
            this.loaded = false;
        }
    }
}
