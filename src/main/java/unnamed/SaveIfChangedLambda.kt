package unnamed

import ar.zalvilin.core.domain.AppPreferences
import ar.zalvilin.core.domain.PrefValueWriter

/**
 * Stores [input] in the current source assignment when it differs from the stored value;
 * [mode] 0 updates the playlist id, any other mode the TVG source id.
 */
class SaveIfChangedLambda(
    private val vm: PlaylistViewModel,
    private val input: String,
    private val mode: Int
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        when (mode) {
            0 -> savePlaylistId()
            else -> saveTvgSourceId()
        }
    }

    private suspend fun savePlaylistId() {
        // With no assignment loaded there is nothing to compare against, so nothing is written.
        val assignment: SourceAssignments = vm.tvgSourceAssignments.value ?: return
        if (assignment.playlistId == input) return
        // Only a real change reaches here, so the revision bump below also runs only then.
        CoroutineLauncher.runWithContext(DispatcherHolder.background, AssignmentUpdateLambda(2, assignment.rowId, null, input))
        // Bump the stored revision so observers reload.
        BooleanUtils.write(BooleanUtils.normalize(AppPreferences.updateProgramDetailsCounter.getValue(AppPreferences.propertyDelegates[17], AppPreferences.settings) as Long) + 1L, PrefValueWriter(6))
    }

    private suspend fun saveTvgSourceId() {
        val assignment: SourceAssignments? = vm.tvgSourceAssignments.value
        // Same unchanged-value check as the playlist path, but no revision is bumped here.
        if (assignment != null && assignment.tvgSourceId != input) {
            CoroutineLauncher.runWithContext(DispatcherHolder.background, AssignmentUpdateLambda(4, assignment.rowId, null, input))
        }
    }
}
