/*
 * Checks how M3uParser turns M3U text into a Playlist2 and its channels. One playlist is fetched
 * over HTTP from a PlaylistFileServer with OkHttp, and the rest are parsed from strings by the
 * parse helper. Both paths hand the parser a LineReader over an okio source. Each test asserts on
 * playlist fields or on the first channel only.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.PlaylistFileServer;

/**
 * M3uParser over playlists served by the stand-in of stubs/. Without the app's native library the
 * parser keeps only the first channel (its own check), so each rule is tried on a first channel.
 */
@RunWith(RobolectricTestRunner.class)
public class M3uParserTest {

    /**
     * Wraps the text in an in-memory okio Buffer and passes "Pasted" as the playlist name, which
     * the playlist takes as its own, as the "Stub" case also shows.
     */
    private static Playlist2 parse(String text) throws Exception {
        return M3uParser.parsePlaylist(new LineReader(new Buffer().writeUtf8(text)), "Pasted");
    }

    @Test
    public void playlistByUrlIsParsed() throws Exception {
        // Try-with-resources closes both the server and the response, in reverse order, so the
        // response closes before the server.
        try (PlaylistFileServer server = (PlaylistFileServer) new PlaylistFileServer().start();
             Response response = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/playlist.m3u").build()).execute()) {
            Playlist2 playlist = M3uParser.parsePlaylist(new LineReader(response.body().source()), "Stub");
            assertEquals("Stub", playlist.name);
            assertEquals("/guide.xml", playlist.tvgUrl);
            // The header's catch-up type and days win over the channels'.
            assertEquals(CatchupType.AUTO, playlist.catchupType);
            assertEquals(Integer.valueOf(3), playlist.catchupDays);
            Channel5 news = playlist.channels.get(0);
            assertEquals("News One HD", news.title);
            assertEquals("News", news.groupTitle);
            assertEquals("news.one", news.tvgId);
            assertEquals("News One", news.tvgName);
            assertEquals("http://logos.test/news.png", news.logo);
            assertEquals(CatchupType.AUTO, news.catchupType);
            assertEquals(Integer.valueOf(7), news.catchupFlag);
            assertEquals("http://tv.test/news/{utc}-{duration}.ts", news.catchupSource);
        }
    }

    @Test
    public void entryWithoutTitleDropsItsUrl() throws Exception {
        // The first entry has nothing after its comma, so it yields no channel, and the first
        // channel kept is entry b.
        Playlist2 playlist = parse("#EXTM3U\n#EXTINF:-1 tvg-id=\"a\",\nhttp://tv.test/a.ts\n#EXTINF:-1 tvg-id=\"b\",B\nhttp://tv.test/b.ts\n");
        assertEquals("b", playlist.channels.get(0).tvgId);
    }

    @Test
    public void commaInQuotedAttributeIsNoTitleSeparator() throws Exception {
        // The comma inside the quoted group-title must not end the attributes; only the comma
        // after the closing quote starts the title.
        Channel5 channel = parse("#EXTINF:-1 group-title=\"News, World\",Title\nhttp://tv.test/t.ts\n").channels.get(0);
        assertEquals("Title", channel.title);
        assertEquals("News, World", channel.groupTitle);
    }

    @Test
    public void extgrpNumberPrefixIsDropped() throws Exception {
        // The #EXTGRP line after #EXTINF replaces group-title "Old", and its number prefix is cut:
        // " 3.Music" becomes "Music".
        Channel5 channel = parse("#EXTINF:-1 group-title=\"Old\",Music\n#EXTGRP: 3.Music\nhttp://tv.test/m.ts\n").channels.get(0);
        assertEquals("Music", channel.groupTitle);
    }

    @Test
    public void catchupTimeCountsWholeDays() throws Exception {
        // catchup-time is in seconds: 172800 / 86400 = 2 whole days, and giving it alone sets the
        // type to AUTO.
        Playlist2 playlist = parse("#EXTM3U catchup-time=\"172800\"\n#EXTINF:-1,A\nhttp://tv.test/a.ts\n");
        assertEquals(Integer.valueOf(2), playlist.catchupDays);
        assertEquals(CatchupType.AUTO, playlist.catchupType);
    }

    @Test
    public void withoutHeaderThereIsNoCatchup() throws Exception {
        // With no #EXTM3U line, the name stays the one passed in and catchupType stays null.
        Playlist2 playlist = parse("#EXTINF:-1,A\nhttp://tv.test/a.ts\n");
        assertEquals("Pasted", playlist.name);
        assertNull(playlist.catchupType);
    }
}
