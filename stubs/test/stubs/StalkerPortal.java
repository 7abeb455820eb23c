package stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;

/**
 * Stands for a Stalker (MAG set-top box) portal: /stalker_portal/server/load.php (also /portal.php)
 * with type and action. Its own data: one known box (MAC 00:1A:79:00:00:01), two channel groups,
 * three channels (one with a 48-hour archive). handshake gives a session token; get_profile answers
 * status 0 only for the box named by the mac cookie (2, blocked, for others); every other call
 * needs "Authorization: Bearer <token>", else the portal answers "Authorization failed." with
 * status 401, as real portals refuse a stale token. get_ordered_list of type vod or series gives
 * one page of a movie and a series. create_link answers the stream address after a player name
 * ("ffmpeg http://...").
 */
public final class StalkerPortal extends StubServer {

    public static final String MAC = "00:1A:79:00:00:01";

    private volatile String token;

    /** Forgets the session, as a portal does when its token expires. */
    public void expireToken() {
        token = null;
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!path.endsWith("/stalker_portal/server/load.php") && !path.endsWith("/portal.php")) {
            send(exchange, 404, "text/plain", "");
            return;
        }
        Map<String, String> q = query(exchange);
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        String action = q.get("action");
        if ("handshake".equals(action)) {
            token = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            send(exchange, 200, "application/json", "{\"js\":{\"token\":\"" + token + "\",\"random\":\"0f3a\"}}");
            return;
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (token == null || !("Bearer " + token).equals(auth)) {
            send(exchange, 401, "text/html", "Authorization failed.");
            return;
        }
        String body;
        switch (action == null ? "" : action) {
            case "get_profile":
                if (cookie == null || !cookie.contains("mac=" + MAC)) {
                    body = "{\"js\":{\"id\":null,\"status\":2,\"msg\":\"\",\"block_msg\":\"Your STB is blocked.\"}}";
                    break;
                }
                body = "{\"js\":{\"id\":\"17\",\"status\":0,\"msg\":\"\",\"block_msg\":\"\",\"watchdog_timeout\":120}}";
                break;
            case "get_genres":
                body = "{\"js\":[{\"id\":\"*\",\"title\":\"All\",\"alias\":\"*\"},{\"id\":3,\"title\":\"News\",\"alias\":\"news\"},"
                        + "{\"id\":\"4\",\"title\":\"Sport\",\"alias\":\"sport\"}]}";
                break;
            case "get_ordered_list":
                if (!"itv".equals(q.get("type"))) {
                    // vod and series lists: one page of two items, filtered by search when given.
                    String search = q.getOrDefault("search", "");
                    body = "{\"js\":{\"total_items\":2,\"max_page_items\":14,\"data\":["
                            + ("".equals(search) || "A Film".contains(search)
                            ? "{\"id\":\"301\",\"name\":\"A Film\",\"o_name\":\"\",\"description\":\"A plot.\",\"screenshot_uri\":\"\","
                            + "\"rating_imdb\":\"7.1\",\"year\":\"2020\",\"genres_str\":\"Drama\",\"cmd\":\"/media/301.mpg\","
                            + "\"category_id\":\"" + q.getOrDefault("category", "0") + "\",\"is_series\":\"0\"}" : "")
                            + ("".equals(search) ? ",{\"id\":302,\"name\":\"A Show\",\"cmd\":\"/media/302.mpg\","
                            + "\"category_id\":\"" + q.getOrDefault("category", "0") + "\",\"is_series\":1}" : "")
                            + "]}}";
                    break;
                }
                // fall through: the channel list
            case "get_all_channels":
                body = "{\"js\":{\"total_items\":\"3\",\"max_page_items\":14,\"data\":["
                        + "{\"id\":\"9001\",\"name\":\"News One\",\"tv_genre_id\":\"3\",\"cmd\":\"ffrt http://localhost/ch/9001\","
                        + "\"logo\":\"http://logos.test/news.png\",\"xmltv_id\":\"news.one\",\"tv_archive\":\"1\",\"tv_archive_duration\":48},"
                        + "{\"id\":9002,\"name\":\"News Two\",\"tv_genre_id\":3,\"cmd\":\"ffrt http://localhost/ch/9002\","
                        + "\"logo\":\"\",\"xmltv_id\":\"\",\"tv_archive\":0,\"tv_archive_duration\":\"0\"},"
                        + "{\"id\":\"9003\",\"name\":\"Sport Two\",\"tv_genre_id\":\"4\",\"cmd\":\"ffrt http://localhost/ch/9003\","
                        + "\"logo\":\"http://logos.test/sport.png\",\"xmltv_id\":\"sport.two\",\"tv_archive\":\"0\",\"tv_archive_duration\":\"0\"}]}}";
                break;
            case "create_link":
                String cmd = q.getOrDefault("cmd", "");
                String id = cmd.substring(cmd.lastIndexOf('/') + 1);
                body = "{\"js\":{\"id\":\"" + id + "\",\"cmd\":\"ffmpeg " + baseUrl() + "/play/" + id + ".ts?token=" + token + "\"}}";
                break;
            default:
                body = "{\"js\":[]}";
                break;
        }
        send(exchange, 200, "application/json", body);
    }
}
