package unnamed

import androidx.work.WorkManager

/**
 * What PlaylistRepository does to a playlist before its rows go: the playlist's own update work
 * ("update_playlist_<id>", enqueued by PlaylistViewModel) is cancelled, so an update still
 * running can't write channels back while they are deleted. Its other rows go with the cascade.
 */
object PlaylistCleaner {
    @JvmStatic
    fun cleanUp(id: Long) {
        WorkManager.getInstance(AppContext.appContext())
            .cancelUniqueWork(ArrayCapacities.workName(id, "update_playlist_"))
    }
}
