/*
 * Parses an npt range such as "npt=10.5-20" into start and end times in milliseconds and throws
 * ParserException for text that does not match or does not parse.
 */
package unnamed;

import androidx.media3.common.ParserException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class NptRange {
    // -9223372036854775807L marks an unset end time
    public static final NptRange ZERO = new NptRange(0L, -9223372036854775807L);
    public final long startTimeMs;
    public final long endTimeMs;
    /**
     * Group 1 is the start, either a decimal or "now". Group 2, the end, is optional, so "npt=5-"
     * matches and has no end.
     */
    public static final Pattern NPT_PATTERN = Pattern.compile("npt[:=]([.\\d]+|now)\\s?-\\s?([.\\d]+)?");

    public NptRange(long startTimeMs, long endTimeMs) {
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
    }

    public static NptRange parse(String text) throws ParserException {
        Matcher matcher = NPT_PATTERN.matcher(text);
        boolean matches = matcher.matches();
        Pattern pattern = TextPatterns.DEFAULT;
        if (!matches) {
            throw ParserException.createForMalformedManifest(text, null);
        }
        String group = matcher.group(1);
        if (group == null) {
            throw ParserException.createForMalformedManifest(text, null);
        }
        String defaultText = TextConstants.DEFAULT;
        long millis;
        try {
            // "now" maps to 0. A decimal number of seconds is scaled through a float, so "10.5"
            // gives 10500 ms, and any part below a millisecond is truncated.
            millis = group.equals("now") ? 0L : (long) (Float.parseFloat(group) * 1000.0f);
        } catch (NumberFormatException e) {
            throw ParserException.createForMalformedManifest(group, e);
        }
        String group2 = matcher.group(2);
        long endMs = -9223372036854775807L;
        if (group2 != null) {
            float parsed;
            try {
                parsed = Float.parseFloat(group2);
            } catch (NumberFormatException e) {
                throw ParserException.createForMalformedManifest(group2, e);
            }
            // For example, "npt=5-3.2" gives 3200 against a start of 5000, so the end stays unset,
            // while "npt=5-5" keeps 5000 as the end.
            long millis2 = (long) (parsed * 1000.0f);
            // An end before the start leaves the end time unset
            if (millis2 >= millis) {
                endMs = millis2;
            }
        }
        return new NptRange(millis, endMs);
    }
}
