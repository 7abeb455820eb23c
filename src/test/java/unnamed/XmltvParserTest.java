/*
 * Reads the programme elements of an XMLTV guide fetched over HTTP from a local test server,
 * checks the fields XmltvParser.readProgramme builds, then checks parseTimestamp on its own.
 * readProgrammes walks the document with a pull parser. At each programme start tag it runs the
 * suspending readProgramme to completion with runBlocking, passing a Collector that keeps every
 * programme it is handed. The programme test depends on the served guide holding two kept
 * programmes and one dropped one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

import stubs.PlaylistFileServer;

/** XmltvParser's programme reading over the guide served by the stand-in of stubs/. */
@RunWith(RobolectricTestRunner.class)
public class XmltvParserTest {

    /** Collects the programmes; wants every channel. */
    private static final class Collector implements XmltvHandler {
        /**
         * Filled in the order readProgramme hands programmes on, and read back once the document
         * ends.
         */
        final List<Programme> programmes = new ArrayList<>();

        /**
         * Both channel checks answer true, so no programme is skipped because of its channel.
         */
        @Override public boolean isChannelWanted(String channelId) { return true; }
        @Override public boolean wantsChannel(String channelId) { return true; }
        /**
         * Returning Unit.INSTANCE tells the Kotlin caller that this suspending call finished
         * without suspending.
         */
        @Override public Object onProgramme(Programme programme, kotlin.coroutines.Continuation<? super Unit> c) { programmes.add(programme); return Unit.INSTANCE; }
        @Override public Object onChannel(ChannelQuery channel, kotlin.coroutines.Continuation<? super Unit> c) { return Unit.INSTANCE; }
        /**
         * Never asks the parse to stop early.
         */
        @Override public boolean shouldStop() { return false; }
    }

    /** Reads each programme element of the guide with readProgramme, as parse hands them on. */
    private static List<Programme> readProgrammes(InputStream stream) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        // A null encoding lets the pull parser take the encoding from the document itself.
        parser.setInput(stream, null);
        Collector collector = new Collector();
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            // Only programme start tags are handed on; the loop resumes from wherever
            // readProgramme left the parser.
            if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals("programme")) {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> {
                    try {
                        return XmltvParser.INSTANCE.readProgramme(parser, true, collector, c);
                    } catch (Exception e) {
                        // Wraps any exception so that it fails the test with its cause attached.
                        throw new AssertionError(e);
                    }
                });
            }
        }
        return collector.programmes;
    }

    @Test
    public void programmesOfTheGuideAreRead() throws Exception {
        try (PlaylistFileServer server = (PlaylistFileServer) new PlaylistFileServer().start();
             Response response = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/guide.xml").build()).execute()) {
            List<Programme> programmes = readProgrammes(response.body().byteStream());
            // The third programme ends before it starts and is dropped.
            assertEquals(2, programmes.size());
            Programme news = programmes.get(0);
            assertEquals("news.one", news.channelId);
            // Stop minus start is 3600 seconds, one hour.
            assertEquals(1797487200L, news.start);
            assertEquals(1797490800L, news.stop);
            // The sub-title joins the title.
            assertEquals("Morning News: Headlines", news.title);
            assertEquals("The news of the day.", news.description);
            // A "+0100" time is an hour ahead of UTC.
            assertEquals(1797490800L, programmes.get(1).start);
        }
    }

    @Test
    public void timestampsWithAndWithoutZone() {
        assertEquals(1797487200L, XmltvParser.parseTimestamp("20261217060000"));
        assertEquals(1797487200L, XmltvParser.parseTimestamp("20261217060000 Z"));
        // 08:30 at +02:30 is 06:00 UTC, so it matches the bare form above. The next line shows
        // that a 12-digit time without seconds is also accepted.
        assertEquals(1797487200L, XmltvParser.parseTimestamp("20261217083000 +02:30"));
        assertEquals(1797487200L, XmltvParser.parseTimestamp("202612170600 +0000"));
    }

    @Test(expected = NumberFormatException.class)
    public void malformedTimestampIsRefused() {
        XmltvParser.parseTimestamp("2026121706000x");
    }
}
