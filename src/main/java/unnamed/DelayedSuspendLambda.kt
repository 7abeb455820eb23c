/*
 * Runs one of two coroutine bodies for a VodBrowserFragment as a resumable state machine, with
 * callSite choosing the body and label recording how far it got. invoke builds a fresh instance
 * through create and starts it with invokeSuspend(Unit). When a suspending call returns
 * COROUTINE_SUSPENDED, invokeSuspend returns that marker. Resuming re-enters invokeSuspend, which
 * uses label to skip the steps already done.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope

// Suspend lambda with two bodies chosen by callSite: 0 waits one second and then passes the
// watch history prefs on if a new episode is set; any other value runs the opcode dispatcher
// and then renderVideoStartFailure.
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
internal class DelayedSuspendLambda(
    @JvmField val `this$0`: VodBrowserFragment,

    completion: Continuation<*>?,
    @JvmField val callSite: Int,
) : BaseItem(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point within invokeSuspend; 0 means not started. A value with no matching case throws
     * IllegalStateException.
     */
    @JvmField var label: Int = 0

    /**
     * Both callSite branches do the same thing. The scope in p1 is handed to create, which does
     * not use it; only the continuation in p2 is kept.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any? {
      when (callSite) {
        1 -> return (create(p2 as Continuation<*>, p1 as CoroutineScope) as DelayedSuspendLambda).invokeSuspend(Unit)
        else -> return (create(p2 as Continuation<*>, p1 as CoroutineScope) as DelayedSuspendLambda).invokeSuspend(Unit)
      }
    }

    public override fun invokeSuspend(`$result`: Any?): Any? {
        val `$COROUTINE_SUSPENDED` = COROUTINE_SUSPENDED

        when (callSite) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(`$result`)
                        // label is set before calling delay, so a resume after suspension takes
                        // case 1 and does not start a second delay.
                        label = 1
                        if (Delays.delay(
                                1.seconds,
                                this
                            ) === `$COROUTINE_SUSPENDED`
                        ) {
                            return `$COROUTINE_SUSPENDED`
                        }
                    }

                    1 -> {
                        ResultKt.throwOnFailure(`$result`)
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // Example for callSite 0: the first pass moves label from 0 to 1 and suspends in
                // delay. The resume then passes throwOnFailure and reaches this check.
                if (`this$0`.newEpisode != null) {
                    val `$this$checkForAnyNewEpisodes$postprocessVisiblePlaceholderRow` =
                        `this$0`.getWatchHistoryPrefs()
                    `$this$checkForAnyNewEpisodes$postprocessVisiblePlaceholderRow`.enqueueNamedWork(
                        null,
                        1
                    )
                }
                return Unit
            }

            else -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(`$result`)
                        // If retry does not suspend, control falls through to the label = 2 step
                        // in the same pass.
                        label = 1
                        if (CoroutineHelpers.retry(
                                0L,
                                0L,
                                0L,
                                OpcodeDispatcher(
                                    1,
                                    null,
                                    8
                                ),
                                this,
                                7
                            ) === `$COROUTINE_SUSPENDED`
                        ) {
                            return `$COROUTINE_SUSPENDED`
                        }
                    }

                    1 -> {
                        ResultKt.throwOnFailure(`$result`)
                    }

                    2 -> {
                        ResultKt.throwOnFailure(`$result`)
                        return Unit
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // A resume after renderVideoStartFailure suspends arrives with label 2, which
                // returns Unit without calling it a second time.
                label = 2
                if (VodBrowserFragment.renderVideoStartFailure(`this$0`, this) === `$COROUTINE_SUSPENDED`) {
                    return `$COROUTINE_SUSPENDED`
                }
                return Unit
            }
        }
    }

    /**
     * callSite 0 maps to 0 and every other value maps to 1, so copies of this object only carry
     * the values 0 or 1.
     */
    public override fun `create`(`$completion`: Continuation<*>?, `value`: Any?): Continuation<*> {
        when (callSite) {
            0 -> return DelayedSuspendLambda(`this$0`, `$completion`, 0)
            else -> return DelayedSuspendLambda(`this$0`, `$completion`, 1)
        }
    }
}
