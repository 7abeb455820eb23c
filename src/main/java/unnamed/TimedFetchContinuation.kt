/*
 * Hands fetch and prune blocks for a cache id to a shared dispatcher and suspends until each
 * finishes.
 */
package unnamed

suspend fun timedFetch(userId: Long, cache: GuideCache, otherId: Long) {
    val cacheId = cache.id
    CoroutineLauncher.withContext(DispatcherHolder.dispatcher,
        FetchBlock(userId, cacheId, otherId),
    )
}

suspend fun timedPrune(userId: Long, otherId: Long, cache: GuideCache) {
    CoroutineLauncher.withContext(DispatcherHolder.dispatcher,
        PruneOldEntriesCoroutine(userId, otherId, cache.id),
    )
}
