package ar.zalvilin.core.data.network.xtreamcodes

import com.google.gson.annotations.SerializedName

/**
 * Xtream Codes accounts. A playlist of this kind stores its [Params] as JSON in its url, after an
 * "xc:" prefix; the server answers at [Params.apiUrl] (player_api.php) and serves the streams
 * under serverUrl/live, serverUrl/movie and serverUrl/series.
 */
object XtreamCodes {

    /** The actions player_api.php takes. */
    const val GET_LIVE_CATEGORIES = "get_live_categories"
    const val GET_LIVE_STREAMS = "get_live_streams"
    const val GET_VOD_CATEGORIES = "get_vod_categories"
    const val GET_VOD_STREAMS = "get_vod_streams"
    const val GET_VOD_INFO = "get_vod_info"
    const val GET_SERIES_CATEGORIES = "get_series_categories"
    const val GET_SERIES = "get_series"
    const val GET_SERIES_INFO = "get_series_info"

    /**
     * One account on one server. playlistId is not part of the stored JSON: readers set it with
     * copy after parsing.
     */
    data class Params(
        @JvmField @Transient val playlistId: Long = 0L,
        @JvmField @SerializedName("url") val serverUrl: String = "",
        @JvmField @SerializedName("username") val username: String = "",
        @JvmField @SerializedName("password") val password: String = "",
        @JvmField @SerializedName("output") val outputFormat: String = "ts",
    ) {
        /** The api of the account, with no trailing slash doubled. */
        fun apiUrl(): String = serverUrl.trimEnd('/') + "/player_api.php"
    }
}
