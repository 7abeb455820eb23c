/*
 * Runs one of two blocking IO tasks for a playlist url and then posts a PlaylistUpdatedEvent
 * carrying the url and a result flag.
 */
package unnamed

suspend fun updateVisibility(
    hide: Boolean,
    currentTimeMillis: Long,
    url: String,
    notify: Boolean,
    playlistChanged: Boolean,
    eventBus: EventBus
) {
    val z: Boolean
    if (hide) {
        CoroutineLauncher.launchOrBlockBlocking(
            DispatcherKeys.IO,
            PlaylistTimestampTask(3, currentTimeMillis, null, url)
        )
        // The hide path ignores the task's result and always reports true.
        z = true
    } else {
        // Otherwise the flag is whatever the repository callback returns, cast to Boolean.
        z = CoroutineLauncher.launchOrBlockBlocking(
            DispatcherHolder.INSTANCE + DispatcherKeys.IO,
            PlaylistRepositoryCallback(
                currentTimeMillis,
                url,
                false,
                notify,
                playlistChanged,
                null,
                null
            )
        ) as Boolean
    }
    eventBus.recentCacheRefreshed.post(
        PlaylistUpdatedEvent(
            url,
            z
        )
    )
}
