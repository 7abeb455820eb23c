package unnamed;

import java.util.Objects;

/**
 * Key made of a name, a user agent and a URL, equal only to another SourceKey whose three values
 * match, each compared so that null is allowed.
 */
public final class SourceKey {
    public final String name;
    public final String userAgent;
    public final String url;

    public SourceKey(String name, String userAgent, String url) {
        this.name = name;
        this.userAgent = userAgent;
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj != null && SourceKey.class == obj.getClass()) {
            SourceKey other = (SourceKey) obj;
            if (Objects.equals(this.name, other.name) && Objects.equals(this.userAgent, other.userAgent) && Objects.equals(this.url, other.url)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-based mix: name hash times 31, plus the user agent hash (0 if null), all
        // times 31, plus the URL hash (0 if null). Unlike equals, this needs a non-null name.
        int hashCode = this.name.hashCode() * 31;
        String str = this.userAgent;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.url;
        return hashCode2 + (str2 != null ? str2.hashCode() : 0);
    }
}
