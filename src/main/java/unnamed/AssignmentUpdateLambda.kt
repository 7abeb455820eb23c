package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlinx.coroutines.CoroutineScope

/**
 * Writes one text column of a playlist row (SaveIfChangedLambda runs it on the background
 * dispatcher): kind 2 the playlist's name, kind 4 its user agent (null clears it). Reading: no file
 * holds it; the kinds are the two SaveIfChangedLambda passes, the columns those it compares.
 */
class AssignmentUpdateLambda(
    private val kind: Int,
    private val playlistId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val value: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        androidx.room.util.performSuspending(TvPlayerDatabase.getInstance(), false, true) { connection ->
            val statement = connection.prepare(
                if (kind == 2) "UPDATE playlists SET name = ? WHERE id == ?" else "UPDATE playlists SET user_agent = ? WHERE id == ?"
            )
            try {
                if (value == null) statement.bindNull(1) else statement.bindText(1, value)
                statement.bindLong(2, playlistId)
                statement.step()
            } finally {
                statement.close()
            }
        }
    }
}
