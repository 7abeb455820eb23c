package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * One of ChannelGroupController's watched sources (kind 0: the playlist count, 1: the requested
 * filters, 2: My programmes), kept as its own flow for the controller's loaders; the values pass
 * on unchanged. A channel's guide channels (kind 4) pass through it the same way where a
 * transform of RecordingLookupLambda.kt names it ChannelFlowWrapper.
 */
class PrefsController(private val source: Flow<*>, @Suppress("unused") private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { collector.emit(it) }
    }
}
