/*
 * Runs one of two suspend blocks, picked by index, as a resumable state machine: invoke builds a
 * fresh instance through create and starts it, and later resumes re-enter invokeSuspend with state
 * telling where to continue. Block 0 waits one second and then cancels the children of the owner's
 * args scope if the owner has a pending job. Every other index runs the block that calls
 * CoroutineHelpers.retry and then ChannelsListFragmentOwner.dispatchPending, suspending at each
 * step as needed.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.cancelChildren

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class DelayedCheckSuspendLambda(
    owner: ChannelsListFragmentOwner, emitter: Continuation<Any?>?, index: Int,
) : BaseItem(2, emitter), SuspendFunction2 {
    // Resume point of the running block
    var state = 0

    // Selects which suspend block this instance runs
    val index: Int
    val owner: ChannelsListFragmentOwner

    /**
     * The result of the previous suspension goes through throwOnFailure before any further step,
     * and any unexpected state reports a resume before invoke and returns null.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val opId = index
        val result2 = UnitValue.INSTANCE
        val f2 = owner
        val suspended = COROUTINE_SUSPENDED
        if (opId == 0) {
            if (state != 0) {
                if (state != 1) {
                    AndroidScopes.callFailed("call to 'resume' before 'invoke' with coroutine")
                    return null
                } else {
                    ResultChecks.throwOnFailure(result)
                }
            } else {
                ResultChecks.throwOnFailure(result)
                // State becomes 1 before the delay so that, when the delay suspends, the resume
                // skips straight to the cancel step.
                state = 1
                if (DelayUtils.delay(
                        DurationUtils.toDuration(1, TimeUnit2.SECONDS), this
                    ) == suspended
                ) return suspended
            }
            // The one-second wait happens in every case; only the cancel depends on pendingJob
            // being non-null.
            if (f2.pendingJob != null) f2.getArgs().cancelChildren()
            return result2
        } else if (state != 0) {
            if (state != 1) {
                // State 2 is the resume after dispatchPending suspended, so nothing is left to do.
                if (state == 2) {
                    ResultChecks.throwOnFailure(result)
                    return result2
                } else {
                    AndroidScopes.callFailed("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            } else {
                ResultChecks.throwOnFailure(result)
            }
        } else {
            ResultChecks.throwOnFailure(result)
            state = 1
            if (CoroutineHelpers.retry(
                    0L, 0L, 0L,
                    OpcodeDispatcher(1, null, 25),
                    this,
                    7
                ) == suspended
            ) return suspended
        }
        // Set before the call so that a suspended dispatchPending resumes into the state 2 branch
        // above, which just returns Unit.
        state = 2
        return if (ChannelsListFragmentOwner.dispatchPending(f2, this) != suspended) result2 else suspended
    }

    /**
     * Always runs on a new instance from create, never on this one, so each call starts from state
     * 0 with its own state.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(completion as Continuation<Any?>?, scope) as DelayedCheckSuspendLambda).invokeSuspend(
            UnitValue.INSTANCE
        )
    }

    override fun create(
        emitter: Continuation<Any?>?, value: Any?,
    ): Continuation<Any?> {
        val op = index
        // Index 0 stays 0 and every other index becomes 1, which invokeSuspend treats like any
        // non-zero index; the value argument is ignored.
        return when (op) {
            0 -> DelayedCheckSuspendLambda(owner, emitter, 0)
            else -> DelayedCheckSuspendLambda(owner, emitter, 1)
        }
    }

    init {
        this.index = index
        this.owner = owner
    }
}
