/*
 * Forwards the stream and source string unchanged to the worker's loadChannels call.
 */
package unnamed

import ar.zalvilin.core.data.repositories.LoadXmltvChannelsWorker
import java.io.InputStream

suspend fun XmltvChannelLoadCoroutine(worker: LoadXmltvChannelsWorker, stream: InputStream, source: String) {
    worker.loadChannels(stream, source)
}
