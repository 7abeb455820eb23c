package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Writes a Date as an ISO 8601 UTC timestamp with milliseconds, e.g. 1970-01-01T00:00:00.000Z
 * (TypeAdapterRegistry's DATE_ADAPTER).
 */
public final class DateAdapter implements ValueEncoder<Date> {
    /** SimpleDateFormat is not thread-safe; it is only used under this object's lock. */
    public final DateFormat format;

    public DateAdapter() {
        format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public void encode(Date value, ValueEncoderContext context) throws IOException {
        String text;
        synchronized (this) {
            text = format.format(value);
        }
        context.add(text);
    }
}
