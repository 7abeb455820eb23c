package unnamed

suspend fun timedFetch(userId: Long, cache: GuideCache, otherId: Long) {
    // Only the cache id goes to the block, and it is read before switching dispatcher.
    val cacheId = cache.id
    CoroutineLauncher.withContext(DispatcherHolder.dispatcher,
        FetchBlock(userId, cacheId, otherId),
    )
}

/**
 * Keeps where the archived programme of channel [userId] that starts at [otherId] (epoch seconds)
 * was left: [position] holds the player's position in it, in ms (PruneOldEntriesCoroutine's
 * LastPlayedPosition), not a guide cache's row id.
 */
suspend fun timedPrune(userId: Long, otherId: Long, position: GuideCache) {
    CoroutineLauncher.withContext(DispatcherHolder.dispatcher,
        PruneOldEntriesCoroutine(userId, otherId, position.id),
    )
}
