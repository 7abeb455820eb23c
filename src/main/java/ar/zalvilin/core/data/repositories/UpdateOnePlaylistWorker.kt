package ar.zalvilin.core.data.repositories

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.data.network.xtreamcodes.XtreamCodes
import unnamed.DaoQuery
import unnamed.EncoderContext
import unnamed.M3uParser
import unnamed.Playlist
import unnamed.PlaylistLoader
import unnamed.PlaylistSyncer
import unnamed.QueryRunner
import unnamed.RemoteClient
import unnamed.TelemetryUpdateInstall
import java.io.File
import java.io.IOException

/**
 * Updates the playlist whose id comes as "playlist_id": PlaylistViewModel.enqueueUpdate enqueues it
 * as the unique work "update_playlist_<id>", whose state the playlist screen shows.
 */
class UpdateOnePlaylistWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result =
        if (updatePlaylist(applicationContext, inputData.getLong("playlist_id", -1L))) Result.success() else Result.failure()

    companion object {
        /**
         * Reads the playlist's M3U file again (M3uParser) and brings its groups and channels in
         * line with it (PlaylistSyncer.updateLinks), then stamps last_update_time; a Stalker
         * playlist is read from its portal (RemoteClient.readPlaylist) instead, an Xtream Codes
         * playlist from its server (EncoderContext.readAccount). False when the playlist is gone or
         * its file, portal or server can't be read.
         */
        @JvmStatic
        suspend fun updatePlaylist(context: Context, id: Long): Boolean {
            val database = TvPlayerDatabase.getInstance()
            val playlist = QueryRunner.performSuspending<Playlist?>(PlaylistLoader(id, database.programDao(), null, 0), database, true, false)
                ?: return false
            if (playlist.isXtreamCode) {
                val params = TelemetryUpdateInstall.moshi().adapter(XtreamCodes.Params::class.java).fromJson(playlist.url.substring(3))
                    ?: return false
                val read = try { EncoderContext.readAccount(playlist.url, params) } catch (e: Exception) { return false }
                PlaylistSyncer(read, id).updateLinks(false, null, null)
            } else if (playlist.isStalkerUrl) {
                PlaylistSyncer(RemoteClient.readPlaylist(playlist.url) ?: return false, id).updateLinks(false, null, null)
            } else {
                val file = File(context.cacheDir, "playlist_$id.m3u")
                try {
                    UpdateTvGuideWorker.openSource(playlist.url).use { input -> file.outputStream().use { input.copyTo(it) } }
                    val parsed = M3uParser.loadPlaylist(file, playlist.name) ?: return false
                    PlaylistSyncer(parsed, id).updateLinks(false, null, null)
                } catch (e: IOException) {
                    return false
                } finally {
                    file.delete()
                }
            }
            QueryRunner.performSuspending<Any?>(DaoQuery(System.currentTimeMillis(), id, null, 10), database, false, true)
            return true
        }
    }
}
