package unnamed;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Parsed HTTP or HTTPS URL string.
 */
public final class HttpUrlParts {

    public final int port;
    public final String scheme;
    public final String username;
    public final String password;
    public final ArrayList pathSegments;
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

    public String host() {
        int start = scheme.length() + 3;
        int i = Indexer.indexOf(url, '/', start, 4);
        String hostnameAndPort = url.substring(i, UriParser.delimiterOffset(i, url.length(), url, ""));
        return hostnameAndPort;
    }

    public String normalize() {
        UrlBuilder urlBuilder = null;
        try {
            urlBuilder = new UrlBuilder(2);
            urlBuilder.parse(this, "");
        } catch (IllegalArgumentException e) {
            urlBuilder = null;
        }
        urlBuilder.username = CursorUtil.encode("", 0, 0, "", 123);
        urlBuilder.password = CursorUtil.encode("", 0, 0, "", 123);
        return urlBuilder.build().url;
    }

    public ArrayList getPathSegments() {
        int start = scheme.length() + 3;
        int pathStart = Indexer.indexOf(url, '/', start, 4);
        int pathEnd = UriParser.delimiterOffset(pathStart, url.length(), url, "");
        ArrayList result = new ArrayList();
        int i = pathStart;
        while (i < pathEnd) {
            int segmentStart = i + 1;
            int segmentEnd = UriParser.indexOfChar(url, '/', segmentStart, pathEnd);
            String segment = url.substring(segmentStart, segmentEnd);
            result.add(segment);
            i = segmentEnd;
        }
        return result;
    }

    public String getQuery() {
        if (queryNamesAndValues == null) {
            return null;
        }
        int queryStart = Indexer.indexOf(url, '?', 0, 6) + 1;
        int queryEnd = UriParser.indexOfChar(url, '#', queryStart, url.length());
        String query = url.substring(queryStart, queryEnd);
        return query;
    }

    public String getUsername() {
        if (username.length() == 0) {
            return "";
        }
        int start = scheme.length() + 3;
        String hostnameAndPort = url.substring(start, UriParser.delimiterOffset(start, url.length(), url, ""));
        return hostnameAndPort;
    }

    public String getPassword() {
        if (password.length() == 0) {
            return "";
        }
        int colonIndex = Indexer.indexOf(url, ':', scheme.length() + 3, 4) + 1;
        int atIndex = Indexer.indexOf(url, '@', 0, 6);
        String hostnameAndPort = url.substring(colonIndex, atIndex);
        return hostnameAndPort;
    }

    public URI toUri() {
        UrlBuilder urlBuilder = new UrlBuilder(2);
        ArrayList pathSegments = (ArrayList) urlBuilder.encodedPathSegments;
        String scheme = this.scheme;
        urlBuilder.scheme = scheme;
        urlBuilder.username = getUsername();
        urlBuilder.password = getPassword();
        urlBuilder.encodedQuery = this.query;
        int defaultPort = scheme.equals("") ? 80 : scheme.equals("") ? 443 : -1;
        if (this.port != defaultPort) {
            defaultPort = this.port;
        } else {
            defaultPort = -1;
        }
        urlBuilder.port = defaultPort;
        pathSegments.clear();
        pathSegments.addAll(getPathSegments());
        String query = getQuery();
        if (query != null) {
            query = CursorUtil.encode(query, 0, 0, "", 83);
            urlBuilder.queryNamesAndValues = UrlBuilder.encodeQueryValue(query);
        } else {
            urlBuilder.queryNamesAndValues = null;
        }
        String fragment;
        if (this.fragment == null) {
            fragment = null;
        } else {
            fragment = url.substring(Indexer.indexOf(url, '#', 0, 6) + 1);
        }
        urlBuilder.fragment = fragment;
        if (urlBuilder.encodedQuery != null) {
            String query2 = (String) urlBuilder.encodedQuery;
            urlBuilder.encodedQuery = Pattern.compile("").matcher(query2).replaceAll("");
        } else {
            urlBuilder.encodedQuery = null;
        }
        int pathSegmentsSize = pathSegments.size();
        for (int i = 0; i < pathSegmentsSize; i++) {
            String pathSegment = (String) pathSegments.get(i);
            pathSegment = CursorUtil.encode(pathSegment, 0, 0, "", 99);
            pathSegments.set(i, pathSegment);
        }
        List queryNamesAndValues = (ArrayList) urlBuilder.queryNamesAndValues;
        if (queryNamesAndValues != null) {
            int queryNamesAndValuesSize = queryNamesAndValues.size();
            for (int i = 0; i < queryNamesAndValuesSize; i++) {
                String queryNameOrValue = (String) queryNamesAndValues.get(i);
                if (queryNameOrValue != null) {
                    queryNameOrValue = CursorUtil.encode(queryNameOrValue, 0, 0, "\\^`{|}", 67);
                } else {
                    queryNameOrValue = null;
                }
                queryNamesAndValues.set(i, queryNameOrValue);
            }
        }
        if (urlBuilder.fragment != null) {
            String encodedFragment = (String) urlBuilder.fragment;
            urlBuilder.fragment = CursorUtil.encode(encodedFragment, 0, 0, "", 35);
        } else {
            urlBuilder.fragment = null;
        }
        String urlStr = urlBuilder.toString();
        URI uri = null;
        try {
            uri = new URI(urlStr);
        } catch (URISyntaxException firstException) {
            try {
                urlStr = Pattern.compile("").matcher(urlStr).replaceAll("");
                uri = URI.create(urlStr);
            } catch (Exception secondException) {
                Errors.logException(firstException);
            }
        }
        return uri;
    }

    public String queryParameter(String name) {
        List queryNamesAndValues = this.queryNamesAndValues;
        if (queryNamesAndValues == null) {
            return null;
        }
        StepRange range = QueryRunner.step(QueryRunner.until(0, queryNamesAndValues.size()), 2);
        int first = range.first;
        int last = range.last;
        int step = range.step;
        if (step > 0 && first <= last || step < 0 && last <= first) {
            while (true) {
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
