/*
 * Retrofit declaration of one endpoint, player_api.php, fetched by GET with different parameters.
 * Every call sends a User-Agent header, plus username and password as query parameters. All calls
 * except the account call add an action parameter, which selects which list or detail object the
 * response holds. Retrofit builds the implementation from these annotations. Each method returns a
 * Call that the caller executes or enqueues, with the body converted by the Retrofit instance's
 * converter into the declared type.
 */
package unnamed;

import ar.zalvilin.core.data.network.xtreamcodes.CatchupData;
import ar.zalvilin.core.data.network.xtreamcodes.LiveCategory;
import ar.zalvilin.core.data.network.xtreamcodes.LiveStream;
import ar.zalvilin.core.data.network.xtreamcodes.Series;
import ar.zalvilin.core.data.network.xtreamcodes.SeriesCategory;
import ar.zalvilin.core.data.network.xtreamcodes.SeriesInfo;
import ar.zalvilin.core.data.network.xtreamcodes.UserAndServerInfo;
import ar.zalvilin.core.data.network.xtreamcodes.VodCategory;
import ar.zalvilin.core.data.network.xtreamcodes.VodInfo;
import ar.zalvilin.core.data.network.xtreamcodes.VodStream;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface XtreamCodesApi {

	/**
	 * The caller supplies the action string. The interface itself does not tie any particular
	 * action value to this return type.
	 */
	@GET("player_api.php")
	Call<List<VodStream>> getVodStreams(@Header("User-Agent") String h, @Query("username") String str, @Query("password") String str2, @Query("action") String str3);

	@GET("player_api.php")
	Call<List<Series>> getSeries(@Header("User-Agent") String h, @Query("username") String str, @Query("password") String str2, @Query("action") String str3);

	@GET("player_api.php")
	Call<List<LiveStream>> getLiveStreams(@Header("User-Agent") String h, @Query("username") String str, @Query("password") String str2, @Query("action") String str3);

	@GET("player_api.php")
	Call<List<SeriesCategory>> getSeriesCategories(@Header("User-Agent") String h, @Query("username") String str, @Query("password") String str2, @Query("action") String str3);

	@GET("player_api.php")
	Call<List<LiveCategory>> getLiveCategories(@Header("User-Agent") String h, @Query("username") String str, @Query("password") String str2, @Query("action") String str3);

	@GET("player_api.php")
	Call<List<VodCategory>> getVodCategories(@Header("User-Agent") String h, @Query("username") String str, @Query("password") String str2, @Query("action") String str3);

	/**
	 * The series id is sent as a decimal query value next to the action.
	 */
	@GET("player_api.php")
	Call<SeriesInfo> getSeriesInfo(@Header("User-Agent") String h, @Query("username") String str, @Query("password") String str2, @Query("action") String str3, @Query("series_id") int i);

	/**
	 * The vod id is sent the same way, as the vod_id query parameter.
	 */
	@GET("player_api.php")
	Call<VodInfo> getVodInfo(@Header("User-Agent") String h, @Query("username") String str, @Query("password") String str2, @Query("action") String str3, @Query("vod_id") int t);

	@GET("player_api.php")
	Call<List<CatchupData>> getCatchupData(@Header("User-Agent") String h, @Query("username") String str, @Query("password") String str2, @Query("action") String str3);

	/**
	 * Sends only the credentials and the header, with no action parameter.
	 */
	@GET("player_api.php")
	Call<UserAndServerInfo> getAccountInfo(@Header("User-Agent") String h, @Query("username") String str, @Query("password") String str2);
}
