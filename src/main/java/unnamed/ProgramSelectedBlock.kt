package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * What the history screen does for the programme selected in its list (ResumeDispatcher kind 5):
 * the header's subtitle and padding follow the programme (HistoryProgramsFragment.updateSubtitle),
 * and the info panel shows it from its channel and start (ProgramInfoFragment.showProgram).
 */
class ProgramSelectedBlock(
    private val fragment: HistoryProgramsFragment,
    private val program: HistoryProgram,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : ScopeBlock() {
    override suspend fun run(scope: CoroutineScope): Any? {
        fragment.updateSubtitle(program)
        fragment.detailsViewModel.showProgram(ChannelQueries.loadChannel(program.channelId), program.programStartSeconds, 0L)
        return Unit
    }
}
