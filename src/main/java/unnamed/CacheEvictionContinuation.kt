/*
 * Refreshes the cache entry for key after stopping any earlier job, then clears that entry under
 * CacheClearer's shared mutex whether the refresh returns or throws.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

suspend fun evictCache(
    owner: CoroutineScope,
    key: LoadConfig,
    job: Job?,
    keepCache: Boolean,
    forceRefresh: Boolean
): Any? {
    try {
        // Waiting for the old job to finish keeps its work from overlapping this refresh.
        job?.cancelAndJoin()
        val result = CacheClearer.refresh(key, keepCache, forceRefresh)
        return result
    } finally {
        val mutex: Mutex = CacheClearer.dataSource
        // NonCancellable lets the locked cleanup still run when this coroutine is being cancelled.
        withContext(NonCancellable) {
            mutex.withLock {
                val cache = CacheClearer.cache
                // Drop the entry only while it still points at this coroutine's job
                if (cache[key.id] == owner.coroutineContext[Job]) {
                    cache.remove(key.id)
                }
            }
        }
    }
}
