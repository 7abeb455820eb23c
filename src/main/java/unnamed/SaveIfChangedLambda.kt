package unnamed

import ar.zalvilin.core.domain.AppPreferences
import ar.zalvilin.core.domain.PrefValueWriter
import kotlinx.coroutines.CoroutineScope

/**
 * Stores [input] in the screen's playlist row when it differs from the stored value;
 * [mode] 0 updates the playlist's name, any other mode its user agent.
 * Reading: the row is PlaylistViewModel.playlists; mode 0 gets the PlaylistName result
 * (PlaylistDeleteResultHandler), mode 1 the playlist screen's text field, null allowed (user_agent
 * is the playlist's nullable text column).
 */
class SaveIfChangedLambda(
    private val vm: PlaylistViewModel,
    private val input: String?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> savePlaylistId()
            else -> saveTvgSourceId()
        }
    }

    private suspend fun savePlaylistId() {
        // With no assignment loaded there is nothing to compare against, so nothing is written.
        val assignment: Playlist = vm.playlists.value as Playlist? ?: return
        if (assignment.name == input) return
        // Only a real change reaches here, so the revision bump below also runs only then.
        CoroutineLauncher.runWithContext(DispatcherHolder.background, AssignmentUpdateLambda(2, assignment.playlistId, null, input))
        // Bump the stored revision so observers reload.
        BooleanUtils.write(BooleanUtils.normalize(AppPreferences.updateProgramDetailsCounter.getValue(AppPreferences.propertyDelegates[17], AppPreferences.settings) as Long) + 1L, PrefValueWriter(6))
    }

    private suspend fun saveTvgSourceId() {
        val assignment: Playlist? = vm.playlists.value as Playlist?
        // Same unchanged-value check as the playlist path, but no revision is bumped here.
        if (assignment != null && assignment.userAgent != input) {
            CoroutineLauncher.runWithContext(DispatcherHolder.background, AssignmentUpdateLambda(4, assignment.playlistId, null, input))
        }
    }
}
