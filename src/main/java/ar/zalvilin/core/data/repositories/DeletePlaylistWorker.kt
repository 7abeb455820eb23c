package ar.zalvilin.core.data.repositories

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.PlaylistRepository

/**
 * Deletes the playlist whose id comes as "playlist_id". PlaylistDeleteResultHandler enqueues it as
 * the unique work "delete_playlist_<id>" once the id is in PlaylistRepository.deletingIds.
 */
class DeletePlaylistWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = performWork()

    /** Failure when PlaylistRepository.deletePlaylist gives up on an error (it then drops the id). */
    suspend fun performWork(): Result {
        val id = inputData.getLong("playlist_id", -1L)
        return if (PlaylistRepository.deletePlaylist(id)) Result.success() else Result.failure()
    }
}
