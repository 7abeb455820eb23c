package ar.zalvilin.core.domain

import ar.zalvilin.core.data.network.parse.UpdateResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Hands the back-end's answer (AppBootstrap.performSync) to the suspended ConfigSync.fetchIfStale.
 */
class ResponseSaver(private val cont: CancellableContinuation<UpdateResult?>) : (UpdateResult?) -> Unit {

    override fun invoke(result: UpdateResult?) {
        if (cont.isActive) {
            cont.resume(result)
        }
    }
}
