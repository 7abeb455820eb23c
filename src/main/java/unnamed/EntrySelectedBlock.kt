package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * What a list screen does for the entry selected in it, by kind: 25 (reminders, ResumeDispatcher
 * kind 17) sets the header from the reminder (RemindersFragment.updateHeader) and shows it in the
 * info panel; 14 (my programmes, PlaybackRepository, kind 12) shows the programme in the info
 * panel. The info panel loads the programme from its channel and start.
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
            screen.reminderViewModel.showProgram(ChannelQueries.loadChannel(reminder.channelId), reminder.programStartSeconds, 0L)
        } else {
            val screen = fragment as PlaybackRepository
            val program = entry as ScheduleEntry
            screen.getInfoFragment().showProgram(ChannelQueries.loadChannel(program.channelId), program.start, 0L)
        }
        return Unit
    }
}
