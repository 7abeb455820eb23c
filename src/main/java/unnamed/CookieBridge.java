package unnamed;

import java.util.List;

/**
 * Where an HTTP client keeps its cookies: those a response set for a URL are added, and those to
 * send with a request to a URL are asked for.
 */
public interface CookieBridge {
    void addCookies(HttpUrlParts url, List cookies);

    List getCookies(HttpUrlParts url);
}
