package stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;

/**
 * Stands for an Xtream Codes server: player_api.php with username/password and, for the lists, an
 * action. Its own data: the account demo/secret, two live groups with three channels (one with 7
 * days of catch-up), one movie group with one movie, one series group with one series (its info,
 * get_series_info: one season of two episodes). Numbers come in the mixed forms real servers send
 * (ids as strings, archive flags as numbers). A wrong
 * username or password gets the account answer with auth 0, as real servers give it.
 */
public final class XtreamServer extends StubServer {

    public static final String USERNAME = "demo";
    public static final String PASSWORD = "secret";

    private static final String LIVE_CATEGORIES =
            "[{\"category_id\":\"1\",\"category_name\":\" News \",\"parent_id\":0},"
            + "{\"category_id\":\"2\",\"category_name\":\"Sport\",\"parent_id\":0}]";

    private static final String LIVE_STREAMS =
            "[{\"num\":1,\"name\":\"News One \",\"stream_type\":\"live\",\"stream_id\":101,\"stream_icon\":\"http://logos.test/news.png\","
            + "\"epg_channel_id\":\"news.one\",\"added\":\"1700000000\",\"category_id\":\"1\",\"tv_archive\":1,\"tv_archive_duration\":\"7\"},"
            + "{\"num\":2,\"name\":\"News Two\",\"stream_type\":\"live\",\"stream_id\":\"102\",\"stream_icon\":\"\","
            + "\"epg_channel_id\":null,\"added\":\"1700000000\",\"category_id\":\"1\",\"tv_archive\":0,\"tv_archive_duration\":0},"
            + "{\"num\":3,\"name\":\"Sport Two\",\"stream_type\":\"live\",\"stream_id\":103,\"stream_icon\":\"http://logos.test/sport.png\","
            + "\"epg_channel_id\":\"sport.two\",\"added\":\"1700000000\",\"category_id\":2,\"tv_archive\":\"0\",\"tv_archive_duration\":\"\"}]";

    private static final String VOD_CATEGORIES = "[{\"category_id\":\"10\",\"category_name\":\"Films\",\"parent_id\":0}]";

    private static final String VOD_STREAMS =
            "[{\"num\":1,\"name\":\"A Film\",\"stream_type\":\"movie\",\"stream_id\":\"501\",\"stream_icon\":\"http://posters.test/film.jpg\","
            + "\"rating\":\"7.5\",\"added\":\"1700000000\",\"category_id\":\"10\",\"container_extension\":\"mkv\"}]";

    private static final String SERIES_CATEGORIES = "[{\"category_id\":\"20\",\"category_name\":\"Shows\",\"parent_id\":0}]";

    private static final String SERIES =
            "[{\"num\":1,\"name\":\"A Show\",\"series_id\":701,\"cover\":\"http://posters.test/show.jpg\",\"plot\":\"A plot.\","
            + "\"genre\":\"Drama\",\"rating\":\"8\",\"last_modified\":\"1700000000\",\"category_id\":\"20\"}]";

    private static final String SERIES_INFO =
            "{\"info\":{\"name\":\"A Show\",\"plot\":\"A plot.\",\"genre\":\"Drama\",\"releaseDate\":\"2023\"},"
            + "\"episodes\":{\"1\":[{\"id\":\"7011\",\"episode_num\":1,\"title\":\"Pilot\",\"container_extension\":\"mp4\",\"info\":{}},"
            + "{\"id\":\"7012\",\"episode_num\":\"2\",\"title\":\"Second Night\",\"container_extension\":\"mp4\",\"info\":{}}]}}";

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().endsWith("/player_api.php")) {
            send(exchange, 404, "text/plain", "");
            return;
        }
        Map<String, String> q = query(exchange);
        if (!USERNAME.equals(q.get("username")) || !PASSWORD.equals(q.get("password"))) {
            send(exchange, 200, "application/json", "{\"user_info\":{\"auth\":0}}");
            return;
        }
        String action = q.get("action");
        String body;
        if (action == null) {
            body = "{\"user_info\":{\"username\":\"demo\",\"password\":\"secret\",\"message\":\"\",\"auth\":1,\"status\":\"Active\","
                    + "\"exp_date\":\"1893456000\",\"is_trial\":\"0\",\"active_cons\":\"0\",\"max_connections\":\"1\"},"
                    + "\"server_info\":{\"url\":\"127.0.0.1\",\"port\":\"" + exchange.getLocalAddress().getPort() + "\","
                    + "\"server_protocol\":\"http\",\"timezone\":\"Europe/Madrid\",\"timestamp_now\":" + System.currentTimeMillis() / 1000 + "}}";
        } else {
            // Any category_id parameter is ignored here, so get_live_streams, get_vod_streams and
            // get_series always return the whole list, unlike Xtream Codes servers, which return
            // only the items of the category named.
            switch (action) {
                case "get_live_categories": body = LIVE_CATEGORIES; break;
                case "get_live_streams": body = LIVE_STREAMS; break;
                case "get_vod_categories": body = VOD_CATEGORIES; break;
                case "get_vod_streams": body = VOD_STREAMS; break;
                case "get_series_categories": body = SERIES_CATEGORIES; break;
                case "get_series": body = SERIES; break;
                case "get_series_info": body = "701".equals(q.get("series_id")) ? SERIES_INFO : "[]"; break;
                // get_vod_info and the guide actions land here and get an empty array, unlike
                // Xtream Codes servers, which answer them with the movie's details or the
                // channel's programmes.
                default: body = "[]"; break;
            }
        }
        send(exchange, 200, "application/json", body);
    }
}
