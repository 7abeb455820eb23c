package ar.zalvilin.core.data.network.parse;

import okhttp3.OkHttpClient;

/**
 * The HTTP side of the back-end client, set on ApiClientBuilder.parser by
 * StartupTasks.configureApiClient. Reading: it fills the one object slot of Parse's
 * Configuration.Builder, its OkHttp client builder; Parse's REST client is made from it and Parse
 * itself reads the answers, so this class adds no parsing of its own.
 */
public final class ResponseParser {

    /** A fresh OkHttp client builder for the Parse client to build its HTTP client from. */
    public OkHttpClient.Builder newClientBuilder() {
        return new OkHttpClient.Builder();
    }
}
