package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Stores a playlist's logo priority (PriorityFragment): caseId 0 runs case 1 on
 * DispatcherHolder.INSTANCE, and every nonzero caseId writes the priority in a transaction
 * (DatabaseUpdateLambda case 3, the playlists update).
 */
class DatabaseLookupCoroutine(
    val channelId: kotlin.Long,
    val provider: LogosPriority,
    @Suppress("UNUSED_PARAMETER") label: Continuation<*>?,
    val caseId: kotlin.Int
) : ScopeBlock() {

    override suspend fun run(scope: CoroutineScope): Any? {
        // Every nonzero caseId takes this query path, not only 1.
        if (caseId != 0) {
            val v1 = TvPlayerDatabase.getInstance().programDao()
            QueryRunner.run(
                DatabaseUpdateLambda(v1, provider, channelId, null, 3),
                v1.database,
                false,
                true
            )
        } else {
            // withContext waits for the copy, so Unit comes back only after the query completes.
            withContext(DispatcherHolder.INSTANCE) { DatabaseLookupCoroutine(channelId, provider, null, 1).run(this) }
        }
        return kotlin.Unit
    }
}
