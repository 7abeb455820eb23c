package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.domain.SecurityHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Resolves a recording (an existing one or a newly created one) on the IO dispatcher,
 * then updates it depending on whether the repository already knows its id.
 */
fun startRecording(
    scope: CoroutineScope,
    recordingId: Long?,
    channelId: Long?,
    channelName: String?,
    startTime: Long,
    duration: Int,
    category: String?,
    description: String?
) {
    scope.launch {
        // The resolved recording is handed back to the launching coroutine's context.
        val recording = withContext(Dispatchers.IO) {
            // An existing id takes precedence; the channel fields are then ignored.
            if (recordingId != null) {
                // Existing recording: handled in a single transaction
                // The URL has no column: the recording worker builds it again from the channel's catch-up fields.
                (fetchChannels(TvPlayerDatabase.getDatabase(), updateScheduleCoroutine(recordingId.toLong(), startTime, duration, description.orEmpty(), null) as Function2<*, *, *>) as Recording?)
                    ?.let { SavedDownloadRequest(it.id, it.channelId, it.originalChannelName, startTime, duration, category, description) }
            } else if (channelId != null && channelName != null) {
                // Create a new recording, persisting it only when supported
                // The request's own fields: the archive url (category) and the title (description).
                val program = SavedDownloadRequest(null, channelId, channelName, startTime, duration, category, description)
                if (SecurityHelper.isSupported()) {
                    val dao = TvPlayerDatabase.getDatabase().recordingDao()
                    val docId = dao.insertRecording(program)
                    // Carry the id returned by the insert so the later lookup by id refers to the
                    // stored row.
                    SavedDownloadRequest(docId, channelId, channelName, startTime, duration, category, description)
                } else {
                    // Without support nothing is stored and the id stays null.
                    program
                }
            } else {
                // With no id and an incomplete channel, no recording is resolved and nothing is
                // updated.
                null
            }
        }
        if (recording != null) {
            val dao = TvPlayerDatabase.getDatabase().recordingDao()
            // The flag tells whether the repository has no entry for this recording yet
            val stored = recording.archiveId?.let { id -> QueryRunner.perform<Recording?>(RecordingLookup(id, dao, null, 1), dao.owner, true, false) }
            Converters.updateLastTurnOnTime(recording, stored == null)
        }
    }
}

/**
 * Stores a catch-up download as a scheduled recording of its channel: the programme's window, from
 * startTime (epoch seconds) for duration minutes, under its title. The URL has no column: the
 * RecordingWorker builds it again from the channel's catch-up fields. Returns the new row's id.
 */
suspend fun PlaybackLoader.insertRecording(request: SavedDownloadRequest): Long {
    val stopTime = request.startTime + request.duration * 60
    val recording = Recording(
        0L, null, request.startTime, stopTime, "", request.channelId, request.channelName,
        request.startTime, stopTime, request.title, null,
        null, null, 0L, RecordingStatus.SCHEDULED, null, null, null,
        DisplayMode.UNSET, null
    )
    val insert: suspend (Any?) -> Long = { connection -> longResultCoroutine(connection as AppDatabase, recording) }
    return QueryRunner.performSuspending<Long>(insert as Function2<*, *, *>, owner, false, true)
}
