/*
 * Holds the pieces of an HTTP or HTTPS address next to the full url string. Most accessors answer
 * by parsing that string again with OkHttp's HttpUrl.get, which throws for an invalid url, so a
 * bad url only fails when such an accessor is called. Equality, hash code and toString all use the
 * url string alone, so two instances with equal strings are equal even if their stored parts
 * differ. queryParameter is the one lookup served from the stored name and value list.
 */
package unnamed;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;

/**
 * Parsed HTTP or HTTPS URL string.
 */
public final class HttpUrlParts {

    public final int port;
    public final String scheme;
    public final String username;
    public final String password;
    public final ArrayList pathSegments;
    /**
     * Names and values alternate, with a name at each even index and its value right after it.
     * Null means the url has no query, which getQuery and queryParameter both report as null.
     */
    public final List queryNamesAndValues;
    public final String fragment;
    public final String query;
    public final String url;

    public HttpUrlParts(
            String scheme,
            String username, String password,
            String query,
            int port,
            ArrayList pathSegments,
            ArrayList queryNamesAndValues,
            String fragment,
            String url
    ) {
        this.scheme = scheme;
        this.username = username;
        this.password = password;
        this.query = query;
        this.port = port;
        this.pathSegments = pathSegments;
        this.queryNamesAndValues = queryNamesAndValues;
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HttpUrlParts && ((HttpUrlParts) o).url.equals(url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return url;
    }

    /**
     * Returns only the host as parsed by HttpUrl, without the port.
     */
    public String host() {
        int start = scheme.length() + 3;
        String hostnameAndPort = HttpUrl.get(url).host();
        return hostnameAndPort;
    }

    /**
     * Returns OkHttp's redacted form of the url, which keeps scheme and host and drops the user
     * info, query and fragment.
     */
    public String normalize() {
        return HttpUrl.get(url).redact();
    }

    public ArrayList getPathSegments() {
        int start = scheme.length() + 3;
        // Copies the encoded segments into a fresh list, so callers can change the result without
        // affecting this object.
        ArrayList result = new ArrayList(HttpUrl.get(url).encodedPathSegments());
        return result;
    }

    public String getQuery() {
        if (queryNamesAndValues == null) {
            return null;
        }
        String query = HttpUrl.get(url).encodedQuery();
        return query;
    }

    public String getUsername() {
        // An empty stored username short-circuits to an empty string without parsing; the field
        // must not be null.
        if (username.length() == 0) {
            return "";
        }
        String hostnameAndPort = HttpUrl.get(url).encodedUsername();
        return hostnameAndPort;
    }

    public String getPassword() {
        // An empty stored password likewise returns an empty string without parsing; the field
        // must not be null.
        if (password.length() == 0) {
            return "";
        }
        String hostnameAndPort = HttpUrl.get(url).encodedPassword();
        return hostnameAndPort;
    }

    public URI toUri() {
        return HttpUrl.get(url).uri();
    }

    public String queryParameter(String name) {
        List queryNamesAndValues = this.queryNamesAndValues;
        if (queryNamesAndValues == null) {
            return null;
        }
        // The names sit at the even indices: 0, 2, ... up to the last even index below the size.
        int end = queryNamesAndValues.size() - 1;
        int first = 0;
        // Rounds end down to an even index. For a list of four entries, end is 3 and last is 2, so
        // the names at 0 and 2 are checked, and a match at 2 returns the entry at 3. An empty list
        // gives end -1, fails the range test below and returns null.
        int last = first >= end ? end : end - end % 2;
        int step = 2;
        if (step > 0 && first <= last || step < 0 && last <= first) {
            while (true) {
                // The first matching name wins, so a repeated parameter yields its earliest value.
                if (name.equals(this.queryNamesAndValues.get(first)) == true) {
                    return (String) this.queryNamesAndValues.get(first + 1);
                }
                if (first == last) {
                    return null;
                }
                first += step;
            }
        }
        return null;
    }
}
