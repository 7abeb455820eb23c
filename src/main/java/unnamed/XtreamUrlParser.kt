package unnamed

import ar.zalvilin.core.data.network.xtreamcodes.XtreamCodes
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Reads the account out of a stream link of an Xtream Codes server:
 * scheme://host[:port][/live|/movie|/movies]/username/password/streamId[.ext], and out of the M3U link of
 * such a server (scheme://host[:port]/get.php?username=..&password=..[&output=..]).
 */
object XtreamUrlParser {
    /**
     * A playlist link read as an Xtream Codes account. [url] is the form a playlist of that kind
     * keeps: its params as JSON after "xc:", as XcPlaylist and the DAO readers parse it.
     */
    class AccountLink(@JvmField val params: XtreamCodes.Params) {
        val url: String
            get() = "xc:" + TelemetryUpdateInstall.moshi().adapter(XtreamCodes.Params::class.java).toJson(params)
    }

    /** The account of an M3U link that names a username and a password; null for any other link. */
    @JvmStatic
    fun parseParams(url: String): AccountLink? {
        val httpUrl = url.toHttpUrlOrNull() ?: return null
        val username = httpUrl.queryParameter("username") ?: return null
        val password = httpUrl.queryParameter("password") ?: return null
        val port = if (httpUrl.port == okhttp3.HttpUrl.defaultPort(httpUrl.scheme)) "" else ":" + httpUrl.port
        val server = httpUrl.scheme + "://" + httpUrl.host + port
        return AccountLink(XtreamCodes.Params(0L, server, username, password, httpUrl.queryParameter("output") ?: "ts"))
    }

    /** The account (with [playlistId]) and the stream id of the link; null for any other link. */
    @JvmStatic
    fun parse(playlistId: Long, url: String): Pair<XtreamCodes.Params, Int>? {
        val httpUrl = url.toHttpUrlOrNull() ?: return null
        val segments = httpUrl.pathSegments.filter { it.isNotEmpty() }
        val parts = if (segments.size == 4 && segments[0] in listOf("live", "movie", "movies")) segments.drop(1) else segments
        if (parts.size != 3) return null
        val (username, password, file) = parts
        val streamId = file.substringBefore('.').toIntOrNull() ?: return null
        val extension = if (file.contains('.')) file.substringAfterLast('.') else "ts"
        val port = if (httpUrl.port == okhttp3.HttpUrl.defaultPort(httpUrl.scheme)) "" else ":" + httpUrl.port
        val server = httpUrl.scheme + "://" + httpUrl.host + port
        return XtreamCodes.Params(playlistId, server, username, password, extension) to streamId
    }
}
