/*
 * Declares Retrofit GET endpoints for a portal, each taking the full request URL at call time
 * through @Url, so one interface serves any host. Every method except handshake sends the same
 * five headers: Cookie, User-Agent, X-User-Agent, Authorization and X-Auth-Hash. The server
 * operation is chosen by the type and action query strings, whose values come from callers. Each
 * method returns a Call that sends nothing until it is executed or enqueued; Retrofit leaves out a
 * header or query whose value is null, while primitive int and long parameters are always sent.
 */
package unnamed;

import ar.zalvilin.core.data.network.stalker.AuthResponse;
import ar.zalvilin.core.data.network.stalker.ChannelsResponse;
import ar.zalvilin.core.data.network.stalker.CreateLinkResponse;
import ar.zalvilin.core.data.network.stalker.EpgForChannelResponse;
import ar.zalvilin.core.data.network.stalker.EpgInfoResponse;
import ar.zalvilin.core.data.network.stalker.EpisodesResponse;
import ar.zalvilin.core.data.network.stalker.FileIdResponse;
import ar.zalvilin.core.data.network.stalker.FullEpisodesResponse;
import ar.zalvilin.core.data.network.stalker.GenresResponse;
import ar.zalvilin.core.data.network.stalker.GetMainInfoResponse;
import ar.zalvilin.core.data.network.stalker.GetProfileResponse;
import ar.zalvilin.core.data.network.stalker.HandshakeResponse;
import ar.zalvilin.core.data.network.stalker.SeasonsResponse;
import ar.zalvilin.core.data.network.stalker.VodCategoriesResponse;
import ar.zalvilin.core.data.network.stalker.VodGenresResponse;
import ar.zalvilin.core.data.network.stalker.VodItemsResponse;
import ar.zalvilin.core.data.network.stalker.WatchdogResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface StalkerApi {
   /**
    * Sends cmd and the int force_ch_link_check; its parameters match createChannelLink and
    * createVodLink exactly, so the three differ only in Java name and in the type and action the
    * caller passes.
    */
   @GET
   Call<CreateLinkResponse> createLink(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent, @Header("X-User-Agent") String xUserAgent, @Header("Authorization") String authorization, @Header("X-Auth-Hash") String authHash, @Query("type") String type, @Query("action") String action, @Query("cmd") String cmd, @Query("force_ch_link_check") int forceChLinkCheck);

   /**
    * Looks up a file by movie_id alone; getEpisodeFileId adds season_id and episode_id and returns
    * the same FileIdResponse type.
    */
   @GET
   Call<FileIdResponse> getFileId(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent, @Header("X-User-Agent") String xUserAgent, @Header("Authorization") String authorization, @Header("X-Auth-Hash") String authHash, @Query("type") String type, @Query("action") String action, @Query("movie_id") String movieId);

   /**
    * Takes the same queries as getEpisodes (movie_id, season_id, page p) but is parsed into
    * FullEpisodesResponse; p is a primitive int, so a page number goes out on every call.
    */
   @GET
   Call<FullEpisodesResponse> getFullEpisodes(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent, @Header("X-User-Agent") String xUserAgent, @Header("Authorization") String authorization, @Header("X-Auth-Hash") String authHash, @Query("type") String type, @Query("action") String action, @Query("movie_id") String movieId, @Query("season_id") String seasonId, @Query("p") int page);

   /**
    * Its signature is identical to createLink, so the caller's type and action strings, not the
    * method chosen, decide which server operation runs.
    */
   @GET
   Call<CreateLinkResponse> createChannelLink(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent, @Header("X-User-Agent") String xUserAgent, @Header("Authorization") String authorization, @Header("X-Auth-Hash") String authHash, @Query("type") String type, @Query("action") String action, @Query("cmd") String cmd, @Query("force_ch_link_check") int forceChLinkCheck);

   /**
    * Sends no query beyond type and action, like getMainInfo, getGenres and getAllChannels.
    */
   @GET
   Call<VodCategoriesResponse> getVodCategories(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent, @Header("X-User-Agent") String xUserAgent, @Header("Authorization") String authorization, @Header("X-Auth-Hash") String authHash, @Query("type") String type, @Query("action") String action);

   /**
    * category and genre are primitive longs, so both are always sent, even as 0, while a null
    * sortby is dropped from the URL.
    */
   @GET
   Call<VodItemsResponse> getVodItems(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent, @Header("X-User-Agent") String xUserAgent, @Header("Authorization") String authorization, @Header("X-Auth-Hash") String authHash, @Query("type") String type, @Query("action") String action, @Query("category") long category, @Query("genre") long genre, @Query("sortby") String sortBy, @Query("p") int page);

   /**
    * Sends no Authorization or X-Auth-Hash header; token and prehash travel as queries instead, so
    * it can be called before the caller holds values for those headers.
    */
   @GET
   Call<HandshakeResponse> handshake(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent, @Header("X-User-Agent") String xUserAgent, @Query("type") String type, @Query("action") String action, @Query("token") String token, @Query("prehash") String prehash);

   /**
    * cur_play_type, event_active_id and init are primitive ints, so every call carries all three,
    * even when they are zero.
    */
   @GET
   Call<WatchdogResponse> watchdog(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent, @Header("X-User-Agent") String xUserAgent, @Header("Authorization") String authorization, @Header("X-Auth-Hash") String authHash, @Query("type") String type, @Query("action") String action, @Query("cur_play_type") int curPlayType, @Query("event_active_id") int eventActiveId, @Query("init") int init);

   /**
    * Filters by the cat_alias string, not by the numeric category that getVodItems and
    * searchVodItems take.
    */
   @GET
   Call<VodGenresResponse> getVodGenres(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent, @Header("X-User-Agent") String xUserAgent, @Header("Authorization") String authorization, @Header("X-Auth-Hash") String authHash, @Query("type") String type, @Query("action") String action, @Query("cat_alias") String catAlias);

   /**
    * The longest request: device and firmware strings, metrics, a long timestamp and the int flags
    * auth_second_step, not_valid_token and api_signature. Any null String among them is left off
    * the URL, while the ints and the timestamp are always present.
    */
   @GET
   Call<GetProfileResponse> getProfile(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent, @Header("X-User-Agent") String xUserAgent, @Header("Authorization") String authorization, @Header("X-Auth-Hash") String authHash, @Query("type") String type, @Query("action") String action, @Query("ver") String ver, @Query("sn") String sn, @Query("stb_type") String stbType, @Query("client_type") String clientType, @Query("image_version") String imageVersion, @Query("device_id") String deviceId, @Query("device_id2") String deviceId2, @Query("auth_second_step") int authSecondStep, @Query("hw_version") String hwVersion, @Query("not_valid_token") int notValidToken, @Query("metrics") String metrics, @Query("hw_version_2") String hwVersion2, @Query("timestamp") long timestamp, @Query("api_signature") int apiSignature, @Query("prehash") String prehash);

   /**
    * period is a primitive int and is sent on every call; no channel id is given, unlike
    * getEpgForChannel.
    */
   @GET
   Call<EpgInfoResponse> getEpgInfo(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent, @Header("X-User-Agent") String xUserAgent, @Header("Authorization") String authorization, @Header("X-Auth-Hash") String authHash, @Query("type") String type, @Query("action") String action, @Query("period") int period);

   /**
    * Carries only the headers plus type and action.
    */
   @GET
   Call<GetMainInfoResponse> getMainInfo(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent, @Header("X-User-Agent") String xUserAgent, @Header("Authorization") String authorization, @Header("X-Auth-Hash") String authHash, @Query("type") String type, @Query("action") String action);

   /**
    * genre is a String here, whereas getVodItems takes a long genre; p selects the page.
    */
   @GET
   Call<ChannelsResponse> getChannels(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent, @Header("X-User-Agent") String xUserAgent, @Header("Authorization") String authorization, @Header("X-Auth-Hash") String authHash, @Query("type") String type, @Query("action") String action, @Query("genre") String genre, @Query("p") int page);

   /**
    * Matches getVodItems except that a search string replaces the long genre; a null search is
    * omitted from the query.
    */
   @GET
   Call<VodItemsResponse> searchVodItems(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent, @Header("X-User-Agent") String xUserAgent, @Header("Authorization") String authorization, @Header("X-Auth-Hash") String authHash, @Query("type") String type, @Query("action") String action, @Query("category") long category, @Query("search") String search, @Query("sortby") String sortBy, @Query("p") int page);

   /**
    * Identifies a file by three string ids: movie_id, season_id and episode_id.
    */
   @GET
   Call<FileIdResponse> getEpisodeFileId(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent, @Header("X-User-Agent") String xUserAgent, @Header("Authorization") String authorization, @Header("X-Auth-Hash") String authHash, @Query("type") String type, @Query("action") String action, @Query("movie_id") String movieId, @Query("season_id") String seasonId, @Query("episode_id") String episodeId);

   /**
    * Like createVodLink, with an added int series that is always sent alongside
    * force_ch_link_check.
    */
   @GET
   Call<CreateLinkResponse> createSeriesLink(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent, @Header("X-User-Agent") String xUserAgent, @Header("Authorization") String authorization, @Header("X-Auth-Hash") String authHash, @Query("type") String type, @Query("action") String action, @Query("cmd") String cmd, @Query("series") int series, @Query("force_ch_link_check") int forceChLinkCheck);

   /**
    * ch_id is a long, and date is a String passed as given apart from URL encoding, so the caller
    * must build the date text the server expects.
    */
   @GET
   Call<EpgForChannelResponse> getEpgForChannel(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent, @Header("X-User-Agent") String xUserAgent, @Header("Authorization") String authorization, @Header("X-Auth-Hash") String authHash, @Query("type") String type, @Query("action") String action, @Query("ch_id") long channelId, @Query("date") String date, @Query("p") int page);

   /**
    * Returns GenresResponse and, like getAllChannels, takes no page parameter.
    */
   @GET
   Call<GenresResponse> getGenres(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent, @Header("X-User-Agent") String xUserAgent, @Header("Authorization") String authorization, @Header("X-Auth-Hash") String authHash, @Query("type") String type, @Query("action") String action);

   /**
    * Pages through seasons of one movie_id with p; no season_id is sent.
    */
   @GET
   Call<SeasonsResponse> getSeasons(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent, @Header("X-User-Agent") String xUserAgent, @Header("Authorization") String authorization, @Header("X-Auth-Hash") String authHash, @Query("type") String type, @Query("action") String action, @Query("movie_id") String movieId, @Query("p") int page);

   /**
    * Same parameters as createLink and createChannelLink, parsed into the same CreateLinkResponse.
    */
   @GET
   Call<CreateLinkResponse> createVodLink(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent, @Header("X-User-Agent") String xUserAgent, @Header("Authorization") String authorization, @Header("X-Auth-Hash") String authHash, @Query("type") String type, @Query("action") String action, @Query("cmd") String cmd, @Query("force_ch_link_check") int forceChLinkCheck);

   /**
    * Reuses GetProfileResponse but sends only sn and auth_second_step, against the many device
    * fields that getProfile sends.
    */
   @GET
   Call<GetProfileResponse> getShortProfile(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent, @Header("X-User-Agent") String xUserAgent, @Header("Authorization") String authorization, @Header("X-Auth-Hash") String authHash, @Query("type") String type, @Query("action") String action, @Query("sn") String sn, @Query("auth_second_step") int authSecondStep);

   /**
    * Unlike getChannels, sends neither a genre nor a p query.
    */
   @GET
   Call<ChannelsResponse> getAllChannels(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent, @Header("X-User-Agent") String xUserAgent, @Header("Authorization") String authorization, @Header("X-Auth-Hash") String authHash, @Query("type") String type, @Query("action") String action);

   /**
    * Sends the same queries as getFullEpisodes but is parsed into EpisodesResponse.
    */
   @GET
   Call<EpisodesResponse> getEpisodes(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent, @Header("X-User-Agent") String xUserAgent, @Header("Authorization") String authorization, @Header("X-Auth-Hash") String authHash, @Query("type") String type, @Query("action") String action, @Query("movie_id") String movieId, @Query("season_id") String seasonId, @Query("p") int page);

   /**
    * Sends login and password as query parameters of a GET, so both appear in the request URL; its
    * headers match the other calls that carry Authorization.
    */
   @GET
   Call<AuthResponse> authenticate(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent, @Header("X-User-Agent") String xUserAgent, @Header("Authorization") String authorization, @Header("X-Auth-Hash") String authHash, @Query("type") String type, @Query("action") String action, @Query("login") String login, @Query("password") String password);
}
