package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class DatabaseLookupCoroutine(
    channelId: kotlin.Long,
    provider: ProviderHandle,
    label: Continuation<*>?,
    caseId: kotlin.Int
) : BaseItem(2, label) {
    var label = 0
    val channelId: kotlin.Long
    val caseId = caseId
    val provider = provider

    init {
        this@DatabaseLookupCoroutine.channelId =
            channelId
    }

    override fun create(label: Continuation<*>?, value: Any?): Continuation<*> {
        return DatabaseLookupCoroutine(
            channelId,
            provider,
            label,
            caseId
        )
    }

    override suspend fun invoke(scope: CoroutineScope?, label: Continuation<*>?): Any? {
        return (create(label, scope) as DatabaseLookupCoroutine).invokeSuspend(kotlin.Unit)
    }

    // Case 0 runs case 1 on DispatcherHolder.INSTANCE.
    override suspend fun invokeSuspend(label: Any?): Any? {
        // Every nonzero caseId takes this query path, not only 1.
        if (caseId != 0) {
            val v1 = TvPlayerDatabase.instance().channelDao()
            // This coroutine is passed as the continuation, so the call can suspend here.
            QueryRunner.run(
                this@DatabaseLookupCoroutine,
                DatabaseUpdateLambda(v1, provider, channelId, null, 3),
                v1.shared,
                false,
                true
            )
        } else {
            // withContext waits for the copy, so Unit comes back only after the query completes.
            withContext(DispatcherHolder.INSTANCE, DatabaseLookupCoroutine(channelId, provider, null, 1))
        }
        return kotlin.Unit
    }
}
