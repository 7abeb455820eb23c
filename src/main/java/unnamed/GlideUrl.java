package unnamed;

import java.net.URL;

/**
 * An http(s) image address, given as a String or a URL. Equal addresses are one cache key, so the
 * same image is fetched once.
 */
public final class GlideUrl {
    public final URL url;
    public final String stringUrl;

    public GlideUrl(String url) {
        if (url == null || url.isEmpty()) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.url = null;
        this.stringUrl = url;
    }

    public GlideUrl(URL url) {
        if (url == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.url = url;
        this.stringUrl = null;
    }

    public final String toStringUrl() {
        return this.stringUrl != null ? this.stringUrl : this.url.toString();
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof GlideUrl && toStringUrl().equals(((GlideUrl) o).toStringUrl());
    }

    @Override
    public final int hashCode() {
        return toStringUrl().hashCode();
    }

    @Override
    public final String toString() {
        return toStringUrl();
    }
}
