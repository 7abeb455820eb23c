package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ar.zalvilin.core.data.network.stalker.VodItemsResponse;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;

import stubs.StalkerPortal;

/** RemoteClient, the Stalker portal client of the movie and series screens, against stubs/. */
public class RemoteClientTest {

    @Test
    public void moviesOfAPortalPlaylistAreReadAgainAfterTheTokenExpires() throws Exception {
        try (StalkerPortal portal = (StalkerPortal) new StalkerPortal().start()) {
            // A Stalker playlist keeps its params as JSON after "s:" in its url.
            String url = "s:{\"portal_url\":\"" + portal.baseUrl() + "\",\"mac\":\"" + StalkerPortal.MAC + "\"}";
            VodItemsResponse page = (VodItemsResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (s, c) -> RemoteClient.fetchVodItems(true, 1L, url, null, 5L, 0L, 1, c));
            assertEquals(2, page.getItems().size());
            assertEquals(Long.valueOf(301L), page.getItems().get(0).id);

            // The kept token is refused once; the client shakes hands again and retries.
            portal.expireToken();
            page = (VodItemsResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (s, c) -> RemoteClient.fetchVodItems(true, 1L, url, "Film", 5L, 0L, 1, c));
            assertEquals(1, page.getItems().size());

            // create_link's answer loses its player name.
            String link = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (s, c) -> RemoteClient.resolveUrl(1L, url, "vod", "302", "/media/302.mpg", "A Show", "S1", 1, 10, c));
            assertTrue(link.startsWith(portal.baseUrl() + "/play/302"));
        }
    }
}
