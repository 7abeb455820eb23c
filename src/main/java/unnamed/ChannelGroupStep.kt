package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * The flatMapLatest stages of ChannelGroupController's channel list (FlowOps.flatMapLatest calls
 * it with each value and a continuation). Kind 0 turns a selection (PreferenceKey) into the flow
 * of its group's channels (GroupChannelsData), the query of the group with the selection's group flags and chosen
 * channel ids (no stored sorting options yet: the query's defaults). Kind 1 passes the built list
 * (ChannelsData) on as it is, one value per list.
 */
class ChannelGroupStep(
    @Suppress("unused") private val owner: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : Function2<Any?, Continuation<Any?>, Any?> {

    override fun invoke(value: Any?, completion: Continuation<Any?>): Flow<Any?> = when (kind) {
        0 -> {
            val selection = value as PreferenceKey
            ChannelQueries.observeGroupChannels(selection.group, null, selection.mode, selection.selection.keys)
                .map { GroupChannelsData(selection.group, it as? List<*> ?: emptyList<Any?>()) }
        }
        else -> flowOf(value)
    }
}
