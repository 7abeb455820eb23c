package unnamed;

import androidx.media3.exoplayer.upstream.Loader;

import java.io.IOException;

/**
 * Hears the loads of a streaming manifest end: loaded, cancelled, failed (and says whether to
 * retry), or started again after retries.
 */
public interface ManifestListener {
    void onManifestLoaded(IoRunnable loadable, long elapsedRealtimeMs, long loadDurationMs);

    void onLoadStarted(IoRunnable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean retrying);

    Loader.LoadErrorAction onLoadError(IoRunnable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);

    void onLoadCancledDash(IoRunnable loadable, long elapsedRealtimeMs, long loadDurationMs, int retryCount);
}
