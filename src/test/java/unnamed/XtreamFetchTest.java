package unnamed;

import static org.junit.Assert.assertEquals;

import ar.zalvilin.core.data.network.xtreamcodes.LiveStream;
import ar.zalvilin.core.data.network.xtreamcodes.UserAndServerInfo;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import retrofit2.Retrofit;
import stubs.XtreamServer;

/** The Xtream Codes calls of XtreamCodesApi against the stand-in server of stubs/. */
public class XtreamFetchTest {

    private XtreamServer server;
    private XtreamCodesApi api;

    @Before
    public void setUp() throws Exception {
        server = (XtreamServer) new XtreamServer().start();
        api = new Retrofit.Builder().baseUrl(server.baseUrl() + "/").addConverterFactory(JsonConverterFactory.INSTANCE)
                .build().create(XtreamCodesApi.class);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void liveStreamsOfTheAccountAreRead() throws Exception {
        UserAndServerInfo account = api.getAccountInfo("ua", XtreamServer.USERNAME, XtreamServer.PASSWORD).execute().body();
        assertEquals(Integer.valueOf(1), account.userInfo.auth);
        assertEquals(Long.valueOf(1893456000L), account.userInfo.expirationDate);
        assertEquals("Europe/Madrid", account.serverInfo.timezone);

        List<LiveStream> streams = api.getLiveStreams("ua", XtreamServer.USERNAME, XtreamServer.PASSWORD, "get_live_streams").execute().body();
        assertEquals(3, streams.size());
        LiveStream news = streams.get(0);
        assertEquals(101, news.streamId);
        assertEquals("News One", news.name);
        assertEquals("news.one", news.epgChannelId);
        assertEquals(7, news.tvArchiveDuration);
        // Ids sent as strings and categories sent as numbers come out in the models' own types.
        assertEquals(102, streams.get(1).streamId);
        assertEquals("2", streams.get(2).categoryId);
        // An empty string where a number belongs reads as none.
        assertEquals(0, streams.get(2).tvArchiveDuration);
    }

    @Test
    public void playlistWithoutNameIsNamedByItsServer() {
        // The url of an Xtream Codes playlist holds its params as JSON after "xc:".
        String url = "xc:{\"url\":\"" + server.baseUrl() + "\",\"username\":\"demo\",\"password\":\"secret\",\"output\":\"ts\"}";
        List<Object> none = Collections.emptyList();
        XcPlaylist playlist = new XcPlaylist(url, null, null, null, null, 0, none, none, none, none, none, none);
        assertEquals(server.baseUrl().substring("http://".length()), playlist.resolveName(""));
        assertEquals("Mine", playlist.resolveName("Mine"));
    }
}
