package ar.zalvilin.core.domain2

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import ar.zalvilin.core.data.database.TvPlayerDatabase
import com.jkqyt.tivi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.BufferedSource
import ar.zalvilin.tv.base.BootReceiver
import unnamed.ChannelForPlayer
import unnamed.DatabaseUpdateLambda
import unnamed.QueryRunner
import unnamed.Recording
import unnamed.RecordingStatus
import unnamed.recordingRunContinuation
import java.io.FileOutputStream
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

    override suspend fun doWork(): Result = coroutineScope { recordingRunContinuation(this) as Result }

    /** Marks the recording in progress and opens its file for appending (a restart keeps what was written). */
    suspend fun prepareRecording(recording: Recording) {
        setStatus(recording.id, RecordingStatus.IN_PROGRESS)
        val path = recording.filePath ?: return
        output = withContext(Dispatchers.IO) { FileOutputStream(path, true) }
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

    /** Writes the stream at streamUrl into the recording's file until it ends or the run is cancelled. */
    suspend fun record(recording: Recording, streamUrl: String) {
        withContext(Dispatchers.IO) {
            client.newCall(Request.Builder().url(streamUrl).build()).execute().use { response ->
                save(this@RecordingWorker, response.body!!.source(), streamUrl)
            }
        }
    }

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

        /** One line of a playlist body, or null at its end. */
        @JvmStatic
        fun readLine(source: BufferedSource): String? = source.readUtf8Line()
    }
}
