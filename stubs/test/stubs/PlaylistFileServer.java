package stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands for an IPTV provider's web server that serves an M3U playlist and an XMLTV guide by URL.
 * Its own data: /playlist.m3u (two groups, logos, catch-up attributes, the guide's url-tvg) and
 * /guide.xml (the channels and programmes of that playlist); put() adds files. Unknown paths: 404.
 */
public final class PlaylistFileServer extends StubServer {

    public static final String PLAYLIST =
            "#EXTM3U url-tvg=\"/guide.xml\" catchup=\"shift\" catchup-days=\"3\"\n"
            + "#EXTINF:-1 tvg-id=\"news.one\" tvg-name=\"News One\" tvg-logo=\"http://logos.test/news.png\" group-title=\"News\" catchup=\"default\" catchup-days=\"7\" catchup-source=\"http://tv.test/news/{utc}-{duration}.ts\",News One HD\n"
            + "http://tv.test/live/news.ts\n"
            + "#EXTINF:-1 tvg-id=\"sport.two\" tvg-logo=\"http://logos.test/sport.png\" group-title=\"Sport\",Sport Two\n"
            + "#EXTVLCOPT:http-user-agent=StubAgent\n"
            + "http://tv.test/live/sport.ts\n"
            + "#EXTINF:-1,Music Three\n"
            + "#EXTGRP:Music\n"
            + "http://tv.test/live/music.ts\n";

    public static final String GUIDE =
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<tv generator-info-name=\"stub\">\n"
            + "  <channel id=\"news.one\"><display-name>News One</display-name><icon src=\"http://logos.test/news.png\"/></channel>\n"
            + "  <channel id=\"sport.two\"><display-name>Sport Two</display-name></channel>\n"
            + "  <programme start=\"20261217060000 +0000\" stop=\"20261217070000 +0000\" channel=\"news.one\">\n"
            + "    <title>Morning News</title><sub-title>Headlines</sub-title><desc>The news of the day.</desc>\n"
            + "    <episode-num system=\"xmltv_ns\">1.4.</episode-num>\n"
            + "  </programme>\n"
            + "  <programme start=\"20261217080000 +0100\" stop=\"20261217093000 +0100\" channel=\"sport.two\">\n"
            + "    <title>Match of the Day</title>\n"
            + "  </programme>\n"
            + "  <programme start=\"20261217100000 +0000\" stop=\"20261217090000 +0000\" channel=\"sport.two\">\n"
            + "    <title>Ends before it starts</title>\n"
            + "  </programme>\n"
            + "</tv>\n";

    private final Map<String, String> files = new HashMap<>();

    public PlaylistFileServer() {
        files.put("/playlist.m3u", PLAYLIST);
        files.put("/guide.xml", GUIDE);
    }

    /** Serves text at path (from then on). */
    public PlaylistFileServer put(String path, String text) {
        files.put(path, text);
        return this;
    }

    /**
     * Only a path ending in .xml is sent as XML; every other stored file, whatever its name, goes
     * out as audio/x-mpegurl, where a web server would choose the type from the file's extension.
     */
    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String text = files.get(path);
        if (text == null) {
            send(exchange, 404, "text/plain", "");
        } else if (path.endsWith(".xml")) {
            send(exchange, 200, "application/xml", text);
        } else {
            send(exchange, 200, "audio/x-mpegurl", text);
        }
    }
}
