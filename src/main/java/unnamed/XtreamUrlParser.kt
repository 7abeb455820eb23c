package unnamed

import ar.zalvilin.core.data.network.xtreamcodes.XtreamCodes
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Reads the account out of a stream link of an Xtream Codes server:
 * scheme://host[:port][/live]/username/password/streamId[.ext].
 */
object XtreamUrlParser {
    /** The account (with [playlistId]) and the stream id of the link; null for any other link. */
    @JvmStatic
    fun parse(playlistId: Long, url: String): Pair<XtreamCodes.Params, Int>? {
        val httpUrl = url.toHttpUrlOrNull() ?: return null
        val segments = httpUrl.pathSegments.filter { it.isNotEmpty() }
        val parts = if (segments.size == 4 && segments[0] == "live") segments.drop(1) else segments
        if (parts.size != 3) return null
        val (username, password, file) = parts
        val streamId = file.substringBefore('.').toIntOrNull() ?: return null
        val extension = if (file.contains('.')) file.substringAfterLast('.') else "ts"
        val port = if (httpUrl.port == okhttp3.HttpUrl.defaultPort(httpUrl.scheme)) "" else ":" + httpUrl.port
        val server = httpUrl.scheme + "://" + httpUrl.host + port
        return XtreamCodes.Params(playlistId, server, username, password, extension) to streamId
    }
}
