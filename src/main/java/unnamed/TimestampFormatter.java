package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The day stamp of a store of per-day sets (DispatchingLambda 6, its only user; no file builds
 * that callback): entries whose set lacks today's stamp are dropped, the others keep only today's
 * stamp, and the count of kept sets goes under {@link #key}. Reading: the shape of a daily
 * heartbeat store; the plainest stamp is the UTC date, "yyyy-MM-dd".
 */
public final class TimestampFormatter {
    /**
     * The key of the count of kept sets. PreferencesMap keys are PreferenceKey here, and no file
     * names a count key, so it is the null key: the count is stored under null, and removed from
     * it when no set was kept.
     */
    public static final PreferenceKey key = null;

    /** The day of a time in milliseconds, "yyyy-MM-dd" in UTC. */
    public String format(long timeMillis) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(new Date(timeMillis));
    }
}
