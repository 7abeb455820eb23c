package unnamed

import android.os.Bundle
import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Two settings screens' database work, by kind: 18 the schedule editor's load of the recording
 * it edits (ScheduleEditFragment: the RecordingForList of its target id, RecordingLookup 3, then
 * the fields from it unless a saved state filled them, the summaries and the schedule button);
 * 27 a group's custom name (SettingValueAccessor: the group's options row, or a new row for the
 * view model's group when it has none; a null name restores the group's own). The database work
 * runs on the IO dispatcher.
 */
class DatabaseTaskContinuation private constructor(
    private val first: Any?,
    private val second: Any?,
    private val text: String?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    constructor(fragment: ScheduleEditFragment, savedState: Bundle?, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?, kind: Int) :
        this(fragment, savedState, null as String?, kind)

    constructor(optionsId: Long?, viewModel: ChannelListViewModel, name: String?, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?, kind: Int) :
        this(optionsId, viewModel, name, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        val db = TvPlayerDatabase.getInstance()
        if (kind == 18) {
            val fragment = first as ScheduleEditFragment
            val id = fragment.getViewModel().targetId ?: return
            val recording = withContext(Dispatchers.IO) {
                QueryRunner.performSuspending<RecordingForList?>(RecordingLookup(id, null, null, 3), db, true, false)
            }
            fragment.existingRecording = recording
            if (second == null) fragment.loadFromSchedule()
            fragment.updatePreferenceSummaries()
            fragment.updateScheduleEnabled()
        } else {
            val optionsId = first as Long?
            val name = text
            withContext(Dispatchers.IO) {
                if (optionsId != null) {
                    QueryRunner.performSuspending<Any?>({ database: AppDatabase, _: Any? ->
                        database.prepare("UPDATE channel_group_options SET custom_group_name = ? WHERE id == ?").use {
                            if (name == null) it.bindNull(1) else it.bindString(1, name)
                            it.bindLong(optionsId, 2)
                            it.step()
                        }
                    }, db, false, true)
                } else {
                    val group = (second as ChannelListViewModel).currentGroup
                    db.channelGroupOptionsDao().insertAll(listOf(ChannelGroupOptions.create(
                        group, name, ChannelsSorting.DEFAULT, ChannelsSorting.DEFAULT, true, null, false, null, null,
                    )))
                }
            }
        }
    }
}
