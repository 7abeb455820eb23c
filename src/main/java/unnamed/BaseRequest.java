package unnamed;

import com.google.common.io.ByteStreams;
import com.parse.ParseException;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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

    /**
     * Sends the command to the server on the background executor and answers the server's JSON
     * reply (Parse's executeAsync; no caller passes progress callbacks). An error reply fails
     * the task with the server's ParseException code; with no server set, it fails as an
     * unreachable server does. The client holds no settings of its own yet.
     */
    public Task executeAsync(PageData client, Object uploadProgress, Object downloadProgress) {
        return Task.call(() -> {
            if (serverUrl == null) {
                throw new ParseException(ParseException.CONNECTION_FAILED, "no server set");
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl, url).openConnection();
            connection.setRequestMethod(new String[] {"GET", "GET", "POST", "PUT", "DELETE"}[method]);
            connection.setRequestProperty("Content-Type", "application/json");
            if (sessionToken != null) {
                connection.setRequestProperty("X-Parse-Session-Token", sessionToken);
            }
            if (params != null && method != 1) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(params.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            String body;
            try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                body = in == null ? "{}" : new String(ByteStreams.toByteArray(in), StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
            JSONObject reply = new JSONObject(body);
            if (code >= 400) {
                throw new ParseException(reply.optInt("code", ParseException.OTHER_CAUSE), reply.optString("error"));
            }
            return reply;
        }, Task.BACKGROUND_EXECUTOR);
    }

    /**
     * Lets go of the local id the command carries (Parse's releaseLocalIds). The local-id map
     * (CacheStore.cacheByUrl) keeps no use counts, so a mapped id stays for later commands.
     */
    public void release() {
    }
}
