package unnamed;

import androidx.annotation.NonNull;

/**
 * Abstract holder of a URL and a millisecond timestamp, both final and set once in the
 * constructor.
 */
public abstract class TimedUrl implements Expirable {
    public final long timestampMillis;
    public final String url;

    public TimedUrl(long timestampMillis, @NonNull String url) {
        this.timestampMillis = timestampMillis;
        this.url = url;
    }
}
