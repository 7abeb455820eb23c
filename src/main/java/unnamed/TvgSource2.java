package unnamed;

/**
 * The headers of an RTSP message. A header name is matched without regard to case, and is sent
 * in its standard spelling.
 */
public final class TvgSource2 {
    /** The header names RTSP defines, in their standard spelling. */
    private static final String[] STANDARD_NAMES = {
        "Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control",
        "Connection", "Content-Base", "Content-Encoding", "Content-Language", "Content-Length",
        "Content-Location", "Content-Type", "CSeq", "Date", "Expires", "Location",
        "Proxy-Authenticate", "Proxy-Require", "Public", "Range", "RTP-Info", "RTCP-Interval",
        "Scale", "Session", "Speed", "Supported", "Timestamp", "Transport", "User-Agent", "Via",
        "WWW-Authenticate"
    };

    /** The standard spelling of a known header name; any other name is returned as given. */
    public static String normalizeKey(String name) {
        for (String standard : STANDARD_NAMES) {
            if (standard.equalsIgnoreCase(name)) {
                return standard;
            }
        }
        return name;
    }
}
