/*
 * Checks the archive URL that CatchupInfo.buildUrl builds for one fixed programme under each
 * catch-up type. Every test goes through the url helper, which fixes the channel, the programme
 * times and the moment of play. Only the type, the stream URL, the catch-up source and the
 * timeshift flag change between cases, and each result is compared with an expected string.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The archive URL each catch-up type builds for a programme of 06:00-07:00 UTC, played at 09:00. */
public class CatchupUrlTest {

    private static final long START = 1797487200L; // 2026-12-17 06:00 UTC
    /**
     * One hour later, so the programme lasts 3600 seconds, the "-3600" seen in the expected URLs.
     */
    private static final long STOP = START + 3600;
    /**
     * Three hours after the start; the timeshift form carries this as lutc.
     */
    private static final long NOW = START + 3 * 3600;

    private static String url(CatchupType type, String stream, String source, boolean timeshift) {
        // The times are stored in seconds and multiplied by 1000 because the constructor and
        // buildUrl take milliseconds, while the expected URLs carry seconds.
        CatchupInfo info = new CatchupInfo(1L, stream, type, source, 0, "UTC", START * 1000, STOP * 1000, "Morning News", timeshift);
        return info.buildUrl(NOW * 1000);
    }

    @Test
    public void catchupSourceTemplateIsFilled() {
        // The stub playlist's "default" source: a whole URL.
        assertEquals("http://tv.test/news/" + START + "-3600.ts",
                url(CatchupType.AUTO, "http://tv.test/live/news.ts", "http://tv.test/news/{utc}-{duration}.ts", false));
        // "append": added to the stream URL.
        assertEquals("http://tv.test/live/news.ts?start=" + START + "&end=" + STOP,
                url(CatchupType.AUTO, "http://tv.test/live/news.ts", "?start=${start}&end=${end}", false));
    }

    @Test
    public void timeshiftWithoutSourceUsesTheShiftForm() {
        assertEquals("http://tv.test/live/sport.ts?utc=" + START + "&lutc=" + NOW,
                url(CatchupType.AUTO, "http://tv.test/live/sport.ts", null, true));
    }

    @Test
    public void xtreamCodesTimeshiftPath() {
        // The Xtream Codes form puts the programme length in minutes (3600 / 60 = 60) and the
        // start as a date and hour-minute, with the stream id kept as the file name.
        assertEquals("http://xc.test:8080/timeshift/user/pass/60/2026-12-17:06-00/42.ts",
                url(CatchupType.XTREAM_CODES, "http://xc.test:8080/live/user/pass/42.ts", null, false));
    }

    @Test
    public void flussonicArchiveNames() {
        assertEquals("http://fs.test/ch1/index-" + START + "-3600.m3u8?token=a",
                url(CatchupType.FLUSSONIC, "http://fs.test/ch1/index.m3u8?token=a", null, false));
        // The same type gives a different archive name when the stream path is mpegts rather than
        // an m3u8 index.
        assertEquals("http://fs.test/ch1/timeshift_abs-" + START + ".ts",
                url(CatchupType.FLUSSONIC, "http://fs.test/ch1/mpegts", null, false));
    }

    @Test
    public void noArchiveWhenCatchupIsOff() {
        // Even with a source template present, type NONE yields null.
        assertNull(url(CatchupType.NONE, "http://tv.test/live/news.ts", "http://tv.test/news/{utc}.ts", false));
    }
}
