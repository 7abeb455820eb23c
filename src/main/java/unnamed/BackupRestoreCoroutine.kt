package unnamed

import androidx.preference.Preference
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The work that a debounced click starts in the screen's scope. kind tells the clicks apart:
 * 2 is a clicked action of a guided step, handed to its onActionClicked; 3 is a tapped preference
 * of a settings screen, handed to its onPreferenceTapped; 6 is the catch-up type chosen for a
 * playlist (StreamTypePreferenceFragment), kept as its user_catchup_type (DatabaseTask 8).
 */
class BackupRestoreCoroutine(
    val owner: Any?,
    val item: Any?,
    val completion: Continuation<Unit>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> (owner as AbstractDetailsFragment).onActionClicked(item as ActionDescriptor)
            3 -> (owner as BasePreferenceFragment).onPreferenceTapped(item as Preference)
            6 -> {
                val args = (owner as StreamTypePreferenceFragment).`provider$delegate`.value as CatchupArgs2
                CoroutineLauncher.withContext(DispatcherHolder.IO, DatabaseTask(args.playlistId, item, null, 8))
            }
            else -> throw IllegalArgumentException("No click work of kind $kind")
        }
    }
}
