package unnamed

/** Keeps where a movie was left and its duration in its row (FetchBlock 1, the player's leave). */
suspend fun timedFetch(movieId: Long, positionMs: Long, durationMs: Long) {
    CoroutineLauncher.withContext(DispatcherHolder.dispatcher,
        FetchBlock(movieId, positionMs, durationMs),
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
