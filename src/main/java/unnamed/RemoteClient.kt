package unnamed

import ar.zalvilin.core.data.network.stalker.AuthResponse
import ar.zalvilin.core.data.network.stalker.CreateLinkResponse
import ar.zalvilin.core.data.network.stalker.EpgForChannelResponse
import ar.zalvilin.core.data.network.stalker.EpisodesResponse
import ar.zalvilin.core.data.network.stalker.FileIdResponse
import ar.zalvilin.core.data.network.stalker.GenresResponse
import ar.zalvilin.core.data.network.stalker.GetMainInfoResponse
import ar.zalvilin.core.data.network.stalker.HandshakeResponse
import ar.zalvilin.core.data.network.stalker.Stalker
import ar.zalvilin.core.data.network.stalker.VodGenresResponse
import ar.zalvilin.core.data.network.stalker.VodItemsResponse
import ar.zalvilin.core.data.network.stalker.WatchdogResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Retrofit
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The client of Stalker portals. A Stalker playlist stores its [Stalker.Params] as JSON in its url
 * ("s:{...}"); every request goes to portalUrl/stalker_portal/server/load.php with the box's MAC
 * address in a cookie and, after the handshake, the session token as a bearer token. Tokens are
 * kept per portal and box, and a request that the portal refuses gets one new handshake.
 */
class RemoteClient {

    /** The session token of each portal and box (portal url + MAC address). */
    private val tokens = ConcurrentHashMap<String, String>()

    private fun api(portalUrl: String): StalkerApi =
        Retrofit.Builder()
            .baseUrl(portalUrl.trimEnd('/') + "/")
            .addConverterFactory(JsonConverterFactory)
            .build()
            .create(StalkerApi::class.java)

    private fun loadUrl(params: Stalker.Params): String =
        (params.portalUrl ?: "").trimEnd('/') + "/stalker_portal/server/load.php"

    private fun cookie(params: Stalker.Params): String =
        "mac=" + (params.macAddress ?: "") + "; stb_lang=en; timezone=UTC"

    /** The body of the call, or null when the portal is not reached or answers with an error. */
    private fun <T> run(call: Call<T>): T? {
        return try {
            val response = call.execute()
            if (response.isSuccessful) response.body() else null
        } catch (e: IOException) {
            null
        }
    }

    /** The session token for the box, from a handshake when none is kept (or [renew] asks for one). */
    private fun token(api: StalkerApi, params: Stalker.Params, renew: Boolean): String? {
        val key = params.portalUrl + "|" + params.macAddress
        if (!renew) tokens[key]?.let { return it }
        val handshake: HandshakeResponse = run(
            api.handshake(loadUrl(params), cookie(params), USER_AGENT, X_USER_AGENT, "stb", "handshake", params.token ?: "", null)
        ) ?: return null
        val token = handshake.js?.token?.takeIf { it.isNotEmpty() } ?: return null
        // The profile call registers the box for the session; its answer is not needed here.
        run(
            api.getProfile(
                loadUrl(params), cookie(params), USER_AGENT, X_USER_AGENT, "Bearer $token", null, "stb", "get_profile",
                "ImageDescription: 0.2.18-r23-250; ImageDate: Wed Aug 29 10:49:53 EEST 2018; PORTAL version: 5.6.1; API Version: JS API version: 343; STB API version: 146; Player Engine version: 0x58c",
                params.serialNumber ?: "", "MAG250", "STB", "218", params.deviceId ?: "", params.deviceId2 ?: "", 1,
                "1.7-BD-00", 0, "", "", System.currentTimeMillis() / 1000, 262, ""
            )
        )
        tokens[key] = token
        return token
    }

    /**
     * Runs a portal call with the session token, on [api] when one is passed, else on a new one;
     * [renew] asks for a new handshake first, and a refused call gets one new handshake unless it was one.
     */
    private fun <T> withToken(
        params: Stalker.Params, api: StalkerApi? = null, renew: Boolean = false, request: (StalkerApi, String) -> Call<T>,
    ): T? {
        val client = api ?: api(params.portalUrl ?: return null)
        val token = token(client, params, renew) ?: return null
        return run(request(client, "Bearer $token"))
            ?: if (renew) null else run(request(client, "Bearer " + (token(client, params, true) ?: return null)))
    }

    /**
     * One portal call through [withToken], for the per-call helpers below (their Java state
     * machines stand beside this class). Null when the portal can't be reached or [params] is
     * missing. Which portal call each helper makes is read from its state machine's arguments (no
     * caller in the tree); the requestTime they take is the caller's clock, which no portal call
     * here sends.
     */
    private suspend fun <T> portalCall(
        params: Stalker.Params?,
        api: StalkerApi?,
        renew: Boolean,
        request: (StalkerApi, Stalker.Params, String) -> Call<T>,
    ): T? = withContext(Dispatchers.IO) {
        params?.portalUrl ?: return@withContext null
        withToken(params, api, renew) { client, auth -> request(client, params, auth) }
    }

    /**
     * The session token of a box given by its [portalUrl], [macAddress], [serial] and handshake
     * [token] (each in place of the one in [params] where given): the kept one, or from a new
     * handshake when none is kept or [renew] asks for one.
     */
    suspend fun authenticate(
        params: Stalker.Params?, api: StalkerApi?, requestTime: Long, portalUrl: String?, macAddress: String?,
        serial: String?, token: String?, renew: Boolean,
    ): String? = withContext(Dispatchers.IO) {
        val base = params ?: Stalker.Params()
        val box = base.copy(
            portalUrl = portalUrl ?: base.portalUrl, macAddress = macAddress ?: base.macAddress,
            serialNumber = serial ?: base.serialNumber, token = token ?: base.token,
        )
        token(api ?: api(box.portalUrl ?: return@withContext null), box, renew)
    }

    /** The live channel groups of the portal (itv get_genres). */
    suspend fun loadData(params: Stalker.Params?, api: StalkerApi?, requestTime: Long, renew: Boolean): GenresResponse? =
        portalCall(params, api, renew) { a, p, auth ->
            a.getGenres(loadUrl(p), cookie(p), USER_AGENT, X_USER_AGENT, auth, null, "itv", "get_genres")
        }

    /** The stream address the portal makes for a movie's [cmd] (vod create_link). */
    suspend fun execute(params: Stalker.Params?, api: StalkerApi?, requestTime: Long, cmd: String?, renew: Boolean): CreateLinkResponse? =
        portalCall(params, api, renew) { a, p, auth ->
            a.createVodLink(loadUrl(p), cookie(p), USER_AGENT, X_USER_AGENT, auth, null, "vod", "create_link", cmd ?: "", 0)
        }

    /** The stream address the portal makes for a live channel's [cmd] (itv create_link). */
    suspend fun resume(params: Stalker.Params?, api: StalkerApi?, requestTime: Long, cmd: String?, renew: Boolean): CreateLinkResponse? =
        portalCall(params, api, renew) { a, p, auth ->
            a.createChannelLink(loadUrl(p), cookie(p), USER_AGENT, X_USER_AGENT, auth, null, "itv", "create_link", cmd ?: "", 0)
        }

    /** Signs the box in with the account's [login] and [password] (stb do_auth). */
    suspend fun sendRequest(
        params: Stalker.Params?, api: StalkerApi?, requestTime: Long, login: String?, password: String?, renew: Boolean,
    ): AuthResponse? = portalCall(params, api, renew) { a, p, auth ->
        a.authenticate(loadUrl(p), cookie(p), USER_AGENT, X_USER_AGENT, auth, null, "stb", "do_auth", login ?: "", password ?: "")
    }

    /** One page of the episodes of a series' season (vod get_ordered_list with movie_id and season_id). */
    suspend fun loadParams(
        params: Stalker.Params?, api: StalkerApi?, requestTime: Long, movieId: String?, seasonId: String?, page: Int, renew: Boolean,
    ): EpisodesResponse? = portalCall(params, api, renew) { a, p, auth ->
        a.getEpisodes(loadUrl(p), cookie(p), USER_AGENT, X_USER_AGENT, auth, null, "vod", "get_ordered_list", movieId ?: "", seasonId ?: "", page)
    }

    /** The first page of a channel's programmes on the day of [dayTime] (itv get_simple_data_table). */
    suspend fun resume(requestTime: Long, params: Stalker.Params?, channelId: Long, dayTime: Long, renew: Boolean): EpgForChannelResponse? =
        portalCall(params, null, renew) { a, p, auth ->
            val date = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date(dayTime))
            a.getEpgForChannel(loadUrl(p), cookie(p), USER_AGENT, X_USER_AGENT, auth, null, "itv", "get_simple_data_table", channelId, date, 1)
        }

    /** Tells the portal that the box is alive and what it plays (watchdog get_events). */
    suspend fun resume(requestTime: Long, params: Stalker.Params?, curPlayType: Int, eventActiveId: Int): WatchdogResponse? =
        portalCall(params, null, false) { a, p, auth ->
            a.watchdog(loadUrl(p), cookie(p), USER_AGENT, X_USER_AGENT, auth, null, "watchdog", "get_events", curPlayType, eventActiveId, 0)
        }

    /** The account's details (account_info get_main_info). */
    suspend fun fetch(requestTime: Long, params: Stalker.Params?): GetMainInfoResponse? =
        portalCall(params, null, false) { a, p, auth ->
            a.getMainInfo(loadUrl(p), cookie(p), USER_AGENT, X_USER_AGENT, auth, null, "account_info", "get_main_info")
        }

    /** The genres of a movie category alias (vod get_genres_by_category_alias). */
    suspend fun request(requestTime: Long, params: Stalker.Params?, categoryAlias: String?): VodGenresResponse? =
        portalCall(params, null, false) { a, p, auth ->
            a.getVodGenres(loadUrl(p), cookie(p), USER_AGENT, X_USER_AGENT, auth, null, "vod", "get_genres_by_category_alias", categoryAlias ?: "")
        }

    /** The files of a movie, with the cmd that its create_link wants (vod get_ordered_list with movie_id). */
    suspend fun loadPage(requestTime: Long, params: Stalker.Params?, api: StalkerApi?, movieId: String?): FileIdResponse? =
        portalCall(params, api, false) { a, p, auth ->
            a.getFileId(loadUrl(p), cookie(p), USER_AGENT, X_USER_AGENT, auth, null, "vod", "get_ordered_list", movieId ?: "")
        }

    /**
     * Pages through the items of a category of a Stalker playlist's portal for VodLoadSuspend 0 and
     * 2 (flows of a category's items; no launcher in the tree, so this is a reading): the portal is
     * asked page after page from 1, for series where [stalkerType] is "series" and movies else, with
     * [query] when one is given; each page's items go to [onPage], until a page is empty, the
     * portal's total is read or the portal can't be reached. [completion] is the caller's state
     * machine, as a suspend call hands it on.
     */
    fun loadPlaylist(
        playlistId: Long,
        categoryId: Long,
        stalkerType: String?,
        genreId: Long,
        query: String?,
        onPage: suspend (List<ar.zalvilin.core.data.network.stalker.VodItem>) -> Unit,
        completion: kotlin.coroutines.Continuation<Any?>,
    ): Any? {
        val pages: suspend () -> Unit = {
            val db = ar.zalvilin.core.data.database.TvPlayerDatabase.getDatabase()
            val playlist = QueryRunner.performSuspending<Playlist?>(
                PlaylistLoader(playlistId, db.programDao(), null, 0), db.programDao().database, true, false
            )
            if (playlist != null) {
                var page = 1
                var read = 0
                while (true) {
                    val response = fetchVodItems(stalkerType != "series", playlistId, playlist.url, query, categoryId, genreId, page)
                        ?: break
                    val items = response.items.orEmpty()
                    if (items.isEmpty()) {
                        break
                    }
                    onPage(items)
                    read += items.size
                    if (read >= (response.js?.totalItems ?: 0)) {
                        break
                    }
                    page++
                }
            }
        }
        return pages.startCoroutineUninterceptedOrReturn(completion)
    }

    companion object {
        @JvmField
        val instance = RemoteClient()

        /** The user agent of a MAG box, which portals expect. */
        const val USER_AGENT =
            "Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG200 stbapp ver: 2 rev: 250 Safari/533.3"
        private const val X_USER_AGENT = "Model: MAG250; Link: WiFi"

        /** Whether a playlist url is a Stalker portal's stored params (its guide comes from the portal). */
        @JvmStatic
        fun isRemote(url: String?): Boolean = url != null && url.startsWith("s:{")

        /**
         * One page (14 items) of the movies or series of a category and genre of the playlist's
         * portal; with a non-empty [query], the page of the search for it. Null when the portal
         * can't be reached or the playlist is no Stalker playlist.
         */
        @JvmStatic
        suspend fun fetchVodItems(
            isMovies: Boolean,
            playlistId: Long,
            url: String,
            query: String?,
            categoryId: Long,
            genreId: Long,
            page: Int,
        ): VodItemsResponse? = withContext(Dispatchers.IO) {
            val params = TvgDatabaseProvider.parseStalkerParams(url) ?: return@withContext null
            val type = if (isMovies) "vod" else "series"
            instance.withToken(params) { api, auth ->
                if (query.isNullOrEmpty()) {
                    api.getVodItems(instance.loadUrl(params), instance.cookie(params), USER_AGENT, X_USER_AGENT, auth, null,
                        type, "get_ordered_list", categoryId, genreId, "added", page)
                } else {
                    api.searchVodItems(instance.loadUrl(params), instance.cookie(params), USER_AGENT, X_USER_AGENT, auth, null,
                        type, "get_ordered_list", categoryId, query, "added", page)
                }
            }
        }

        /**
         * The stream address of an episode: create_link for the episode's cmd and number. The
         * portal's answer may start with a player name ("ffmpeg http://..."), which is dropped.
         */
        @JvmStatic
        suspend fun resolveUrl(
            playlistId: Long,
            playlistUrl: String,
            stalkerType: String?,
            movieId: String,
            cmd: String,
            name: String?,
            seasonName: String?,
            episode: Int,
            episodeCount: Int,
        ): String? = withContext(Dispatchers.IO) {
            val params = TvgDatabaseProvider.parseStalkerParams(playlistUrl) ?: return@withContext null
            val link = instance.withToken(params) { api, auth ->
                api.createSeriesLink(instance.loadUrl(params), instance.cookie(params), USER_AGENT, X_USER_AGENT, auth, null,
                    stalkerType ?: "vod", "create_link", cmd, episode, 0)
            }
            link?.js?.cmd?.substringAfterLast(' ')?.takeIf { it.isNotEmpty() }
        }

        /**
         * The stream address of a live channel: create_link for the channel's cmd, as the portal's
         * answer gives it (with its player name, which the caller drops).
         */
        @JvmStatic
        suspend fun resolveChannelUrl(playlistUrl: String, cmd: String): String? = withContext(Dispatchers.IO) {
            val params = TvgDatabaseProvider.parseStalkerParams(playlistUrl) ?: return@withContext null
            val link = instance.withToken(params) { api, auth ->
                api.createLink(instance.loadUrl(params), instance.cookie(params), USER_AGENT, X_USER_AGENT, auth, null,
                    "itv", "create_link", cmd, 0)
            }
            link?.js?.cmd?.takeIf { it.isNotEmpty() }
        }

        /**
         * The portal's live playlist for a Stalker playlist's update: its channel groups (itv
         * get_genres) and all its channels (itv get_all_channels). Null when the portal can't be
         * reached or the url holds no params.
         */
        @JvmStatic
        suspend fun readPlaylist(url: String): IdPlaylistType? {
            val params = TvgDatabaseProvider.parseStalkerParams(url) ?: return null
            val genres = instance.loadData(params, null, 0L, false)?.js ?: return null
            val channels = withContext(Dispatchers.IO) {
                instance.withToken(params) { api, auth ->
                    api.getAllChannels(instance.loadUrl(params), instance.cookie(params), USER_AGENT, X_USER_AGENT, auth, null,
                        "itv", "get_all_channels")
                }
            }?.js?.data ?: return null
            return IdPlaylistType(params.portalUrl, genres, channels)
        }
    }
}
