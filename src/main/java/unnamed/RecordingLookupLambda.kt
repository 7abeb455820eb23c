/*
 * Turns a saved argument into a flow and hands that flow to the collector through emitTo, except
 * invokeSwitch0, which emits the argument itself. The nullable-id variants use ValueFlow(3, null)
 * when the id is null, and invokeSwitch2 does the same for id 0.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import ar.zalvilin.core.data.database.TvPlayerDatabase
import unnamed.AndroidScopes.withDefault as wrapFlow
import unnamed.ChannelFlowEmpty as ValueFlow
import unnamed.PrefsController as ChannelFlowWrapper

suspend fun FlowCollector<Any?>.invokeSwitch0(savedArg: Any?) {
  emit(savedArg)
}

suspend fun FlowCollector<Any?>.invokeSwitch1(savedArg: Any?) {
  // savedArg must be a Number, so null or a non-numeric value throws here. Any numeric type is
  // widened, e.g. Int 7 becomes 7L.
  val id = (savedArg as Number).toLong()
  val flow = VodRepository.observeMovieById(id)
  emitTo(this, flow)
}

suspend fun FlowCollector<Any?>.invokeSwitch2(savedArg: Any?) {
  val id = (savedArg as Number).toLong()
  // Zero counts as no id, so 0L gets ValueFlow(3, null) instead of a channel query.
  val flow = if (id == 0L) {
    ValueFlow(3, null)
  } else {
    ChannelFlowWrapper(ChannelQueries.observeTvgChannels(id), 4)
  }
  emitTo(this, flow)
}

suspend fun FlowCollector<Any?>.invokeSwitch3(savedArg: Any?) {
  // This cast allows null, but a boxed Int such as 7 throws, unlike the Number casts elsewhere.
  val id = savedArg as Long?
  val flow = if (id == null) {
    ValueFlow(3, null)
  } else {
    // Re-queried whenever the "recordings" table changes.
    val dao = TvPlayerDatabase.getInstance().recordingDao()
    wrapFlow(observeTables(dao.owner, arrayOf("recordings")) { dao.loadChannelRecordings(id) }, null)
  }
  emitTo(this, flow)
}

suspend fun FlowCollector<Any?>.invokeSwitch4(savedArg: Any?) {
  val id = savedArg as Long?
  val flow = if (id == null) {
    ValueFlow(3, null)
  } else {
    VodRepository.observeMovieById(id)
  }
  emitTo(this, flow)
}

suspend fun FlowCollector<Any?>.invokeSwitch5(savedArg: Any?) {
  val id = savedArg as Long?
  val flow = if (id == null) {
    ValueFlow(3, null)
  } else {
    SeriesRepository.observeSeriesForPlaylist(id)
  }
  emitTo(this, flow)
}

suspend fun FlowCollector<Any?>.invokeDefault(savedArg: Any?) {
  // Requires a non-null Number, just as invokeSwitch1 does.
  val playlistId = (savedArg as Number).toLong()
  val flow = SeriesRepository.observeSeriesForPlaylist(playlistId)
  emitTo(this, flow)
}
