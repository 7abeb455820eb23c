package unnamed;

import java.util.regex.Pattern;

/**
 * The line patterns of an RTSP message that {@link PlaylistLineParser#parseLine} reads: a request
 * or a status line starts a message, and the Content-Length header gives its body's length.
 */
public final class LinePatterns {
    /** A request line, e.g. "OPTIONS rtsp://host/stream RTSP/1.0". */
    public static final Pattern sectionPattern = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    /** A status line, e.g. "RTSP/1.0 200 OK". */
    public static final Pattern altSectionPattern = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    /** The Content-Length header; group 1 holds the length. */
    public static final Pattern retryAfterPattern = Pattern.compile("Content-Length:\\s?(\\d+)", Pattern.CASE_INSENSITIVE);

    private LinePatterns() {
    }
}
