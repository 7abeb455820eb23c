package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * What a list screen does for the entry selected in it, by kind: 25 (reminders, ResumeDispatcher
 * kind 17) sets the header from the reminder (RemindersFragment.updateHeader) and shows it in the
 * info panel; 14 (my programmes, PlaybackRepository, kind 12) shows the programme in the info
 * panel. The info panel shows the stored entry itself, loaded by its id into the panel's
 * ChunkLoadTask (SuspendQueryTask 20 and 15; nothing else starts them), as the history screen does.
 */
class EntrySelectedBlock(
    private val fragment: Any,
    private val entry: Any,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : ScopeBlock() {
    override suspend fun run(scope: CoroutineScope): Any? {
        if (kind == 25) {
            val screen = fragment as RemindersFragment
            val reminder = entry as ReminderForList
            screen.updateHeader(reminder)
            SuspendQueryTask(screen, reminder, null, 20).invokeSuspend(Unit)
        } else {
            val screen = fragment as PlaybackRepository
            val program = entry as ScheduleEntry
            SuspendQueryTask(screen, program, null, 15).invokeSuspend(Unit)
        }
        return Unit
    }
}
