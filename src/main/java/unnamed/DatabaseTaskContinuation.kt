package unnamed

import android.os.Bundle
import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The schedule editor's load of the recording it edits (ScheduleEditFragment, kind 18): the
 * RecordingForList of its target id (RecordingLookup 3, read on the IO dispatcher), then the
 * fields from it unless a saved state filled them, the summaries and the schedule button.
 */
class DatabaseTaskContinuation(
    private val fragment: ScheduleEditFragment,
    private val savedState: Bundle?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val id = fragment.getViewModel().targetId ?: return
        val recording = withContext(Dispatchers.IO) {
            QueryRunner.performSuspending<RecordingForList?>(RecordingLookup(id, null, null, 3), TvPlayerDatabase.getInstance(), true, false)
        }
        fragment.existingRecording = recording
        if (savedState == null) fragment.loadFromSchedule()
        fragment.updatePreferenceSummaries()
        fragment.updateScheduleEnabled()
    }
}
