/*
 * Runs one suspending update on ChannelDecodingPairSerializationStrategy for channel.id. Action 0
 * sets the favorite flag to enabled, action 1 sets it to the inverse, action 2 sets visibility to
 * the inverse, and any other action sets the lock to the inverse. Each branch is a two-state
 * machine on label: label 0 starts the call and returns the suspension marker if it suspends, and
 * label 1 resumes by rethrowing any failure. invoke runs a copy made by create, starting it with
 * Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

// Updates one flag of a channel; the action index selects which update is made.
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class DelayedToggle(
    @JvmField val channel: ChannelForTvGuide,
    @JvmField val enabled: Boolean,
    completion: Continuation<Any?>?,
    @JvmField val action: Int
) : BaseItem(2, completion), TwoArgFunction {
    /**
     * It is 0 before the update call and is set to 1 just before the call, so a resume after
     * suspension enters the label 1 branch.
     */
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        val action = this.action
        // Stays Unit unless the call suspends or the label is invalid, so an update that finishes
        // at once, or a normal resume, returns Unit.
        var outcome: Any? = Unit
        val enabled = this.enabled
        val channel = this.channel
        val suspended = COROUTINE_SUSPENDED
        when (action) {
            0 -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        // Any label other than 0 or 1 reaches Logger2.illegalState and then
                        // returns null.
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val id = channel.id
                    this.label = 1
                    // Passes enabled unchanged: with enabled = true, action 0 asks for favorite
                    // true, while the same toggle with action 1 asks for false.
                    if (ChannelDecodingPairSerializationStrategy.updateFavoriteAsync(id, enabled, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            1 -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val id = channel.id
                    this.label = 1
                    // Passes the inverse of enabled, so a toggle built with enabled = true clears
                    // the favorite.
                    if (ChannelDecodingPairSerializationStrategy.updateFavoriteAsync(id, !enabled, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            2 -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val id = channel.id
                    this.label = 1
                    // Sends the inverse of enabled to the visibility update; for example, enabled
                    // = false requests visibility true.
                    if (ChannelDecodingPairSerializationStrategy.updateVisibilityAsync(id, !enabled, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val id = channel.id
                    this.label = 1
                    // Every action other than 0, 1 or 2 ends here, so 3, 7 or a negative value all
                    // update the lock with the inverse of enabled.
                    if (ChannelDecodingPairSerializationStrategy.updateLockAsync(id, !enabled, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }

    override fun invoke(scopeArgument: Any?, completionArgument: Any?): Any? {
        // All four branches do the same thing: create a copy for the given completion and run it
        // with Unit, so the receiver's own label is never advanced.
        val action = this.action
        val unit = Unit
        val scope = scopeArgument as CoroutineScope?
        val completion = completionArgument as Continuation<Any?>?
        return when (action) {
            0 -> (create(completion, scope) as DelayedToggle).invokeSuspend(unit)
            1 -> (create(completion, scope) as DelayedToggle).invokeSuspend(unit)
            2 -> (create(completion, scope) as DelayedToggle).invokeSuspend(unit)
            else -> (create(completion, scope) as DelayedToggle).invokeSuspend(unit)
        }
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val action = this.action
        val enabled = this.enabled
        val channel = this.channel
        return when (action) {
            // Any action other than 0, 1 or 2 becomes 3 in the copy, which still lands in the lock
            // branch of invokeSuspend.
            0 -> DelayedToggle(channel, enabled, completion, 0)
            1 -> DelayedToggle(channel, enabled, completion, 1)
            2 -> DelayedToggle(channel, enabled, completion, 2)
            else -> DelayedToggle(channel, enabled, completion, 3)
        }
    }
}
