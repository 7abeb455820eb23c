/*
 * Loads a scope's cached key information in two steps held by one class and chosen by the variant
 * field. Variant 0 only checks that nothing is cached yet and that the parent task is not
 * cancelled, then chains variant 1 onto the incoming task. Variant 1 makes sure a shared FileCache
 * exists, then either wraps the cached value or requests the file, and ends with a
 * ScopeContinuation on the scope.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

public final class CacheLoader implements TaskInterface {

    public final int variant;
    public final Holder3 scope;
    public final String key;
    public final Task parent;

    /**
     * Only the order of the key and parent parameters separates this variant 0 constructor from
     * the variant 1 one.
     */
    public CacheLoader(Holder3 scope, String key, Task parent) {
        this.variant = 0;
        this.scope = scope;
        this.key = key;
        this.parent = parent;
    }

    public CacheLoader(Holder3 scope, Task parent, String key) {
        this.variant = 1;
        this.scope = scope;
        this.parent = parent;
        this.key = key;
    }

    @Override
    public final Object execute(Task task) {
        // Returned when the parent is cancelled, so a cancelled chain ends on ZERO_TASK rather
        // than on NULL_TASK.
        Task result = Task.ZERO_TASK;
        switch (this.variant) {
            case 0: {
                Holder3 scope = this.scope;
                String key = this.key;
                Task parent = this.parent;
                if (scope.cacheKeyInfo.cachedResult == null) {
                    return (parent == null || !parent.isCancelled()) ? task.continueWithTask(new CacheLoader(scope, parent, key), Task.IMMEDIATE_EXECUTOR) : result;
                }
                return Task.NULL_TASK;
            }
            default: {
                Holder3 scope = this.scope;
                Task parent = this.parent;
                String key = this.key;
                // Checked again because the value may have been filled in after the guard step
                // ran.
                if (scope.cacheKeyInfo.cachedResult != null) {
                    return Task.NULL_TASK;
                }
                if (parent != null && parent.isCancelled()) {
                    return result;
                }
                CacheHolder cacheHolder = CacheHolder.INSTANCE;
                // Several threads may each build a FileCache here; only the first one stored in
                // the reference is kept, and the read below returns that one.
                if (cacheHolder.ref.get() == null) {
                    AtomicReference atomicReference = cacheHolder.ref;
                    PageData pageData = AppComponent.getInstance().getPageData();
                    File dir;
                    // The lock keeps concurrent callers from racing to create the files directory
                    // under the base directory.
                    synchronized (AppContextHolder.lock) {
                        File filesDir = new File(AppContextHolder.getBaseDirectory(), "files");
                        if (!filesDir.exists()) {
                            filesDir.mkdirs();
                        }
                        dir = filesDir;
                    }
                    FileCache fileCache = new FileCache(pageData, dir);
                    // Publish the cache unless another thread already did
                    while (!atomicReference.compareAndSet(null, fileCache) && atomicReference.get() == null) {
                    }
                }
                FileCache cache = (FileCache) cacheHolder.ref.get();
                CacheKeyInfo newCacheValue = scope.cacheKeyInfo;
                File file = scope.file;
                if (newCacheValue.cachedResult != null) {
                    result = Task.forResult(newCacheValue);
                } else if (parent == null || !parent.isCancelled()) {
                    RequestBuilder requestBuilder = new RequestBuilder();
                    requestBuilder.source = null;
                    requestBuilder.method = 2;
                    requestBuilder.url = Strings.concat("files/", newCacheValue.name);
                    requestBuilder.cacheFile = file;
                    requestBuilder.source = newCacheValue.source;
                    requestBuilder.key = key;
                    // A failed request is handed, together with the cache, value and file, to
                    // ApiRequestTask on the background executor.
                    result = new RequestExecutor(requestBuilder).run(cache.directory, null, parent).onError(new ApiRequestTask(cache, newCacheValue, file, 0), Task.BACKGROUND_EXECUTOR);
                }
                return result.onSuccess(new ScopeContinuation(2, scope), Task.IMMEDIATE_EXECUTOR);
            }
        }
    }
}
