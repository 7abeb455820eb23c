package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Updates one flag of a channel; the action index selects which update is made.
class DelayedToggle(
    @JvmField val channel: ChannelItem,
    @JvmField val enabled: Boolean,
    completion: u1d59u2ca?,
    @JvmField val action: Int
) : u1d57u2d1u1d5f(2, completion), u2beu1d70 {
    /**
     * 0 means the update has not been called yet. 1 means it is resuming after the update call.
     */
    @JvmField var label: Int = 0

    override fun ˊᵙᵾᵲ(result: Any?): Any? {
        val action = this.action
        var outcome: Any? = u1d79u2d0u1d71u2cb.ᵲᵶᵳˈ
        val enabled = this.enabled
        val channel = this.channel
        val suspended = COROUTINE_SUSPENDED
        // Action 0 sets favorite to enabled. Action 1 sets favorite to !enabled. Action 2 sets
        // visibility to !enabled. Any other action sets lock to !enabled.
        when (action) {
            0 -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        u1d5fu2ccu1d6b.ˊˌˊ(result)
                    } else {
                        // Any label other than 0 or 1 is reported and the call returns null.
                        u1d55u1d69u2bdu1d72.ᵪᵹᵥᵻ("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    u1d5fu2ccu1d6b.ˊˌˊ(result)
                    val id = channel.id
                    // The label is set before the call, so a resumed call takes the label 1 branch
                    // instead of updating again.
                    this.label = 1
                    // If the update finishes without suspending, outcome keeps its initial value.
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
                        u1d5fu2ccu1d6b.ˊˌˊ(result)
                    } else {
                        u1d55u1d69u2bdu1d72.ᵪᵹᵥᵻ("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    u1d5fu2ccu1d6b.ˊˌˊ(result)
                    val id = channel.id
                    this.label = 1
                    // Unlike action 0, this passes the inverted flag.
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
                        u1d5fu2ccu1d6b.ˊˌˊ(result)
                    } else {
                        u1d55u1d69u2bdu1d72.ᵪᵹᵥᵻ("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    u1d5fu2ccu1d6b.ˊˌˊ(result)
                    val id = channel.id
                    this.label = 1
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
                        u1d5fu2ccu1d6b.ˊˌˊ(result)
                    } else {
                        u1d55u1d69u2bdu1d72.ᵪᵹᵥᵻ("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    u1d5fu2ccu1d6b.ˊˌˊ(result)
                    val id = channel.id
                    this.label = 1
                    if (ChannelDecodingPairSerializationStrategy.updateLockAsync(id, !enabled, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }

    /**
     * All four branches do the same thing: build a new instance and start it at label 0.
     */
    override fun ᵝᵶ(scopeArgument: Any?, completionArgument: Any?): Any? {
        val action = this.action
        val unit = u1d79u2d0u1d71u2cb.ᵲᵶᵳˈ
        val scope = scopeArgument as u1d6cu1d58u1427?
        val completion = completionArgument as u1d59u2ca?
        return when (action) {
            0 -> (ᵟᵹᵙ(completion, scope) as DelayedToggle).ˊᵙᵾᵲ(unit)
            1 -> (ᵟᵹᵙ(completion, scope) as DelayedToggle).ˊᵙᵾᵲ(unit)
            2 -> (ᵟᵹᵙ(completion, scope) as DelayedToggle).ˊᵙᵾᵲ(unit)
            else -> (ᵟᵹᵙ(completion, scope) as DelayedToggle).ˊᵙᵾᵲ(unit)
        }
    }

    /**
     * The copy keeps channel, enabled and action. Any action above 2 becomes 3, which still
     * selects the lock update.
     */
    override fun ᵟᵹᵙ(completion: u1d59u2ca?, value: Any?): u1d59u2ca {
        val action = this.action
        val enabled = this.enabled
        val channel = this.channel
        return when (action) {
            0 -> DelayedToggle(channel, enabled, completion, 0)
            1 -> DelayedToggle(channel, enabled, completion, 1)
            2 -> DelayedToggle(channel, enabled, completion, 2)
            else -> DelayedToggle(channel, enabled, completion, 3)
        }
    }
}
