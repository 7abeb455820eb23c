package unnamed

import ar.zalvilin.core.data.network.xtreamcodes.CatchupData
import ar.zalvilin.core.data.network.xtreamcodes.SeriesInfo
import ar.zalvilin.core.data.network.xtreamcodes.UserAndServerInfo
import ar.zalvilin.core.data.network.xtreamcodes.VodInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The calls to an Xtream Codes server's player_api.php that read the catch-up days of the channels
 * of a plain M3U playlist whose links point at such a server. The url is [XtreamCodes.Params.apiUrl].
 */
interface XtreamApi {
    /** Without an action: the account (auth 0 for a wrong password) and the server's timezone. */
    @GET
    fun getUserAndServerInfo(
        @Url url: String,
        @Query("username") username: String,
        @Query("password") password: String,
    ): Call<UserAndServerInfo>

    /** With action get_live_streams, read only for each stream's id and archive days. */
    @GET
    fun getLiveStreams(
        @Url url: String,
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("action") action: String,
    ): Call<List<CatchupData>>

    /** With action get_vod_info: one movie's details and stream (VodRepository's details). */
    @GET
    fun getVodInfo(
        @Url url: String,
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("action") action: String,
        @Query("vod_id") vodId: Int,
    ): Call<VodInfo>

    /** With action get_series_info: one series' details and episodes by season (SeriesInfoLoader). */
    @GET
    fun getSeriesInfo(
        @Url url: String,
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("action") action: String,
        @Query("series_id") seriesId: Int,
    ): Call<SeriesInfo>
}
