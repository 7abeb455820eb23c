package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.util.Util;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.common.base.Strings;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers the files call under one name: safe-parcel writing (a field header of id and size,
 * then the value), "%s" message formatting, hash smearing for open-addressed tables, and small
 * collection, equality and close helpers.
 */
public final class CatchupUtils {
    /** A size of 0xFFFF in a header means the real size follows as its own int. */
    private static final int VARIABLE_SIZE = 0xFFFF0000;

    private static final int C1 = 0xcc9e2d51;
    private static final int C2 = 0x1b873593;

    private static Handler mainHandler;

    private CatchupUtils() {
    }

    // ---- safe parcels ----

    /** Starts a field (or, with id 20293, the whole object) whose size is known only at its end. */
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(VARIABLE_SIZE | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static int beginObjectHeader(Parcel parcel, int id) {
        return beginHeader(parcel, id);
    }

    /** Goes back to the size slot written by beginHeader and fills in the bytes written since. */
    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        finishHeader(parcel, start);
    }

    public static void endHeader(Parcel parcel, int start) {
        finishHeader(parcel, start);
    }

    /** Header of a fixed-size field; the caller writes the value itself. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        parcel.writeInt((size << 16) | id);
    }

    public static void writeIntHeader(Parcel parcel, int id, int size) {
        writeHeader(parcel, id, size);
    }

    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        writeHeader(parcel, id, size);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, false);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        SafeParcelWriter.writeBundle(parcel, id, value, false);
    }

    public static void writeIntArray(Parcel parcel, int id, int[] value) {
        SafeParcelWriter.writeIntArray(parcel, id, value, false);
    }

    public static void writeBinder(Parcel parcel, int id, IBinder value) {
        SafeParcelWriter.writeIBinder(parcel, id, value, false);
    }

    // ---- text ----

    /** Fills each "%s" in turn; extra arguments are appended in brackets, as Guava's checks do. */
    public static String format(String template, Object... args) {
        return Strings.lenientFormat(template, args);
    }

    // ---- hashing ----

    /** Spreads the bits of a hash code so that tables indexed by its low bits stay even. */
    public static int spread(int hashCode) {
        return C2 * Integer.rotateLeft(hashCode * C1, 15);
    }

    public static int smearedHash(Object key) {
        return spread(key == null ? 0 : key.hashCode());
    }

    // ---- objects and collections ----

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equalClasses(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** A copy to iterate over while listeners add or remove themselves. */
    public static ArrayList toArrayList(Collection collection) {
        return new ArrayList(collection);
    }

    public static ArrayList snapshotOf(Collection collection) {
        return new ArrayList(collection);
    }

    public static int getBitmapByteSize(Bitmap bitmap) {
        return Util.getBitmapByteSize(bitmap);
    }

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** Closes the resource; a failure while closing is added to the failure already in flight. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static void closeSuppressed(Closeable closeable, Throwable cause) {
        closeFinally(closeable, cause);
    }

    /**
     * The catchup type that applies to a playlist: the one the user chose for it, else the one the
     * playlist itself gives (null when neither is set).
     */
    public static CatchupType resolveCatchupType(CatchupType playlistType, CatchupType userType) {
        return userType != null ? userType : playlistType;
    }

    /**
     * The catchup hours that apply to a playlist, chosen as the type is: the user's, else the
     * playlist's; 0 when neither is set.
     */
    public static int resolveCatchupHours(Integer playlistHours, Integer userHours) {
        if (userHours != null) {
            return userHours;
        }
        return playlistHours != null ? playlistHours : 0;
    }

    /** Xtream Codes live stream: server, optional "live/", user, password, stream id, extension. */
    private static final Pattern XC_STREAM = Pattern.compile("^(https?://[^/]+)/(?:live/)?([^/]+)/([^/]+)/(\\d+)(?:\\.(\\w+))?$");

    /** Flussonic HLS stream: channel path, playlist name (index, video, mono...), query. */
    private static final Pattern FLUSSONIC_HLS = Pattern.compile("^(.+)/([^/]+?)(?:-[^/]*)?\\.m3u8(\\?.*)?$");

    /** Flussonic MPEG-TS stream: channel path, "mpegts" or a .ts file, query. */
    private static final Pattern FLUSSONIC_TS = Pattern.compile("^(.+)/(?:mpegts|[^/]+\\.ts)(\\?.*)?$");

    /**
     * The archive URL of the part of a channel from startSec to endSec (Unix seconds; a timeshift
     * on a live channel ends at nowSec), in the form the catchup type asks for: AUTO fills the
     * playlist's catchup-source template ("default": a whole URL; "append": added to the stream
     * URL; none: the "shift" form utc/lutc), XTREAM_CODES the server's /timeshift/ path in the
     * server's time zone, FLUSSONIC the archive names of its HLS or MPEG-TS streams. Null when the
     * type is NONE or null, or when the stream URL has no form the type can use.
     */
    public static String buildCatchupUrl(CatchupType type, String streamUrl, String catchupSource, String serverTimezone, long startSec, long endSec, long nowSec) {
        if (type == null || streamUrl == null) {
            return null;
        }
        switch (type) {
            case AUTO: {
                if (catchupSource == null || catchupSource.isEmpty()) {
                    String separator = streamUrl.indexOf('?') >= 0 ? "&" : "?";
                    return streamUrl + separator + "utc=" + startSec + "&lutc=" + nowSec;
                }
                String filled = fillCatchupTemplate(catchupSource, startSec, endSec, nowSec);
                return filled.contains("://") ? filled : streamUrl + filled;
            }
            case XTREAM_CODES: {
                Matcher m = XC_STREAM.matcher(streamUrl);
                if (!m.matches()) {
                    return null;
                }
                TimeZone zone = serverTimezone != null ? TimeZone.getTimeZone(serverTimezone) : TimeZone.getDefault();
                Calendar start = Calendar.getInstance(zone);
                start.setTimeInMillis(startSec * 1000L);
                String startText = String.format(Locale.US, "%04d-%02d-%02d:%02d-%02d", start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1, start.get(Calendar.DAY_OF_MONTH), start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE));
                // Whole minutes, rounded up so the end of the programme is inside the archive.
                long minutes = (endSec - startSec + 59) / 60;
                String ext = m.group(5) != null ? m.group(5) : "ts";
                return m.group(1) + "/timeshift/" + m.group(2) + "/" + m.group(3) + "/" + minutes + "/" + startText + "/" + m.group(4) + "." + ext;
            }
            case FLUSSONIC: {
                Matcher hls = FLUSSONIC_HLS.matcher(streamUrl);
                if (hls.matches()) {
                    String query = hls.group(3) != null ? hls.group(3) : "";
                    return hls.group(1) + "/" + hls.group(2) + "-" + startSec + "-" + (endSec - startSec) + ".m3u8" + query;
                }
                Matcher ts = FLUSSONIC_TS.matcher(streamUrl);
                if (ts.matches()) {
                    String query = ts.group(2) != null ? ts.group(2) : "";
                    return ts.group(1) + "/timeshift_abs-" + startSec + ".ts" + query;
                }
                return null;
            }
            default:
                return null;
        }
    }

    /**
     * Fills the placeholders of a catchup-source template: start ({utc}, {start}, ${start}), end
     * ({utcend}, {end}, ${end}), now ({lutc}, {now}, ${now}, ${timestamp}), length in seconds
     * ({duration}, ${duration}), seconds since the start ({offset}, ${offset}) and the start's
     * local date parts {Y} {m} {d} {H} {M} {S}.
     */
    public static String fillCatchupTemplate(String template, long startSec, long endSec, long nowSec) {
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(startSec * 1000L);
        String start2 = String.valueOf(startSec);
        String end = String.valueOf(endSec);
        String now = String.valueOf(nowSec);
        String duration = String.valueOf(endSec - startSec);
        String offset = String.valueOf(nowSec - startSec);
        return template
                .replace("${start}", start2).replace("{utc}", start2).replace("{start}", start2)
                .replace("${end}", end).replace("{utcend}", end).replace("{end}", end)
                .replace("${timestamp}", now).replace("${now}", now).replace("{lutc}", now).replace("{now}", now)
                .replace("${duration}", duration).replace("{duration}", duration)
                .replace("${offset}", offset).replace("{offset}", offset)
                .replace("{Y}", String.format(Locale.US, "%04d", start.get(Calendar.YEAR)))
                .replace("{m}", String.format(Locale.US, "%02d", start.get(Calendar.MONTH) + 1))
                .replace("{d}", String.format(Locale.US, "%02d", start.get(Calendar.DAY_OF_MONTH)))
                .replace("{H}", String.format(Locale.US, "%02d", start.get(Calendar.HOUR_OF_DAY)))
                .replace("{M}", String.format(Locale.US, "%02d", start.get(Calendar.MINUTE)))
                .replace("{S}", String.format(Locale.US, "%02d", start.get(Calendar.SECOND)));
    }
}
