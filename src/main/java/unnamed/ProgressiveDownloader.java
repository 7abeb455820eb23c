/*
 * Downloads a URI in repeated open, extract and close passes, resuming each pass from the position
 * held in tracker. execute only sets the cancelled flag, which executeChecked polls between steps.
 * Each pass builds a request from tracker's position and the last ETag, then opens the counting
 * source and publishes response metadata to the shared ScheduledTask. It then hands the stream to
 * the sink and reads through the extractor while the gate monitor is open. The finally block saves
 * progress and closes the source, so a new pass starts where the last one ended.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Wraps a {@link ScheduledTask} to provide a {@link IoRunnable} implementation that downloads the data
 * for the task.
 */
public final class ProgressiveDownloader implements IoRunnable {

    public final ScheduledTask scheduledTask;
    public final Uri uri;
    public final CountingSource dataSource;
    public final ExtractorHolder sink;
    public final ScheduledTask readBuffer;
    public final Marker3 gate;

    public RequestSpec dataSpec;
    public long seekPosition;
    public boolean needsSeek;

    public Listener2 pendingRequest;

    public final LastSeenTracker tracker;

    /**
     * Volatile so that a write from execute on another thread is seen by the polling loops in
     * executeChecked.
     */
    public volatile boolean cancelled;
    public boolean flag;

    public ProgressiveDownloader(ScheduledTask scheduledTask,
                                 Uri uri,
                                 DataSource2 upstream,
                                 ExtractorHolder sink,
                                 ScheduledTask readBuffer,
                                 Marker3 gate) {
        this.scheduledTask = scheduledTask;
        this.uri = uri;
        dataSource =
                new CountingSource(
                        upstream
                );
        this.sink = sink;
        this.readBuffer = readBuffer;
        this.gate = gate;

        tracker = new LastSeenTracker(0);
        // Makes the first pass seek the extractor to its start position and seekPosition once.
        needsSeek = true;

        InstanceCounter.nextId.getAndIncrement();

        // Initial request from offset 0 with no ETag; executeChecked replaces it on every pass.
        dataSpec = createRequest(0L, null);
    }

    /**
     * Builds a request that starts at startPosition with an open-ended length of -1. A strong ETag
     * is sent as If-Range, so under HTTP range rules the server returns only the remainder if the
     * resource is unchanged. A weak tag such as W/"x" is skipped, and the base headers are used
     * alone.
     */
    public final RequestSpec createRequest(long startPosition, String useEtag) {
        Map headers = ScheduledTask.EMPTY_HEADERS;

        // Weak ETags cannot be used for range requests
        if (useEtag != null && !useEtag.startsWith("W/")) {
            MapBuilder builder = MapFactory.builder();
            builder.putAll(headers.entrySet());
            builder.put("If-Range", useEtag);
            headers = builder.build(false);
        }

        Map emptyHeaders = Collections.EMPTY_MAP;
        Uri uri = this.uri;
        Checks.checkNotNull(uri, "The uri must be set.");

        return new RequestSpec(
                uri,
                1,
                null,
                headers,
                startPosition,
                -1L,
                null,
                6
        );
    }

    @Override
    public final void execute() {
        // Only requests cancellation; the download loop notices it at its next check and stops.
        cancelled = true;
    }

    @Override
    public final void executeChecked() throws IOException {
        int result = 0;
        String useEtag = null;

        while (result == 0 && !cancelled) {
            try {
                long startPosition = tracker.lastTimestamp;
                RequestSpec request = dataSpec = createRequest(startPosition, useEtag);

                long contentLength = dataSource.open(request);
                if (cancelled) return;

                List etags = (List) dataSource.upstream.getResponseHeaders().get("ETag");
                // The first ETag is kept for the next pass's If-Range header, or cleared when the
                // response has none.
                useEtag = etags != null && !etags.isEmpty() ? (String) etags.get(0) : null;

                if (contentLength != -1L) {
                    // Converts the remaining length into an absolute end offset; for example, 500
                    // bytes from position 1000 gives 1500. A length of -1 is left as is.
                    contentLength += startPosition;
                    ScheduledTask task = scheduledTask;
                    task.mainHandler.post(new TaskRunnable(task, 0));
                }

                scheduledTask.metadata =
                        ResponseMetadata.fromHeaders(
                                dataSource.upstream.getResponseHeaders()
                        );

                DataSource2 effective;

                ResponseMetadata metadata = scheduledTask.metadata;
                int cacheVersion;
                // A cache version other than -1 wraps the source in a RetryingSource and opens a
                // second request on the task. Otherwise the counting source is passed straight to
                // the sink.
                if (metadata != null && (cacheVersion = metadata.cacheVersion) != -1) {
                    effective = new RetryingSource(
                            dataSource,
                            cacheVersion,
                            this
                    );

                    pendingRequest = scheduledTask.openSource(new OpenOptions(0, true));
                    pendingRequest.attach(ScheduledTask.onRetry);
                } else {
                    effective = dataSource;
                }

                sink.open(
                        effective,
                        uri,
                        dataSource.upstream.getResponseHeaders(),
                        startPosition,
                        contentLength,
                        readBuffer
                );

                if (scheduledTask.metadata != null) {
                    StreamExtractor ts = (StreamExtractor) sink.extractor;
                    if (ts != null) {
                        StreamExtractor extractor = ts.extractor();
                        if (extractor instanceof InnerExtractor) {
                            ((InnerExtractor) extractor).flagged = true;
                        }
                    }
                }

                // Runs only on the first pass that gets this far; later resumed passes skip the
                // seek.
                if (needsSeek) {
                    StreamExtractor extractor = (StreamExtractor) sink.extractor;
                    extractor.seek(startPosition, seekPosition);
                    needsSeek = false;
                }

                while (result == 0 && !cancelled) {
                    try {
                        Marker3 gate = this.gate;
                        synchronized (gate) {
                            // Blocks while the gate is closed and re-checks after each wakeup. An
                            // interruption is rethrown as InterruptedIOException, so the caller
                            // sees an IO failure.
                            while (!gate.isOpen) {
                                gate.wait();
                            }
                        }
                    } catch (InterruptedException e) {
                        throw new InterruptedIOException();
                    }

                    StreamExtractor extractor = (StreamExtractor) sink.extractor;
                    StreamInput input = (StreamInput) sink.input;
                    // Result 0 keeps reading; any other result ends this pass. Tracker is passed
                    // to the extractor, and its lastTimestamp becomes the next pass's start.
                    result = extractor.read(input, tracker);

                    long pos = sink.position();
                    // Once the sink passes durationMs beyond this pass's start, the gate closes
                    // and the task's stop runnable is posted to the main thread. Moving
                    // startPosition makes the next check count from here; for example, with start
                    // 0 and durationMs 5000, position 5001 trips it.
                    if (pos > scheduledTask.durationMs + startPosition) {
                        gate.close();
                        ScheduledTask task = scheduledTask;
                        task.mainHandler.post(task.stopRunnable);
                        startPosition = pos;
                    }
                }
            } finally {
                // Result 1 is turned back to 0, so the outer loop makes a fresh request from
                // tracker. Otherwise, when the sink knows its position, that position is saved to
                // tracker for the next request.
                if (result == 1) {
                    result = 0;
                } else if (sink.position() != -1L) {
                    tracker.lastTimestamp = sink.position();
                }

                // The source is closed on every exit from a pass, including exceptions and the
                // early return on cancellation.
                IoUtils.closeQuietly(dataSource);
            }
        }
    }
}
