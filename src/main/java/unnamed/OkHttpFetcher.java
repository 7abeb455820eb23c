/*
 * Fetches a URL's body as an InputStream for an image-loading pipeline. schedule builds a request
 * from the GlideUrl's headers, enqueues it on the HttpClient and stores the callback, so it must
 * run before any result arrives. onResponse either wraps a successful body in a length-aware
 * ContentStream for the callback or reports an HttpException carrying the status code and message.
 * onFailure passes the IOException on. cancel aborts the enqueued Job, and stop closes the stream
 * and the body and then drops the callback.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.load.HttpException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

public final class OkHttpFetcher implements TaskHandle, FetchCallback {
    public final HttpClient client;

    public final GlideUrl glideUrl;
    public ContentStream stream;
    public StreamBody responseBody;
    public ResultCallback5 callback;
    /**
     * Marked volatile so that a cancel call on another thread sees the Job assigned in schedule.
     */
    public volatile Job call;

    public OkHttpFetcher(HttpClient httpClient, GlideUrl url) {
        client = httpClient;
        glideUrl = url;
    }

    @Override
    public final Class getTargetClass() {
        return InputStream.class;
    }

    @Override
    public final void schedule(Priority2 priority2, ResultCallback5 callback2) {
        ContextPopupMenu builder = new ContextPopupMenu(7);
        builder.addAll(glideUrl.getHeaders());
        // Entries from glideUrl.headers are put after the addAll call, so they are applied after
        // the headers returned by getHeaders().
        for (Map.Entry entry : (Set<Map.Entry>) glideUrl.headers.getHeaders().entrySet()) {
            ((HeadersBuilder) builder.headers).put((String) entry.getKey(), (String) entry.getValue());
        }
        RequestStatus request = new RequestStatus(builder);
        callback = callback2;
        call = new Job(client, request);
        call.enqueue(this);
    }

    @Override
    public final void onResponse(FileSource response) {
        // Stored before the success check so that stop can close the body even after an error
        // response.
        responseBody = response.body;
        if (response.success) {
            GeneralUtils.checkNotNullWithMessage(responseBody, "Argument must not be null");
            long length = responseBody.contentLength();
            InputStream inputStream = responseBody.source().inputStream();
            stream = new ContentStream(inputStream, length);
            callback.onSuccess(stream);
            return;
        }
        callback.onError(new HttpException(response.code, null, response.message));
    }

    @Override
    public final void onFailure(IOException e) {
        Log.isLoggable("OkHttpFetcher", 3);
        callback.onError(e);
    }

    @Override
    public final void cancel() {
        Job call2 = call;
        if (call2 != null) {
            call2.cancel();
        }
    }

    @Override
    public final void stop() {
        try {
            // Close errors are swallowed here so that the response body below is still closed.
            InputStream inputStream = stream;
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException unused) {
        }
        StreamBody responseBody2 = responseBody;
        if (responseBody2 != null) {
            responseBody2.close();
        }
        callback = null;
    }

    @Override
    public final int getStatus() {
        return 2;
    }
}
