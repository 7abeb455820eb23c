package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlinx.coroutines.CoroutineScope

/**
 * Drops an episode's resume point (PlaybackSuspendFunction's episode case runs it on the io
 * dispatcher before a play from the start), so the episode starts from the beginning. Kind 1 is
 * the only one called. Reading from the episode_last_played_positions table and the caller.
 */
class EpisodeResumeLambda(
    private val seriesId: Long,
    private val episodeXcId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        androidx.room.util.performSuspending(TvPlayerDatabase.getInstance(), false, true) { connection ->
            val statement = connection.prepare("DELETE FROM episode_last_played_positions WHERE series_id == ? AND episode_xc_id == ?")
            try {
                statement.bindLong(1, seriesId)
                statement.bindLong(2, episodeXcId.toLong())
                statement.step()
            } finally {
                statement.close()
            }
        }
    }
}
