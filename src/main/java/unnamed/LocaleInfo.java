package unnamed;

import java.util.Calendar;
import java.util.Locale;

public final class LocaleInfo extends Loadable {
    public long offsetMinutes;
    public String localeTag;

    public LocaleInfo(TaskQueue2 task) {
        super(task);
    }

    @Override
    public final boolean load() {
        // Timezone offset (zone plus DST) in minutes
        Calendar calendar = Calendar.getInstance();
        int zoneOffsetMs = calendar.get(Calendar.ZONE_OFFSET);
        int dstOffsetMs = calendar.get(Calendar.DST_OFFSET);
        // Both parts are in milliseconds. For example, 19800000 / 60000 = 330 minutes. Division
        // truncates partial minutes.
        offsetMinutes = (zoneOffsetMs + dstOffsetMs) / 60000L;

        // Get default locale and convert to lowercase strings
        Locale locale = Locale.getDefault();
        // Locale.ENGLISH keeps lower-casing the same under any default locale. An empty country
        // still gives a trailing "-".
        String lc = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        String country = locale.getCountry().toLowerCase(Locale.ENGLISH);

        // Build locale string like "en-us"
        StringBuilder sb = new StringBuilder(String.valueOf(lc).length() + 1 + String.valueOf(country).length());
        localeTag = Utils.concatThree(sb, lc, "-", country);

        return false;
    }

    // public accessor for timezone offset in minutes
    public final long getOffsetMinutes() {
        // The fields are valid only after load has run.
        ensureLoaded();
        return offsetMinutes;
    }

    // public accessor for locale string
    public final String getLocaleTag() {
        ensureLoaded();
        return localeTag;
    }
}
