package unnamed

import ar.zalvilin.core.data.network.stalker.HandshakeResponse
import ar.zalvilin.core.data.network.stalker.Stalker
import ar.zalvilin.core.data.network.stalker.VodItemsResponse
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

    /** Runs a portal call with the session token, renewing the token once when the call fails. */
    private fun <T> withToken(params: Stalker.Params, request: (StalkerApi, String) -> Call<T>): T? {
        val api = api(params.portalUrl ?: return null)
        val token = token(api, params, false) ?: return null
        return run(request(api, "Bearer $token")) ?: run(request(api, "Bearer " + (token(api, params, true) ?: return null)))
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
    }
}
