package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * One HTTP cookie as a cookie jar keeps it: name and value, when it expires, the domain and path
 * it is sent to, and its flags.
 */
public final class CookieEntry {
    public final String name;
    public final String value;
    public final long expiresAt;
    public final String domain;
    public final String path;
    public final boolean secure;
    public final boolean httpOnly;
    public final boolean persistent;
    public final boolean hostOnly;
    public final String sameSite;

    public CookieEntry(String name, String value, long expiresAt, String domain, String path,
            boolean secure, boolean httpOnly, boolean persistent, boolean hostOnly,
            String sameSite) {
        this.name = name;
        this.value = value;
        this.expiresAt = expiresAt;
        this.domain = domain;
        this.path = path;
        this.secure = secure;
        this.httpOnly = httpOnly;
        this.persistent = persistent;
        this.hostOnly = hostOnly;
        this.sameSite = sameSite;
    }

    /**
     * The cookie as a Set-Cookie header value. The obsolete RFC 2965 form puts a dot before the
     * domain, as older cookie handlers expect.
     */
    public String toSetCookie(boolean forObsoleteRfc2965) {
        StringBuilder sb = new StringBuilder();
        sb.append(name).append('=').append(value);
        if (persistent) {
            if (expiresAt == Long.MIN_VALUE) {
                sb.append("; max-age=0");
            } else {
                SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                format.setLenient(false);
                format.setTimeZone(TimeZone.getTimeZone("GMT"));
                sb.append("; expires=").append(format.format(new Date(expiresAt)));
            }
        }
        if (!hostOnly) {
            sb.append("; domain=");
            if (forObsoleteRfc2965) {
                sb.append('.');
            }
            sb.append(domain);
        }
        sb.append("; path=").append(path);
        if (secure) {
            sb.append("; secure");
        }
        if (httpOnly) {
            sb.append("; httponly");
        }
        if (sameSite != null) {
            sb.append("; samesite=").append(sameSite);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return toSetCookie(false);
    }
}
