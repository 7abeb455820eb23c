package unnamed;

import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Stand-in for media3's OkHttp data source factory (media3-datasource-okhttp is not served here):
 * the stream and licence requests go through media3's DefaultHttpDataSource with the user agent
 * and headers the caller sets. The OkHttp client is kept as handed in.
 */
public final class HttpSourceFactory implements HttpDataSource.Factory {
    public final Call.Factory client;
    public String userAgent;
    private final Map<String, String> headers = new HashMap<>();

    public HttpSourceFactory(Call.Factory client) {
        this.client = client;
    }

    /** Replaces the headers sent with every request. */
    public void setHeaders(Map<String, String> headers) {
        this.headers.clear();
        this.headers.putAll(headers);
    }

    @Override
    public HttpSourceFactory setDefaultRequestProperties(Map<String, String> defaultRequestProperties) {
        setHeaders(defaultRequestProperties);
        return this;
    }

    @Override
    public HttpDataSource createDataSource() {
        return new DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
                .setDefaultRequestProperties(headers)
                .createDataSource();
    }
}
