/*
 * Refreshes one user's cached channel data and, on success, schedules a background key update when
 * the URL stored beforehand holds a different normalized key than the requested one. The stored
 * URL is read before CacheClearer.refresh runs, and the refresh result is returned unchanged
 * whether or not the task is launched.
 */
package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase

internal class CachedChannelSuspend(
    private val user: Long,
    private val challenge: String,
    private val req: Boolean,
    private val playbackUrl: Boolean,
    private val trackId: Boolean,
    private val userId: CacheKey3
) {

    suspend operator fun invoke(scope: TaskScope): Boolean {
        val dao = TvPlayerDatabase.instance().programDao()
        // Read ahead of the refresh; a null result skips the key update entirely.
        val storedUrl: String? = DatabaseQueries.runQuery(
            ProgramKey(user, null, 3),
            dao.database,
            true,
            false
        )

        val success = CacheClearer.refresh(
            scope,
            Tuple(
                user,
                challenge,
                req,
                playbackUrl,
                trackId,
                userId
            ),
            false, false, true
        )

        // For stored "xc:{" URLs, update the key when it differs from the requested one
        if (success && storedUrl != null && storedUrl.startsWith("xc:{")) {
            val storedKey = ChannelKeys.normalize(storedUrl)
            val requestedKey = ChannelKeys.normalize(challenge)
            if (storedKey != requestedKey) {
                // Handed to the background dispatcher; nothing here waits on its outcome.
                CoroutineLauncher.launch(
                    AppDispatchers.background,
                    ChannelKeyTask(storedKey, requestedKey, null, 4)
                )
            }
        }

        return success
    }
}
