package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * What the history screen does for the programme selected in its list (ResumeDispatcher kind 5):
 * the header's subtitle and padding follow the programme (HistoryProgramsFragment.updateSubtitle),
 * and the info panel shows the history entry itself with its channel (SuspendQueryTask 8, which
 * loads both by id into the panel's ChunkLoadTask; nothing else starts it).
 */
class ProgramSelectedBlock(
    private val fragment: HistoryProgramsFragment,
    private val program: HistoryProgram,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : ScopeBlock() {
    override suspend fun run(scope: CoroutineScope): Any? {
        fragment.updateSubtitle(program)
        SuspendQueryTask(fragment, program, null, 8).invokeSuspend(Unit)
        return Unit
    }
}
