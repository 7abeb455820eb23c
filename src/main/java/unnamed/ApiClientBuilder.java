package unnamed;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import ar.zalvilin.core.data.network.parse.ResponseParser;
import com.parse.Parse;

/**
 * The settings of the app's Parse client as StartupTasks.configureApiClient fills them (base URL,
 * timeout, retry count, HTTP side), the counterpart of Parse.Configuration.Builder; the copy
 * constructor is the counterpart of Configuration(Builder), so later changes to the builder don't
 * reach the installed copy. Reading: the field names are taken as they read (a timeout in seconds
 * and a retry count); no app id or key is set.
 */
public final class ApiClientBuilder {
    public final Context context;
    public String baseUrl;
    public int timeoutSeconds;
    public int retryCount;
    public ResponseParser parser;

    public ApiClientBuilder(Context context) {
        this.context = context;
    }

    public ApiClientBuilder(ApiClientBuilder other) {
        this.context = other.context;
        this.baseUrl = other.baseUrl;
        this.timeoutSeconds = other.timeoutSeconds;
        this.retryCount = other.retryCount;
        this.parser = other.parser;
    }

    /** Parse's own configuration with these settings. */
    Parse.Configuration toConfiguration() {
        Parse.Configuration.Builder builder = new Parse.Configuration.Builder(context)
                .server(baseUrl)
                .maxRetries(retryCount);
        if (parser != null) {
            builder.clientBuilder(parser.newClientBuilder()
                    .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .writeTimeout(timeoutSeconds, TimeUnit.SECONDS));
        }
        return builder.build();
    }
}
