package unnamed;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The date text of the back end's objects, as they are written to parcels and read back: ISO 8601
 * in UTC with milliseconds. The one formatter is shared, so both methods hold its lock.
 */
public final class DateCodec {
    public static final DateCodec INSTANCE = new DateCodec();

    private final SimpleDateFormat dateFormat;

    private DateCodec() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        this.dateFormat = format;
    }

    public synchronized String format(Date date) {
        return dateFormat.format(date);
    }

    /** The date the text names, or null (with a log line) when it is not in this form. */
    public synchronized Date parse(String text) {
        try {
            return dateFormat.parse(text);
        } catch (ParseException e) {
            Log.e("DateCodec", "could not parse date: " + text, e);
            return null;
        }
    }
}
