/*
 * Schedules a recording of one channel. It works out the start and end in epoch seconds from the
 * optional program and the padding settings, and builds a Recording in SCHEDULED status. It stores
 * the recording through the playback DAO only when SecurityHelper allows, then returns it carrying
 * the id from that insert.
 */
package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.domain.SecurityHelper

class EpgRefreshWorker(
    val channelId: Long,
    val channelName: String,
    val program: ContentItem?,
    val startNow: Boolean
) : ScopeBlock() {

    /** The form PlaylistFetchCoroutine hands to CoroutineLauncher (the launcher gives the completion). */
    constructor(channelId: Long, channelName: String, program: ContentItem?, startNow: Boolean, @Suppress("UNUSED_PARAMETER") completion: Any?) :
        this(channelId, channelName, program, startNow)

    override suspend fun run(scope: kotlinx.coroutines.CoroutineScope): Any? = run()

    suspend fun run(): Recording {
        val nowSec = System.currentTimeMillis() / 1000L
        val program = program
        // Start early by the configured padding, but never before now
        var startSec = nowSec
        // Example: the program starts at 1000 and the start padding is 2 minutes, giving 880. With
        // now at 900 that time has passed, so the recording starts at 900. When startNow is set,
        // the program's start is ignored.
        if (!startNow && program != null) {
            val paddedStart = program.startEpochSeconds - AppSettings.recordingStartPaddingMinutes() * 60
            if (paddedStart >= nowSec) startSec = paddedStart
        }
        // Without a program the recording runs for one hour
        val endSec = if (program != null) {
            // End padding has no such guard: a program stopping at 2000 with 5 minutes of padding
            // ends at 2300.
            program.stopEpochSeconds + AppSettings.recordingEndPaddingMinutes() * 60
        } else {
            3600L + startSec
        }
        val recording = Recording(
            0L, null, startSec, endSec, "", channelId, channelName,
            program?.startEpochSeconds, program?.stopEpochSeconds, program?.title, program?.desc,
            null, null, 0L, RecordingStatus.SCHEDULED, null, null, null,
            DisplayMode.UNSET, null
        )
        // When not allowed, nothing is inserted and the returned recording keeps id 0.
        val id = if (!SecurityHelper.isAllowed()) {
            0L
        } else {
            TvPlayerDatabase.getInstance().playbackLoader().let { dao ->
                val insert: suspend (Any?) -> Long = { connection -> dao.longResultCoroutine(connection as AppDatabase, recording) }
                QueryRunner.performSuspending<Long>(insert as Function2<*, *, *>, dao.owner, false, true)
            }
        }
        return recording.copy(id)
    }
}
