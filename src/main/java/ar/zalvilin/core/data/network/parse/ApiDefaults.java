package ar.zalvilin.core.data.network.parse;

/**
 * The back-end client's default settings (ApiClientHolder.defaults() hands them out), written from
 * StartupTasks.configureApiClient: the server used while remote config gives no base URL, and the
 * timeout and retry count the client is built with. The server is a Parse server on this machine
 * (no real host); timeout and retries are the values OkHttp and Parse use when none is given
 * (10 s, 4 retries), so the client behaves as the libraries' defaults. No app id or key is set.
 */
public final class ApiDefaults {
    public static final ApiDefaults INSTANCE = new ApiDefaults();

    /** The server used when the remote base URL is blank. */
    public static final String fallbackBaseUrl = "http://localhost:1337/parse/";

    /** Connect, read and write timeout of the client's HTTP calls, in seconds. */
    public static final int timeoutSeconds = 10;

    /** How often a failed request is retried. */
    public static final int retryCount = 4;

    private ApiDefaults() {
    }
}
