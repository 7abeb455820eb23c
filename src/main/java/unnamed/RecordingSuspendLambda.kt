package unnamed

import kotlin.coroutines.Continuation

/**
 * The channel of the channel settings screen (ChannelGroupRepository's refresh stream): read again
 * for each value of the refresh trigger, so that a change of the channel-name settings shows in
 * the name at once. Null once the channel is gone.
 */
class RecordingSuspendLambda(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val owner: ChannelGroupRepository,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(trigger: Any?): Any? = ChannelQueries.loadChannel(owner.groupId)
}
