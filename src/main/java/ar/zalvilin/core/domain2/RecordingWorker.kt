package ar.zalvilin.core.domain2

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.documentfile.provider.DocumentFile
import androidx.room.util.performSuspending
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import ar.zalvilin.core.data.database.TvPlayerDatabase
import com.jkqyt.tivi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.BufferedSource
import ar.zalvilin.tv.base.BootReceiver
import unnamed.AppSettings
import unnamed.ChannelForPlayer
import unnamed.DatabaseUpdateLambda
import unnamed.FeatureFlags
import unnamed.HlsPlaylist
import unnamed.HlsPlaylistTask
import unnamed.QueryRunner
import unnamed.Recording
import unnamed.RecordingStatus
import unnamed.recordingRunContinuation
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * Records one recording ("recording_id") from now to its stop time into its file. MediaUtils
 * .enqueueRecordingWork enqueues it as the unique work "recording_<id>" when the recording alarm
 * fires. The run is recordingRunContinuation; this class holds the steps it calls.
 */
class RecordingWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /** The channel being recorded, set by recordingRunContinuation. */
    var currentChannel: ChannelForPlayer? = null

    /** The recording's file while it is being written; opened by prepareRecording. */
    private var output: OutputStream? = null

    /**
     * The run judges how its recording step ended (recordingRunContinuation's catches), so a failed
     * step doesn't cancel the run: a supervisor scope.
     */
    override suspend fun doWork(): Result = supervisorScope { recordingRunContinuation(this) as Result }

    /**
     * Marks the recording in progress and opens its file for appending (a restart keeps what was
     * written). A new recording (no file yet, as EpgRefreshWorker stores it) gets its file in the
     * recordings folder. A folder that can't be written fails the recording, and the error ends its
     * work.
     */
    suspend fun prepareRecording(recording: Recording) {
        setStatus(recording.id, RecordingStatus.IN_PROGRESS)
        try {
            output = withContext(Dispatchers.IO) { openFile(recording) }
        } catch (e: IOException) {
            completeRecordingAction(recording.id, false)
            throw e
        }
    }

    /**
     * The recording's file: its stored path, or a new file in the recordings folder (a plain path or
     * a granted tree), stored whole (a path or a document URI) as the player and the delete read it.
     */
    private suspend fun openFile(recording: Recording): OutputStream {
        var path = recording.filePath
        if (path.isEmpty()) {
            val folder = AppSettings.getRecordingsFolder()
            val name = recording.id.toString() + "_" + recording.originalChannelName.replace(Regex("[^\\w .-]"), "_") + ".ts"
            path = if (!FeatureFlags.isContentUri(folder)) File(folder, name).path else {
                DocumentFile.fromTreeUri(applicationContext, Uri.parse(folder))?.createFile("video/mp2t", name)?.uri?.toString()
                    ?: throw FileNotFoundException(folder)
            }
        }
        val out = if (!FeatureFlags.isContentUri(path)) FileOutputStream(path, true) else {
            applicationContext.contentResolver.openOutputStream(Uri.parse(path), "wa") ?: throw FileNotFoundException(path)
        }
        if (recording.filePath.isEmpty()) {
            performSuspending(TvPlayerDatabase.getInstance(), false, true) { connection ->
                val statement = connection.prepare("UPDATE recordings SET file_path = ? WHERE id == ?")
                try {
                    statement.bindText(1, path)
                    statement.bindLong(2, recording.id)
                    statement.step()
                } finally {
                    statement.close()
                }
            }
        }
        return out
    }

    /** Closes the file and stores how the recording ended. */
    suspend fun completeRecordingAction(recordingId: Long, succeeded: Boolean) {
        withContext(Dispatchers.IO) { output?.close() }
        output = null
        setStatus(recordingId, if (succeeded) RecordingStatus.COMPLETED else RecordingStatus.FAILED)
    }

    /** The recording status update of the recordings DAO (PlaybackLoader). */
    private suspend fun setStatus(recordingId: Long, status: RecordingStatus) {
        val dao = TvPlayerDatabase.getInstance().playbackLoader()
        QueryRunner.perform<Any?>(DatabaseUpdateLambda(dao, status, recordingId, null, 6), dao.owner, false, true)
    }

    /** A recording runs for as long as the programme: as foreground work, with its notification. */
    suspend fun startForegroundRecording() {
        val manager = applicationContext.getSystemService(NotificationManager::class.java)
        if (Build.VERSION.SDK_INT >= 26 && manager != null) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, applicationContext.getString(R.string.recording_channel), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(applicationContext.getString(R.string.recording_channel))
            .setContentText(currentChannel?.name)
            .setOngoing(true)
            .build()
        // From Android 14 on, foreground work names its kind: a recording syncs data to storage.
        val info = if (Build.VERSION.SDK_INT >= 29) {
            ForegroundInfo(id.hashCode(), notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            ForegroundInfo(id.hashCode(), notification)
        }
        setForeground(info)
    }

    /** The boot receiver is needed while recordings are pending (BootReceiver decides). */
    fun updateBootReceiverState() {
        BootReceiver.updateBootReceiverState()
    }

    /**
     * Writes the stream at streamUrl into the recording's file until it ends or the run is cancelled.
     * An address that answers with an error (a 404...) fails as one whose server doesn't answer:
     * nothing of the answer is written.
     */
    suspend fun record(recording: Recording, streamUrl: String) {
        withContext(Dispatchers.IO) {
            client.newCall(Request.Builder().url(streamUrl).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP " + response.code + ": " + streamUrl)
                if (isHlsPlaylist(response)) return@use recordHls(response, streamUrl)
                save(this@RecordingWorker, response.body!!.source(), streamUrl)
            }
        }
    }

    /**
     * An HLS channel answers with its playlist (read by HlsPlaylistTask 1): a master playlist's best
     * variant is read in its place, the segments are saved into the file in their order, and a
     * playlist that no tag ended is read again for the segments after the last one saved, until the
     * recording's end cancels the run. A playlist without a media sequence number starts at 0.
     */
    private suspend fun recordHls(response: Response, streamUrl: String) {
        var playlist = readPlaylist(response, streamUrl)
        var lastSaved = -1L
        while (true) {
            if (playlist.bestVariant.isNotEmpty()) {
                playlist = fetchPlaylist(resolve(playlist, playlist.bestVariant), streamUrl)
                continue
            }
            val first = maxOf(playlist.mediaSequence, 0L)
            for ((index, segment) in playlist.segments.withIndex()) {
                if (first + index <= lastSaved) continue
                val segmentUrl = resolve(playlist, segment as String)
                client.newCall(Request.Builder().url(segmentUrl).build()).execute().use { answer ->
                    if (!answer.isSuccessful) throw IOException("HTTP " + answer.code + ": " + segmentUrl)
                    save(this, answer.body!!.source(), segmentUrl)
                }
                lastSaved = first + index
            }
            if (playlist.ended) return
            // The playlist's target duration isn't read: a live playlist is read again after a few seconds.
            delay(PLAYLIST_RELOAD_MS)
            playlist = fetchPlaylist(playlist.url, streamUrl)
        }
    }

    /** A URI of the playlist, against the playlist's own address. */
    private fun resolve(playlist: HlsPlaylist, uri: String): String =
        playlist.url.toHttpUrl().resolve(uri)?.toString() ?: throw IOException("Bad URI in " + playlist.url + ": " + uri)

    /** The playlist at url; name is the address the recording asked for. */
    private fun fetchPlaylist(url: String, name: String): HlsPlaylist =
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP " + response.code + ": " + url)
            readPlaylist(response, name)
        }

    /** HlsPlaylistTask 1 reads the answer's playlist (it never suspends). */
    private fun readPlaylist(response: Response, name: String): HlsPlaylist =
        HlsPlaylistTask(this, null, 1).invoke(response, name, null) as HlsPlaylist

    companion object {
        private const val CHANNEL_ID = "recordings"

        private val client by lazy { OkHttpClient() }

        /** Copies the body into the worker's file, checking for cancellation between blocks. */
        @JvmStatic
        suspend fun save(worker: RecordingWorker, source: BufferedSource, url: String) {
            val out = worker.output ?: return
            val buffer = ByteArray(64 * 1024)
            coroutineScope {
                while (true) {
                    ensureActive()
                    val read = source.read(buffer)
                    if (read == -1) break
                    out.write(buffer, 0, read)
                }
            }
            out.flush()
        }

        /** A live HLS playlist is read again after this long. */
        private const val PLAYLIST_RELOAD_MS = 5_000L

        /** An HLS playlist answers with an mpegurl type, or is an .m3u8 file. */
        private fun isHlsPlaylist(response: Response): Boolean =
            response.body?.contentType()?.subtype?.contains("mpegurl", ignoreCase = true) == true ||
                response.request.url.encodedPath.endsWith(".m3u8", ignoreCase = true)

        /** One line of a playlist body, or null at its end. */
        @JvmStatic
        fun readLine(source: BufferedSource): String? = source.readUtf8Line()
    }
}
