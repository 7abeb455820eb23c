package unnamed

import ar.zalvilin.core.data.network.xtreamcodes.SeriesInfo
import ar.zalvilin.core.data.network.xtreamcodes.VodInfo
import ar.zalvilin.core.data.network.xtreamcodes.XtreamCodes
import retrofit2.Retrofit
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
     * The whole Xtream Codes account at [params] for the playlist whose url is [url] ("xc:" and the
     * params): its account answer and its live, movie and series categories and lists, as the
     * wizard's read (PlaylistViewModelHolder) and a playlist's update (UpdateOnePlaylistWorker) take
     * it. A list the server doesn't give (a refused login answers with its account only) throws.
     */
    @JvmStatic
    fun readAccount(url: String, params: XtreamCodes.Params): XcPlaylist {
        val api = Retrofit.Builder().baseUrl(params.serverUrl.trimEnd('/') + "/").addConverterFactory(JsonConverterFactory)
            .build().create(XtreamCodesApi::class.java)
        val (user, password) = params.username to params.password
        val info = api.getAccountInfo(null, user, password).execute().body()
        fun <T> list(call: retrofit2.Call<List<T>>): List<T> = ArrayList(call.execute().body()!!)
        return XcPlaylist(
            url, info?.serverInfo?.timezone, info?.userInfo?.expirationDate, info?.userInfo?.maxConnections, null, 0,
            list(api.getLiveCategories(null, user, password, XtreamCodes.GET_LIVE_CATEGORIES)),
            list(api.getLiveStreams(null, user, password, XtreamCodes.GET_LIVE_STREAMS)),
            list(api.getVodCategories(null, user, password, XtreamCodes.GET_VOD_CATEGORIES)),
            list(api.getVodStreams(null, user, password, XtreamCodes.GET_VOD_STREAMS)),
            list(api.getSeriesCategories(null, user, password, XtreamCodes.GET_SERIES_CATEGORIES)),
            list(api.getSeries(null, user, password, XtreamCodes.GET_SERIES)),
        )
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
