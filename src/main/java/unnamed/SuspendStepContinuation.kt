/*
 * Wraps channel queries and suspend calls as private suspend helpers. loadGroupData and
 * loadPlaylistChannels run a query on DispatcherHolder.IO and return its result.
 * loadAndApplyChannels and loadChannelsForSelection build a query flow, pass it through
 * ValidateAndFormatChannelUrl with a trailing 0 or 1, and forward every element into the given
 * collector. The invoke helpers spread an argument array into a suspend function and emit its
 * single result.
 */
package unnamed

import ar.zalvilin.core.domain2.RecordingWorker
import java.net.ProtocolException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.withContext
import okhttp3.Response

private suspend fun loadGroupData(
    list: List<*>,
    type: SortingSettings,
    preference: PreferenceKey
) = withContext(DispatcherHolder.IO) {
    // withContext suspends the caller until the query finishes on the IO dispatcher, then hands
    // back its value.
    ChannelQueries.selectChannels(preference.group, list, preference.selection, type)
}

private suspend fun loadAndApplyChannels(
    collector: FlowCollector<Any?>,
    viewModel: ChannelGroupController,
    preference: PreferenceKey,
    type: SortingSettings
) {
    val flow = ChannelQueries.observeGroupChannels(
        preference.group, type, preference.mode, preference.selection.keys
    )
    // emitAll suspends until the wrapped flow completes, and only the selection's keys reach the
    // query here.
    collector.emitAll(ValidateAndFormatChannelUrl(flow, viewModel, type, preference, 0))
}

private suspend fun loadChannelsForSelection(
    collector: FlowCollector<Any?>,
    viewModel: ChannelViewModel,
    group: ChannelGroupData,
    type: SortingSettings
) {
    val flow = ChannelQueries.observeChannelsForGroup(group, type)
    collector.emitAll(ValidateAndFormatChannelUrl(flow, viewModel, type, group, 1))
}

private suspend fun loadPlaylistChannels(
    group: ChannelGroupData,
    list: List<*>,
    type: SortingSettings
): GroupChannelsData {
    val channels = withContext(DispatcherHolder.IO) {
        ChannelQueries.query(group, list, type)
    }
    // The cast throws ClassCastException if the query result is not a List.
    return GroupChannelsData(group, channels as List<*>)
}

// Rejects a response that is an M3U playlist; otherwise records the stream and
// always ends with a ProtocolException once recording returns.
private suspend fun fetchPlaylistText(
    response: Response,
    name: String,
    worker: RecordingWorker,
    request: ResultHolder2
): Nothing {
    // The !! throws NullPointerException when the response has no body.
    val source = response.body!!.source()
    // Peeks exactly 20 bytes without consuming them from the source, so save receives the whole
    // body; okio throws EOFException if the body is shorter.
    if (StringChecks.startsWith(source.peek().readUtf8(20L), "#EXTM3U", false)) {
        throw PlaylistException(name)
    }
    // The url cast throws ClassCastException before anything is saved if the url is not a String.
    RecordingWorker.save(worker, source, request.url as String)
    throw ProtocolException()
}

private suspend fun invokeFirst(
    transformer: FlowCollector<Any?>,
    action: suspend (Any?) -> Any?,
    arg: Any?
) {
    transformer.emit(action(arg))
}

private suspend fun invokeTriple(
    transformer: FlowCollector<Any?>,
    args: Array<Any?>,
    function: suspend (Any?, Any?, Any?) -> Any?
) {
    // args needs at least three elements or indexing throws, and extra elements are ignored.
    // Nothing is emitted if function throws.
    transformer.emit(function(args[0], args[1], args[2]))
}

private suspend fun invokeQuad(
    transformer: FlowCollector<Any?>,
    args: Array<Any?>,
    function: suspend (Any?, Any?, Any?, Any?) -> Any?
) {
    transformer.emit(function(args[0], args[1], args[2], args[3]))
}

private suspend fun invokePair(
    transformer: FlowCollector<Any?>,
    args: Array<Any?>,
    action: suspend (Any?, Any?) -> Any?
) {
    transformer.emit(action(args[0], args[1]))
}
