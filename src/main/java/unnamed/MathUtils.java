package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.room.util.StringUtil;
import java.util.Objects;
import kotlin.math.MathKt;

/**
 * Shared helpers: rounding, equality, SQL placeholders, drawables, header and byte text checks.
 * Also the base class of {@link TableInsertionAdapter}.
 */
public abstract class MathUtils {
    /** Lower-case hex digits, indexed by nibble. */
    public static final char[] hexDigits = "0123456789abcdef".toCharArray();

    // ---- rounding (half up, as Kotlin's roundToInt) ----

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }

    public static int round(float value) {
        return MathKt.roundToInt(value);
    }

    public static int round(double value) {
        return MathKt.roundToInt(value);
    }

    // ---- equality ----

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equals(Object a, Object b) {
        return Objects.equals(a, b);
    }

    // ---- SQL ----

    /** Appends count "?" placeholders, separated by commas. */
    public static void appendPlaceholders(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }

    // ---- resources ----

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static Drawable load(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    // ---- HTTP header checks ----

    /** A header name must be non-empty and made of visible ASCII characters. */
    public static void checkName(String name) {
        if (name.length() <= 0) {
            throw new IllegalArgumentException("name is empty");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c < '!' || c > '~') {
                throw new IllegalArgumentException("Unexpected char 0x" + Integer.toHexString(c)
                        + " at " + i + " in header name: " + name);
            }
        }
    }

    /** A header value may hold tabs and visible ASCII characters only. */
    public static void checkValue(String value, String name) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c != '\t' && (c < ' ' || c > '~')) {
                throw new IllegalArgumentException("Unexpected char 0x" + Integer.toHexString(c)
                        + " at " + i + " in " + name + " value: " + value);
            }
        }
    }

    // ---- text format ----

    /**
     * The bytes as text-format string content: C escapes for the usual controls, quotes and
     * backslash, printable ASCII as is, everything else as a three-digit octal escape.
     */
    public static String escapeBytes(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length);
        for (byte b : bytes) {
            switch (b) {
                case 7: builder.append("\\a"); break;
                case '\b': builder.append("\\b"); break;
                case '\f': builder.append("\\f"); break;
                case '\n': builder.append("\\n"); break;
                case '\r': builder.append("\\r"); break;
                case '\t': builder.append("\\t"); break;
                case 11: builder.append("\\v"); break;
                case '\\': builder.append("\\\\"); break;
                case '\'': builder.append("\\'"); break;
                case '"': builder.append("\\\""); break;
                default:
                    if (b >= 0x20 && b <= 0x7e) {
                        builder.append((char) b);
                    } else {
                        builder.append('\\');
                        builder.append((char) ('0' + ((b >>> 6) & 3)));
                        builder.append((char) ('0' + ((b >>> 3) & 7)));
                        builder.append((char) ('0' + (b & 7)));
                    }
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * The schedule editor's cancel entry: asks first, then the editor stops (mode 2) or cancels
     * (mode 3) the recording.
     */
    public static void cancelRecording(HostActivity activity, int mode, long recordingId) {
        RecordingCancelDialog.show(activity, mode, recordingId);
    }

    // ---- track choices: a track list's row key "renderer|group|track" ----

    /**
     * The track a row of the player's track lists stands for (TrackSelectionPreferences,
     * CaptionsPreferenceFragment build the keys as "renderer|group|track"); null for any other key,
     * such as the subtitles' "off".
     */
    public static TrackSelection fromKey(String key) {
        String[] parts = key != null ? key.split("\\|") : new String[0];
        if (parts.length != 3) {
            return null;
        }
        try {
            return new TrackSelection(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** {@link #fromKey} under the name the video track list uses. */
    public static TrackSelection findSelection(String key) {
        return fromKey(key);
    }
}
