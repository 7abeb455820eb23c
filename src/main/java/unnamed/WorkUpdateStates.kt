package unnamed

import androidx.work.WorkInfo

/**
 * The playlist update works' state as the settings screens show it (the map steps of
 * CategorySyncViewModel's "update_playlists" and PlaylistViewModel's "update_playlist_<id>" flows):
 * kinds 5 and 6 take the unique work's infos to the state of its running one (else of its last
 * one; null when there is none), kinds 7 and 8 take that state to the screen's LoadState3.
 */
object WorkUpdateStates {
    @JvmStatic
    fun map(kind: Int, value: Any?): Any? = when (kind) {
        5, 6 -> {
            @Suppress("UNCHECKED_CAST")
            val infos = value as List<WorkInfo>
            (infos.firstOrNull { !it.state.isFinished } ?: infos.lastOrNull())?.state
        }
        else -> when (value as WorkInfo.State?) {
            WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED -> LoadState3.IN_PROGRESS
            WorkInfo.State.SUCCEEDED -> LoadState3.SUCCESS
            WorkInfo.State.FAILED -> LoadState3.FAILURE
            else -> LoadState3.NONE
        }
    }
}
