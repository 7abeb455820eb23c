package unnamed;

import java.util.List;

/**
 * A cookie store as the HTTP client calls it (okhttp's CookieJar over the app's own url type):
 * the cookies a response set for a url are saved, and the ones to send with a request read back.
 */
public interface Tracker {
    void saveFromResponse(HttpUrlParts url, List cookies);

    List loadForRequest(HttpUrlParts url);
}
