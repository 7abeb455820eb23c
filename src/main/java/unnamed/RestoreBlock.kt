/*
 * Runs as a two-label state machine: label 0 checks the start value, moves to label 1 and runs the
 * kind's update through Delays.callSuspending, while label 1 only checks the resumed value for a
 * failure. Every label other than 0 or 1 logs a message and returns null.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the display mode picked on the aspect-ratio screen for what plays now (MultiStateCoroutine
 * case 14 runs it on the background dispatcher): kind 0 a channel, 1 a movie, 2 a recording,
 * 3 a series, each through its display_mode update.
 */
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class RestoreBlock(
    val id: Long,
    val mode: DisplayMode,
    continuation: Continuation<Any?>?,
    private val kind: Int,
) : SuspendLambdaBase(2, continuation), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // The label is set before the call, so a resume after a suspension lands in case 1
                // and does not run the update again.
                label = 1
                val outcome = Delays.callSuspending(this) {
                    when (kind) {
                        0 -> updateChannels(id, mode)
                        1 -> updateFlows(id, mode)
                        2 -> updatePlayback(id, mode)
                        else -> updateChannelLoader(id, mode)
                    }
                }
                // A call that finishes at once falls through and returns Unit; a call that
                // suspends resumes this block later at label 1.
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> {
                Logger2.log("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return UnitValue.INSTANCE
    }

    /**
     * Each invoke runs on a fresh copy that starts at label 0, so the receiver's own label is
     * never advanced.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p2, p1) as RestoreBlock).invokeSuspend(UnitValue.INSTANCE)

    /**
     * The copy keeps id, mode and kind and takes the new completion; the scope value is not used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>, value: Any?): Continuation<Unit> =
        RestoreBlock(id, mode, completion as Continuation<Any?>, kind)
}
