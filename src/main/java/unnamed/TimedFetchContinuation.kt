package unnamed

/** Keeps where a movie was left and its duration in its row (FetchBlock 1, the player's leave). */
suspend fun timedFetch(movieId: Long, positionMs: Long, durationMs: Long) {
    CoroutineLauncher.withContext(DispatcherHolder.dispatcher,
        FetchBlock(movieId, positionMs, durationMs),
    )
}

suspend fun timedPrune(userId: Long, otherId: Long, cache: GuideCache) {
    CoroutineLauncher.withContext(DispatcherHolder.dispatcher,
        PruneOldEntriesCoroutine(userId, otherId, cache.id),
    )
}
