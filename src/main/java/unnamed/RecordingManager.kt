package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * The recordings that a browse screen starts, schedules, stops or cancels (BaseBrowseFragment's
 * context menu and download flow). Each call returns at once: the database work runs in the
 * application's scope, so it outlives the screen that asked for it.
 */
object RecordingManager {

    /** The recordings folder when it is a plain path; a picked document tree has no File. */
    @JvmStatic
    fun getDownloadDirectory(): File? {
        val folder = AppSettings.INSTANCE.getRecordingsFolder()
        return if (FeatureFlags.isFilePath(folder)) File(folder) else null
    }

    /**
     * Records the channel from now (the programme, if any, only names it and sets its end): the
     * row is stored by EpgRefreshWorker and its RecordingWorker enqueued at once, as the
     * recording alarm does for a scheduled start (PlaylistFetchCoroutine, variant 1).
     */
    @JvmStatic
    fun startRecording(channelId: Long, channelName: String, item: ContentItem?) {
        AppScope.instance.launch(Dispatchers.IO) {
            PlaylistFetchCoroutine(channelId, channelName, item, 1)
        }
    }

    /**
     * Stores the programme's recording as scheduled and sets the recording alarm again, which
     * starts it (PlaylistFetchCoroutine, variant 0).
     */
    @JvmStatic
    fun scheduleRecording(channelId: Long, channelName: String, item: ContentItem) {
        AppScope.instance.launch(Dispatchers.IO) {
            PlaylistFetchCoroutine(channelId, channelName, item, 0)
        }
    }

    /**
     * A programme of the channel's archive (catch-up) at url, for duration from startTime: stored
     * or updated (an existing archiveId) through RecordingLambda's startRecording.
     */
    @JvmStatic
    fun downloadArchive(
        archiveId: Long?, channelId: Long?, channelName: String?, startTime: Long, duration: Int, url: String,
        title: String?
    ) {
        unnamed.startRecording(AppScope.instance, archiveId, channelId, channelName, startTime, duration, url, title)
    }

    /** Ends a recording in progress: its RecordingWorker is cancelled (the unique work "recording_<id>"). */
    @JvmStatic
    fun stopRecording(recordingId: Long) {
        MediaUtils.deleteRecordingWork(recordingId)
    }

    /** Drops a scheduled recording that has not started (PlaylistDataQuery 9 deletes the row). */
    @JvmStatic
    fun cancelScheduled(recordingId: Long) {
        AppScope.instance.launch(Dispatchers.IO) {
            QueryRunner.perform<Any?>(
                PlaylistDataQuery(recordingId, null, 9), TvPlayerDatabase.getInstance(), false, true
            )
        }
    }
}
