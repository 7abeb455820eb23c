package unnamed;

import java.net.URL;
import java.util.Map;

import org.json.JSONObject;

/**
 * A REST command of the Parse back-end (Parse's ParseRESTCommand): the path under the server URL,
 * the method code (GET 1, POST 2, PUT 3, DELETE 4, as CommandCache reads them back), the JSON
 * parameters, the local id of an object not yet saved (cacheKey; BatchContinuation maps it to the
 * objectId the server answers) and the session token. Subclasses are the cloud-function command
 * (DefaultFlagsEnum), the signed licence request and JsonFrame.
 */
public class BaseRequest {
    /** The server the paths are resolved against; set when the back-end is configured. */
    public static URL serverUrl;

    public final String url;
    public final int method;
    public final JSONObject params;
    public final String cacheKey;
    public final String sessionToken;

    /**
     * A map of parameters is sent as its JSON object (Parse encodes it with its no-objects
     * encoder; plain values come out the same).
     */
    public BaseRequest(String url, int method, Map params, String sessionToken) {
        this(url, method, params != null ? new JSONObject(params) : null, null, sessionToken);
    }

    public BaseRequest(String url, int method, JSONObject params, String cacheKey, String sessionToken) {
        this.url = url;
        this.method = method;
        this.params = params;
        this.cacheKey = cacheKey;
        this.sessionToken = sessionToken;
    }
}
