package unnamed;

import android.net.Uri;
import android.os.Handler;
import androidx.media3.common.C;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.Util;
import androidx.media3.common.util.ParsableByteArray;
import java.io.Closeable;
import java.math.RoundingMode;
import java.nio.ByteOrder;
import java.util.Locale;
import java.util.zip.Inflater;

/**
 * The media helpers of the player code, under the names its callers use: time unit conversions,
 * clamping, binary searches, bundle keys, handlers, locale and content-type lookups. Each is the
 * media3 {@link Util} call of the same job.
 */
public final class Defaults4 {
    /**
     * Device description ("device, model, manufacturer, sdk"). Callers read it under several names
     * only so that this class is initialised before they go on.
     */
    public static final String value = Util.DEVICE_DEBUG_INFO;
    public static final String DEFAULT_STRING = value;
    public static final String DEFAULT_NAME = value;
    public static final String defaultTag = value;
    public static final String TAG = value;
    public static final String tag = value;
    public static final String text = value;
    public static final String placeholder = value;
    public static final String importJobs = value;

    /** Shared empty buffer, so cleared buffers need no allocation. */
    public static final byte[] EMPTY_BYTES = Util.EMPTY_BYTE_ARRAY;

    private Defaults4() {
    }

    /** Inflates input's unread bytes into output; false when they are not valid deflate data. */
    public static boolean inflate(ParsableByteArray input, ParsableByteArray output, Inflater inflater) {
        return Util.inflate(input, output, inflater);
    }

    public static long usToMs(long timeUs) {
        return Util.usToMs(timeUs);
    }

    public static long msToUs(long timeMs) {
        return Util.msToUs(timeMs);
    }

    /** Milliseconds given to the live speed control, which keeps them as microseconds. */
    public static long toMillis(long timeMs) {
        return Util.msToUs(timeMs);
    }

    public static long millis(long timeMs) {
        return Util.msToUs(timeMs);
    }

    public static long toMicros(long timeMs) {
        return Util.msToUs(timeMs);
    }

    /** The RTSP range end, in milliseconds, as the source's duration in microseconds. */
    public static long zigZagDecode(long timeMs) {
        return Util.msToUs(timeMs);
    }

    public static long clamp(long value, long min, long max) {
        return Util.constrainValue(value, min, max);
    }

    /** Sum that saturates to Long.MAX_VALUE instead of overflowing. */
    public static long addDuration(long a, long b) {
        return Util.addWithOverflowDefault(a, b, Long.MAX_VALUE);
    }

    public static long scaleDivide(long value, long multiplier, long divisor, RoundingMode roundingMode) {
        return Util.scaleLargeValue(value, multiplier, divisor, roundingMode);
    }

    /** Index of the first time at or after (inclusive) or after the given one, never clamped. */
    public static int search(long[] array, long value, boolean inclusive) {
        return Util.binarySearchCeil(array, value, inclusive, false);
    }

    public static int binarySearch(int[] array, int value, boolean inclusive, boolean stayInBounds) {
        return Util.binarySearchFloor(array, value, inclusive, stayInBounds);
    }

    /** Index of the last key at or before the given one, kept inside the array. */
    public static int binarySearchFloor(long[] array, long value, boolean inclusive) {
        return Util.binarySearchFloor(array, value, inclusive, true);
    }

    /** Index of the last entry of the list at or before the given value, kept inside the list. */
    public static int floorIndex(LongList list, long value) {
        return Util.binarySearchFloor(java.util.Arrays.copyOf(list.values, list.size), value, true, true);
    }

    // The bundle keys of the parcelled media classes: base-36 forms of their field numbers.
    public static String register(int field) {
        return Util.intToStringMaxRadix(field);
    }

    public static String initDefault(int field) {
        return Util.intToStringMaxRadix(field);
    }

    public static String init(int field) {
        return Util.intToStringMaxRadix(field);
    }

    public static String initialize(int field) {
        return Util.intToStringMaxRadix(field);
    }

    public static String keyBranch(int field) {
        return Util.intToStringMaxRadix(field);
    }

    public static String warmUp(int field) {
        return Util.intToStringMaxRadix(field);
    }

    /** A handler on the calling thread's looper, or the main looper when it has none. */
    public static Handler createHandler(Handler.Callback callback) {
        return Util.createHandlerForCurrentOrMainLooper(callback);
    }

    public static Locale getLocale() {
        return Util.getDefaultDisplayLocale();
    }

    public static long parseXsDate(String value) throws ParserException {
        return Util.parseXsDateTime(value);
    }

    public static void close(Closeable closeable) {
        Util.closeQuietly(closeable);
    }

    public static int inferContentType(Uri uri) {
        return Util.inferContentType(uri);
    }

    /** Language tags are kept in their normalised form, so equal languages compare equal. */
    public static String parseCodec(String language) {
        return Util.normalizeLanguageCode(language);
    }

    /** The PCM encoding of samples of the given bit depth in the given byte order (0 if none). */
    public static int pcmEncoding(int bitDepth, ByteOrder byteOrder) {
        if (byteOrder.equals(ByteOrder.LITTLE_ENDIAN)) {
            return Util.getPcmEncoding(bitDepth);
        }
        switch (bitDepth) {
            case 8:
                return C.ENCODING_PCM_8BIT;
            case 16:
                return C.ENCODING_PCM_16BIT_BIG_ENDIAN;
            case 24:
                return C.ENCODING_PCM_24BIT_BIG_ENDIAN;
            case 32:
                return C.ENCODING_PCM_32BIT_BIG_ENDIAN;
            default:
                return C.ENCODING_INVALID;
        }
    }

    public static int minSdkForEncoding(int encoding) {
        return Util.getApiLevelThatAudioFormatIntroducedAudioEncoding(encoding);
    }

    public static int channelMaskFor(int channelCount) {
        return Util.getAudioTrackChannelConfig(channelCount);
    }
}
