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

    /**
     * The first of the three loads of an Xtream Codes import (SuspendCall; FetchContinuation
     * variant 1 runs it): the account's live categories into [categories] and its live streams
     * into [streams], from the account params that [params] (the holder the three loads share)
     * holds. Reading, as no file shows its body: plainest form; [started] and [version] are not
     * read, the requests go without a User-Agent of their own (a null header is left out), and a
     * failed request leaves its holder as it was (as loadXtreamVodInfo's null).
     */
    @JvmStatic
    suspend fun encode(
        started: Boolean,
        categories: ResultHolder2,
        api: XtreamCodesApi,
        params: ResultHolder2,
        streams: ResultHolder2,
        version: FetchSource?,
    ) {
        val account = params.value as? XtreamCodes.Params ?: return
        if (!CoreUtils.canUseNetwork()) {
            return
        }
        try {
            categories.value = api.getLiveCategories(null, account.username, account.password, XtreamCodes.GET_LIVE_CATEGORIES)
                .awaitResponse().body()
            streams.value = api.getLiveStreams(null, account.username, account.password, XtreamCodes.GET_LIVE_STREAMS)
                .awaitResponse().body()
        } catch (e: Exception) {
            CoreUtils.checkCancellation(e)
        }
    }

    /**
     * The archive address of a channel (DetailActionsLambda: the channel details as
     * ChannelQueries.loadChannelDetails reads them) for the window from [startSeconds] to
     * [endSeconds]: its catch-up type, source, time offset and server zone (the channel's own, else
     * its playlist's) build it, as the player builds a programme's archive; null when the type
     * builds none or there are no details.
     */
    @JvmStatic
    fun buildUrl(details: Any?, startSeconds: Long, endSeconds: Long): String? {
        val channel = details as? ChannelForPlayer ?: return null
        return CatchupInfo(
            channel.id,
            channel.url,
            channel.resolvedCatchupType,
            channel.catchupSource ?: channel.playlistCatchupSource,
            channel.playlistCatchupTimeOffset ?: 0,
            channel.serverTimezone ?: channel.playlistServerTimezone,
            startSeconds * 1000,
            endSeconds * 1000,
            null,
            false,
        ).buildUrl(System.currentTimeMillis())
    }
}
