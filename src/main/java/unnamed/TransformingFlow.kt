/*
 * Wraps an upstream flow so that each value it emits goes through a SuspendOwner built around the
 * downstream collector. An index of 0 casts the owner to ChannelGroupController and arg to
 * PreferenceKey and passes 0; any other index uses ChannelViewModel and ChannelGroupData and
 * passes 3.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.lifecycle.ViewModel

class TransformingFlow(
    private val upstream: Flow<Any?>,
    private val owner: ViewModel,
    private val collector: Channel3,
    private val arg: Any,
    private val index: Int
) : Flow<Any?> {
    /**
     * A mismatched owner or arg for the index throws ClassCastException when collection starts.
     */
    override suspend fun collect(value: FlowCollector<Any?>) { when (index) {
        0 -> upstream.collect(
            SuspendOwner(
                value,
                owner as ChannelGroupController,
                collector,
                arg as PreferenceKey,
                0
            )
        )

        else -> upstream.collect(
            SuspendOwner(
                value,
                owner as ChannelViewModel,
                collector,
                arg as ChannelGroupData,
                3
            )
        )
    } }
}
