package unnamed;

import java.util.Locale;

/**
 * The tests that sort a stream address into its kind before the player builds its source.
 */
public final class UrlUtils {
    private UrlUtils() {}

    /** A share on a network drive (smb://), which the storage browser lists for recordings. */
    public static boolean isSpecialStream(String url) {
        return url.regionMatches(true, 0, "smb://", 0, 6);
    }

    /** A document picked through the system picker (content://). */
    public static boolean isLocalStream(String url) {
        return FeatureFlags.isContentUri(url);
    }

    /** Option names and values are compared in lower case, whatever the locale. */
    public static String lowercase(String text) {
        return text.toLowerCase(Locale.ROOT);
    }
}
