package unnamed

/**
 * Passes [database] and [channels] to one of the two caches held by [repository],
 * chosen by [switchId].
 */
suspend fun ChannelListSyncJob(
    database: AppDatabase,
    repository: CacheStateHolder,
    channels: List<Any?>,
    switchId: Int
) {
    // Only 0 selects queryCache; every other id, including negatives, goes to keyCache.
    when (switchId) {
        0 -> repository.queryCache.insert(database, channels)
        else -> repository.keyCache.execute(database, channels)
    }
}
