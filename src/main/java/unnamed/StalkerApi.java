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

/**
 * Each method maps to one portal request. Java parameter names can change freely, but the
 * annotation strings are the wire names and must stay as they are. Every call sends Cookie,
 * User-Agent and X-User-Agent. The type and action query values come from the caller rather than
 * the method, so the method name alone does not decide which portal action runs. Many neighbouring
 * parameters are all Strings, so swapped arguments still compile.
 */
public interface StalkerApi {
   /**
    * createLink, createChannelLink and createVodLink share one signature; only the type and action
    * the caller passes tell them apart.
    */
   @PortalRequest
   AsyncRequest<CreateLinkResponse> createLink(@TargetUrl String url, @HeaderParam("Cookie") String cookie, @HeaderParam("User-Agent") String userAgent, @HeaderParam("X-User-Agent") String xUserAgent, @HeaderParam("Authorization") String authorization, @HeaderParam("X-Auth-Hash") String authHash, @QueryParam("type") String type, @QueryParam("action") String action, @QueryParam("cmd") String cmd, @QueryParam("force_ch_link_check") int forceChLinkCheck);

   @PortalRequest
   AsyncRequest<FileIdResponse> getFileId(@TargetUrl String url, @HeaderParam("Cookie") String cookie, @HeaderParam("User-Agent") String userAgent, @HeaderParam("X-User-Agent") String xUserAgent, @HeaderParam("Authorization") String authorization, @HeaderParam("X-Auth-Hash") String authHash, @QueryParam("type") String type, @QueryParam("action") String action, @QueryParam("movie_id") String movieId);

   /**
    * Same parameters as getEpisodes; only the response type and the caller's type and action
    * differ.
    */
   @PortalRequest
   AsyncRequest<FullEpisodesResponse> getFullEpisodes(@TargetUrl String url, @HeaderParam("Cookie") String cookie, @HeaderParam("User-Agent") String userAgent, @HeaderParam("X-User-Agent") String xUserAgent, @HeaderParam("Authorization") String authorization, @HeaderParam("X-Auth-Hash") String authHash, @QueryParam("type") String type, @QueryParam("action") String action, @QueryParam("movie_id") String movieId, @QueryParam("season_id") String seasonId, @QueryParam("p") int page);

   @PortalRequest
   AsyncRequest<CreateLinkResponse> createChannelLink(@TargetUrl String url, @HeaderParam("Cookie") String cookie, @HeaderParam("User-Agent") String userAgent, @HeaderParam("X-User-Agent") String xUserAgent, @HeaderParam("Authorization") String authorization, @HeaderParam("X-Auth-Hash") String authHash, @QueryParam("type") String type, @QueryParam("action") String action, @QueryParam("cmd") String cmd, @QueryParam("force_ch_link_check") int forceChLinkCheck);

   @PortalRequest
   AsyncRequest<VodCategoriesResponse> getVodCategories(@TargetUrl String url, @HeaderParam("Cookie") String cookie, @HeaderParam("User-Agent") String userAgent, @HeaderParam("X-User-Agent") String xUserAgent, @HeaderParam("Authorization") String authorization, @HeaderParam("X-Auth-Hash") String authHash, @QueryParam("type") String type, @QueryParam("action") String action);

   /**
    * Genre is a long id here, while searchVodItems takes a String search term in that position and
    * lines up otherwise.
    */
   @PortalRequest
   AsyncRequest<VodItemsResponse> getVodItems(@TargetUrl String url, @HeaderParam("Cookie") String cookie, @HeaderParam("User-Agent") String userAgent, @HeaderParam("X-User-Agent") String xUserAgent, @HeaderParam("Authorization") String authorization, @HeaderParam("X-Auth-Hash") String authHash, @QueryParam("type") String type, @QueryParam("action") String action, @QueryParam("category") long category, @QueryParam("genre") long genre, @QueryParam("sortby") String sortBy, @QueryParam("p") int page);

   /**
    * This is the only call without Authorization and X-Auth-Hash headers; it takes a token and a
    * prehash instead.
    */
   @PortalRequest
   AsyncRequest<HandshakeResponse> handshake(@TargetUrl String url, @HeaderParam("Cookie") String cookie, @HeaderParam("User-Agent") String userAgent, @HeaderParam("X-User-Agent") String xUserAgent, @QueryParam("type") String type, @QueryParam("action") String action, @QueryParam("token") String token, @QueryParam("prehash") String prehash);

   /**
    * cur_play_type, event_active_id and init are ints, so each needs an explicit value and none
    * can be left null.
    */
   @PortalRequest
   AsyncRequest<WatchdogResponse> watchdog(@TargetUrl String url, @HeaderParam("Cookie") String cookie, @HeaderParam("User-Agent") String userAgent, @HeaderParam("X-User-Agent") String xUserAgent, @HeaderParam("Authorization") String authorization, @HeaderParam("X-Auth-Hash") String authHash, @QueryParam("type") String type, @QueryParam("action") String action, @QueryParam("cur_play_type") int curPlayType, @QueryParam("event_active_id") int eventActiveId, @QueryParam("init") int init);

   @PortalRequest
   AsyncRequest<VodGenresResponse> getVodGenres(@TargetUrl String url, @HeaderParam("Cookie") String cookie, @HeaderParam("User-Agent") String userAgent, @HeaderParam("X-User-Agent") String xUserAgent, @HeaderParam("Authorization") String authorization, @HeaderParam("X-Auth-Hash") String authHash, @QueryParam("type") String type, @QueryParam("action") String action, @QueryParam("cat_alias") String catAlias);

   /**
    * This is the longest signature. After the two device ids comes an int auth_second_step, a
    * String hw_version, then an int not_valid_token, so positional mistakes in this run are easy
    * to make. timestamp is a long and api_signature an int; both are primitives, so the caller
    * must always supply one.
    */
   @PortalRequest
   AsyncRequest<GetProfileResponse> getProfile(@TargetUrl String url, @HeaderParam("Cookie") String cookie, @HeaderParam("User-Agent") String userAgent, @HeaderParam("X-User-Agent") String xUserAgent, @HeaderParam("Authorization") String authorization, @HeaderParam("X-Auth-Hash") String authHash, @QueryParam("type") String type, @QueryParam("action") String action, @QueryParam("ver") String ver, @QueryParam("sn") String sn, @QueryParam("stb_type") String stbType, @QueryParam("client_type") String clientType, @QueryParam("image_version") String imageVersion, @QueryParam("device_id") String deviceId, @QueryParam("device_id2") String deviceId2, @QueryParam("auth_second_step") int authSecondStep, @QueryParam("hw_version") String hwVersion, @QueryParam("not_valid_token") int notValidToken, @QueryParam("metrics") String metrics, @QueryParam("hw_version_2") String hwVersion2, @QueryParam("timestamp") long timestamp, @QueryParam("api_signature") int apiSignature, @QueryParam("prehash") String prehash);

   @PortalRequest
   AsyncRequest<EpgInfoResponse> getEpgInfo(@TargetUrl String url, @HeaderParam("Cookie") String cookie, @HeaderParam("User-Agent") String userAgent, @HeaderParam("X-User-Agent") String xUserAgent, @HeaderParam("Authorization") String authorization, @HeaderParam("X-Auth-Hash") String authHash, @QueryParam("type") String type, @QueryParam("action") String action, @QueryParam("period") int period);

   @PortalRequest
   AsyncRequest<GetMainInfoResponse> getMainInfo(@TargetUrl String url, @HeaderParam("Cookie") String cookie, @HeaderParam("User-Agent") String userAgent, @HeaderParam("X-User-Agent") String xUserAgent, @HeaderParam("Authorization") String authorization, @HeaderParam("X-Auth-Hash") String authHash, @QueryParam("type") String type, @QueryParam("action") String action);

   /**
    * Genre is a String here, unlike the long genre id of getVodItems.
    */
   @PortalRequest
   AsyncRequest<ChannelsResponse> getChannels(@TargetUrl String url, @HeaderParam("Cookie") String cookie, @HeaderParam("User-Agent") String userAgent, @HeaderParam("X-User-Agent") String xUserAgent, @HeaderParam("Authorization") String authorization, @HeaderParam("X-Auth-Hash") String authHash, @QueryParam("type") String type, @QueryParam("action") String action, @QueryParam("genre") String genre, @QueryParam("p") int page);

   @PortalRequest
   AsyncRequest<VodItemsResponse> searchVodItems(@TargetUrl String url, @HeaderParam("Cookie") String cookie, @HeaderParam("User-Agent") String userAgent, @HeaderParam("X-User-Agent") String xUserAgent, @HeaderParam("Authorization") String authorization, @HeaderParam("X-Auth-Hash") String authHash, @QueryParam("type") String type, @QueryParam("action") String action, @QueryParam("category") long category, @QueryParam("search") String search, @QueryParam("sortby") String sortBy, @QueryParam("p") int page);

   /**
    * Like getFileId, but season_id and episode_id follow movie_id; all three are Strings, so the
    * compiler does not check their order.
    */
   @PortalRequest
   AsyncRequest<FileIdResponse> getEpisodeFileId(@TargetUrl String url, @HeaderParam("Cookie") String cookie, @HeaderParam("User-Agent") String userAgent, @HeaderParam("X-User-Agent") String xUserAgent, @HeaderParam("Authorization") String authorization, @HeaderParam("X-Auth-Hash") String authHash, @QueryParam("type") String type, @QueryParam("action") String action, @QueryParam("movie_id") String movieId, @QueryParam("season_id") String seasonId, @QueryParam("episode_id") String episodeId);

   /**
    * Differs from the other link calls only by the int series argument placed before
    * force_ch_link_check.
    */
   @PortalRequest
   AsyncRequest<CreateLinkResponse> createSeriesLink(@TargetUrl String url, @HeaderParam("Cookie") String cookie, @HeaderParam("User-Agent") String userAgent, @HeaderParam("X-User-Agent") String xUserAgent, @HeaderParam("Authorization") String authorization, @HeaderParam("X-Auth-Hash") String authHash, @QueryParam("type") String type, @QueryParam("action") String action, @QueryParam("cmd") String cmd, @QueryParam("series") int series, @QueryParam("force_ch_link_check") int forceChLinkCheck);

   /**
    * ch_id is a long and date a String; the page p is an int.
    */
   @PortalRequest
   AsyncRequest<EpgForChannelResponse> getEpgForChannel(@TargetUrl String url, @HeaderParam("Cookie") String cookie, @HeaderParam("User-Agent") String userAgent, @HeaderParam("X-User-Agent") String xUserAgent, @HeaderParam("Authorization") String authorization, @HeaderParam("X-Auth-Hash") String authHash, @QueryParam("type") String type, @QueryParam("action") String action, @QueryParam("ch_id") long channelId, @QueryParam("date") String date, @QueryParam("p") int page);

   @PortalRequest
   AsyncRequest<GenresResponse> getGenres(@TargetUrl String url, @HeaderParam("Cookie") String cookie, @HeaderParam("User-Agent") String userAgent, @HeaderParam("X-User-Agent") String xUserAgent, @HeaderParam("Authorization") String authorization, @HeaderParam("X-Auth-Hash") String authHash, @QueryParam("type") String type, @QueryParam("action") String action);

   @PortalRequest
   AsyncRequest<SeasonsResponse> getSeasons(@TargetUrl String url, @HeaderParam("Cookie") String cookie, @HeaderParam("User-Agent") String userAgent, @HeaderParam("X-User-Agent") String xUserAgent, @HeaderParam("Authorization") String authorization, @HeaderParam("X-Auth-Hash") String authHash, @QueryParam("type") String type, @QueryParam("action") String action, @QueryParam("movie_id") String movieId, @QueryParam("p") int page);

   @PortalRequest
   AsyncRequest<CreateLinkResponse> createVodLink(@TargetUrl String url, @HeaderParam("Cookie") String cookie, @HeaderParam("User-Agent") String userAgent, @HeaderParam("X-User-Agent") String xUserAgent, @HeaderParam("Authorization") String authorization, @HeaderParam("X-Auth-Hash") String authHash, @QueryParam("type") String type, @QueryParam("action") String action, @QueryParam("cmd") String cmd, @QueryParam("force_ch_link_check") int forceChLinkCheck);

   /**
    * A reduced profile request that sends only sn and auth_second_step beyond type and action,
    * with no device or signature fields.
    */
   @PortalRequest
   AsyncRequest<GetProfileResponse> getShortProfile(@TargetUrl String url, @HeaderParam("Cookie") String cookie, @HeaderParam("User-Agent") String userAgent, @HeaderParam("X-User-Agent") String xUserAgent, @HeaderParam("Authorization") String authorization, @HeaderParam("X-Auth-Hash") String authHash, @QueryParam("type") String type, @QueryParam("action") String action, @QueryParam("sn") String sn, @QueryParam("auth_second_step") int authSecondStep);

   @PortalRequest
   AsyncRequest<ChannelsResponse> getAllChannels(@TargetUrl String url, @HeaderParam("Cookie") String cookie, @HeaderParam("User-Agent") String userAgent, @HeaderParam("X-User-Agent") String xUserAgent, @HeaderParam("Authorization") String authorization, @HeaderParam("X-Auth-Hash") String authHash, @QueryParam("type") String type, @QueryParam("action") String action);

   @PortalRequest
   AsyncRequest<EpisodesResponse> getEpisodes(@TargetUrl String url, @HeaderParam("Cookie") String cookie, @HeaderParam("User-Agent") String userAgent, @HeaderParam("X-User-Agent") String xUserAgent, @HeaderParam("Authorization") String authorization, @HeaderParam("X-Auth-Hash") String authHash, @QueryParam("type") String type, @QueryParam("action") String action, @QueryParam("movie_id") String movieId, @QueryParam("season_id") String seasonId, @QueryParam("p") int page);

   /**
    * login and password go as query parameters next to the usual headers.
    */
   @PortalRequest
   AsyncRequest<AuthResponse> authenticate(@TargetUrl String url, @HeaderParam("Cookie") String cookie, @HeaderParam("User-Agent") String userAgent, @HeaderParam("X-User-Agent") String xUserAgent, @HeaderParam("Authorization") String authorization, @HeaderParam("X-Auth-Hash") String authHash, @QueryParam("type") String type, @QueryParam("action") String action, @QueryParam("login") String login, @QueryParam("password") String password);
}
