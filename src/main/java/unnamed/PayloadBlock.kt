package unnamed

import kotlin.coroutines.Continuation

/** The block that runs an Uploader's payload in the context withContext gives it. */
class PayloadBlock(
    @JvmField val payload: suspend () -> Unit,
    completion: Continuation<Any?>?,
    @JvmField val label: Int,
) : TwoArgFunction {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        Delays.callSuspending(p2 as Continuation<Any?>) { payload() }
}
