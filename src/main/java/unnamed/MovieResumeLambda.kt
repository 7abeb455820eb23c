package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps a movie's resume point (PlaybackSuspendFunction case 1 runs it on the io dispatcher
 * before a play from the start): the position and duration given, null for both there, so the
 * movie starts from the beginning. Reading from the movies table's columns and the caller.
 */
class MovieResumeLambda(
    private val movieId: Long,
    private val positionMs: Long?,
    private val durationMs: Long?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        androidx.room.util.performSuspending(TvPlayerDatabase.getInstance(), false, true) { connection ->
            val statement = connection.prepare("UPDATE movies SET last_played_position_ms = ?, duration_ms = ? WHERE id == ?")
            try {
                if (positionMs == null) statement.bindNull(1) else statement.bindLong(1, positionMs)
                if (durationMs == null) statement.bindNull(2) else statement.bindLong(2, durationMs)
                statement.bindLong(3, movieId)
                statement.step()
            } finally {
                statement.close()
            }
        }
    }
}
