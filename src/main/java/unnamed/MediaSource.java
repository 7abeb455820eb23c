package unnamed;

import java.util.Objects;

/**
 * Id3Frame that carries a user agent and a URL next to the frame id. Equality needs the exact same
 * class and equal id, user agent and URL. The user agent may be null on either side, but the id
 * and URL are dereferenced directly, so they must not be null on this instance. toString shows
 * only the id and the URL.
 */
public final class MediaSource extends Id3Frame {
    public final String userAgent;
    public final String url;

    public MediaSource(String id, String userAgent, String url) {
        super(id);
        this.userAgent = userAgent;
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj != null && MediaSource.class == obj.getClass()) {
            MediaSource other = (MediaSource) obj;
            if (this.id.equals(other.id) && Objects.equals(this.userAgent, other.userAgent) && this.url.equals(other.url)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from combineHash over 527, 31 and the id, adds the user agent hash (0 when it is
        // null), multiplies by 31, then adds the URL hash.
        int i = Strings.combineHash(527, 31, this.id);
        String str = this.userAgent;
        return (((i + (str != null ? str.hashCode() : 0)) * 31) + this.url.hashCode());
    }

    @Override
    public final String toString() {
        return this.id + ": url=" + this.url;
    }
}
