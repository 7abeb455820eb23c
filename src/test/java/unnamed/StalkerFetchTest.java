/*
 * Starts a local Stalker portal server before each test, builds a Retrofit StalkerApi on its
 * address and checks that the handshake token, the genre list, the channel list and a channel link
 * parse into the portal models. setUp and tearDown bracket every test, so each one gets its own
 * portal and closes it afterwards. The handshake has to run first, because its token becomes the
 * Bearer value that each later call sends.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ar.zalvilin.core.data.network.stalker.Channel;
import ar.zalvilin.core.data.network.stalker.ChannelsResponse;
import ar.zalvilin.core.data.network.stalker.GenresResponse;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import retrofit2.Retrofit;
import stubs.StalkerPortal;

/** The Stalker portal calls of StalkerApi against the stand-in portal of stubs/. */
public class StalkerFetchTest {

    /**
     * Every call sends this same cookie, carrying the MAC the portal server knows.
     */
    private static final String COOKIE = "mac=" + StalkerPortal.MAC + "; stb_lang=en; timezone=UTC";

    private StalkerPortal portal;
    private StalkerApi api;
    private String loadUrl;

    @Before
    public void setUp() throws Exception {
        portal = (StalkerPortal) new StalkerPortal().start();
        // Retrofit requires a base URL ending in "/", hence the appended slash;
        // JsonConverterFactory turns each response body into the portal model classes.
        api = new Retrofit.Builder().baseUrl(portal.baseUrl() + "/").addConverterFactory(JsonConverterFactory.INSTANCE)
                .build().create(StalkerApi.class);
        // Each API method takes this full load.php address as an argument, so the calls do not
        // depend on the base URL's path.
        loadUrl = portal.baseUrl() + "/stalker_portal/server/load.php";
    }

    @After
    public void tearDown() {
        portal.close();
    }

    /**
     * Reads the token from the js object of the handshake body.
     */
    private String handshake() throws Exception {
        return api.handshake(loadUrl, COOKIE, "ua", "xua", "stb", "handshake", "", null).execute().body().js.token;
    }

    @Test
    public void channelsAndGenresOfTheBoxAreRead() throws Exception {
        // The token with a "Bearer " prefix forms the authorization value passed to every later
        // call.
        String auth = "Bearer " + handshake();

        GenresResponse genres = api.getGenres(loadUrl, COOKIE, "ua", "xua", auth, null, "itv", "get_genres").execute().body();
        assertEquals(3, genres.js.size());
        // A genre id sent as a number reads as the string the model holds.
        assertEquals("3", genres.js.get(1).id);
        assertEquals("News", genres.js.get(1).name);

        ChannelsResponse channels = api.getAllChannels(loadUrl, COOKIE, "ua", "xua", auth, null, "itv", "get_all_channels").execute().body();
        assertEquals(3, channels.js.totalItems);
        List<Channel> data = channels.js.data;
        Channel news = data.get(0);
        assertEquals(Long.valueOf(9001L), news.channelId);
        assertEquals("3", news.id);
        assertEquals(1, news.archive);
        assertEquals(48, news.archiveDuration);
        assertEquals("4", data.get(2).id);

        // The cmd of the first channel is sent back with action create_link.
        String link = api.createChannelLink(loadUrl, COOKIE, "ua", "xua", auth, null, "itv", "create_link", news.cmd, 0)
                .execute().body().js.cmd;
        // The returned cmd starts with "ffmpeg " followed by this portal's /play/9001.ts address,
        // so the link is tied to channel 9001 of this server.
        assertTrue(link.startsWith("ffmpeg " + portal.baseUrl() + "/play/9001.ts"));
    }
}
