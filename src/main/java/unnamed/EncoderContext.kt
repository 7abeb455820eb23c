package unnamed

import ar.zalvilin.core.data.network.xtreamcodes.SeriesInfo
import ar.zalvilin.core.data.network.xtreamcodes.VodInfo
import ar.zalvilin.core.data.network.xtreamcodes.XtreamCodes
import retrofit2.awaitResponse

/**
 * The Xtream Codes calls that VodRepository makes by this name. Only the movie details are here:
 * get_vod_info of the account's server for one movie id.
 */
object EncoderContext {
    /**
     * The movie's details from the server; null when the server address is no http(s) address,
     * network use isn't allowed, or the request fails (as the account check in BrandType).
     */
    @JvmStatic
    suspend fun loadXtreamVodInfo(params: XtreamCodes.Params, vodId: Int): VodInfo? {
        val api = XtreamApiFactory.create(params) ?: return null
        if (!CoreUtils.canUseNetwork()) {
            return null
        }
        return try {
            api.getVodInfo(params.apiUrl(), params.username, params.password, XtreamCodes.GET_VOD_INFO, vodId)
                .awaitResponse().body()
        } catch (e: Exception) {
            CoreUtils.checkCancellation(e)
            null
        }
    }

    /** A series' details and episodes (get_series_info), as the movie's above; SeriesInfoLoader's call. */
    @JvmStatic
    suspend fun loadXtreamSeriesInfo(params: XtreamCodes.Params, seriesId: Int): SeriesInfo? {
        val api = XtreamApiFactory.create(params) ?: return null
        if (!CoreUtils.canUseNetwork()) {
            return null
        }
        return try {
            api.getSeriesInfo(params.apiUrl(), params.username, params.password, XtreamCodes.GET_SERIES_INFO, seriesId)
                .awaitResponse().body()
        } catch (e: Exception) {
            CoreUtils.checkCancellation(e)
            null
        }
    }
}
