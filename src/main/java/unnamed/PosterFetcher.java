/*
 * Turns a poster lookup by id into an image load. schedule first resolves an image URL for movieId
 * by blocking on a coroutine. It then builds a URI load through uriLoaderFactory and hands the
 * caller's callback to the resulting fetcher, which it keeps in delegate. Kind 0 looks up a movie
 * poster and any other kind a series poster; apart from the task argument and the error text, both
 * branches behave the same. cancel, stop and getStatus forward to delegate once it exists, and the
 * volatile cancelled flag lets cancel from another thread halt schedule between its steps.
 */
package unnamed;

import android.net.Uri;

import java.io.InputStream;
import java.util.NoSuchElementException;

public final class PosterFetcher implements TaskHandle {

    public final int kind;
    /**
     * Null until schedule has built the inner fetcher. It is volatile so that cancel, stop and
     * getStatus on another thread see it once it is published.
     */
    public volatile TaskHandle delegate;
    public final DataFetcherFactory uriLoaderFactory;
    public final long movieId;
    public final int height;
    public final LoadOptions options;
    public final int width;
    /**
     * Read by schedule before the lookup, after it, and before forwarding, so a cancel at any of
     * those points makes schedule return without calling the callback.
     */
    public volatile boolean cancelled;

    public PosterFetcher(long id, DataFetcherFactory uriLoaderFactory, int width, int height, LoadOptions modelLoadData, int kind) {
        this.kind = kind;
        this.movieId = id;
        this.uriLoaderFactory = uriLoaderFactory;
        this.width = width;
        this.height = height;
        this.options = modelLoadData;
    }

    @Override // unnamed.TaskHandle
    public void cancel() {
        switch (this.kind) {
            case 0:
                // The flag is set before delegate is read, so if schedule publishes a delegate
                // afterwards, its own cancelled check still stops it from starting.
                this.cancelled = true;
                TaskHandle current = this.delegate;
                if (current != null) {
                    current.cancel();
                    return;
                }
                return;
            default:
                this.cancelled = true;
                TaskHandle current2 = this.delegate;
                if (current2 != null) {
                    current2.cancel();
                    return;
                }
                return;
        }
    }

    @Override // unnamed.TaskHandle
    public Class getTargetClass() {
        switch (this.kind) {
            case 0:
                return InputStream.class;
            default:
                return InputStream.class;
        }
    }

    @Override // unnamed.TaskHandle
    public void schedule(Priority2 priority, ResultCallback5 resultCallback) {
        switch (this.kind) {
            case 0:
                if (!this.cancelled) {
                    // The task receives this fetcher, which lets the lookup reach its fields; its
                    // third argument is what differs from the task built in the series branch.
                    DownloadTask posterLoader$loadData$1 = new DownloadTask( this, null, 22);
                    // runBlocking returns the looked-up URL itself, so schedule does not go on until
                    // the lookup has finished.
                    String posterUrl = (String) CoroutineLauncher.runBlocking(DispatcherHolder.dispatcher, posterLoader$loadData$1);
                    // Checked again because cancel may have run while the blocking lookup was in
                    // progress.
                    if (!this.cancelled) {
                        // A null or empty URL is reported as a NoSuchElementException that carries
                        // movieId, rather than being parsed.
                        if (posterUrl != null && posterUrl.length() != 0) {
                            Uri uri = Uri.parse(posterUrl);
                            int targetHeight = this.height;
                            LoadOptions modelLoadData = this.options;
                            // The stored width, height and options pass unchanged to the URI
                            // loader, so the inner load targets the same size.
                            LoadData loadData = this.uriLoaderFactory.buildLoadData(uri, this.width, targetHeight, modelLoadData);
                            if (loadData == null) {
                                resultCallback.onError(new IllegalStateException("Failed to create load data for URI: " + uri));
                                return;
                            }
                            TaskHandle handle = loadData.fetcher;
                            // Stored before the cancelled check so that a concurrent cancel can
                            // reach and cancel the inner fetcher.
                            this.delegate = handle;
                            // If the factory supplied no fetcher, or cancel ran in the meantime,
                            // the method returns without ever calling the callback.
                            if (handle != null && !this.cancelled) {
                                handle.schedule(priority, resultCallback);
                                return;
                            }
                            return;
                        }
                        resultCallback.onError(new NoSuchElementException(ArrayCapacities.buildMessage(this.movieId, "No poster URL found for movie, id: ")));
                        return;
                    }
                    return;
                }
                return;
            default:
                if (!this.cancelled) {
                    DownloadTask downloadTask = new DownloadTask( this, null, 7);
                    String thumbnailUrl = (String) CoroutineLauncher.runBlocking(DispatcherHolder.dispatcher, downloadTask);
                    if (!this.cancelled) {
                        if (thumbnailUrl != null && thumbnailUrl.length() != 0) {
                            Uri uri2 = Uri.parse(thumbnailUrl);
                            int targetHeight2 = this.height;
                            LoadOptions modelLoadData2 = this.options;
                            LoadData loadData2 = this.uriLoaderFactory.buildLoadData(uri2, this.width, targetHeight2, modelLoadData2);
                            if (loadData2 == null) {
                                resultCallback.onError(new IllegalStateException("Failed to create load data for URI: " + uri2));
                                return;
                            }
                            TaskHandle handle2 = loadData2.fetcher;
                            this.delegate = handle2;
                            if (handle2 != null && !this.cancelled) {
                                handle2.schedule(priority, resultCallback);
                                return;
                            }
                            return;
                        }
                        // The id placed in the series message still comes from movieId, the only
                        // id field.
                        resultCallback.onError(new NoSuchElementException(ArrayCapacities.buildMessage(this.movieId, "No poster URL found for series, id: ")));
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // unnamed.TaskHandle
    public void stop() {
        switch (this.kind) {
            case 0:
                TaskHandle current = this.delegate;
                if (current != null) {
                    current.stop();
                    return;
                }
                return;
            default:
                TaskHandle current2 = this.delegate;
                if (current2 != null) {
                    current2.stop();
                    return;
                }
                return;
        }
    }

    @Override // unnamed.TaskHandle
    public int getStatus() {
        switch (this.kind) {
            case 0:
                TaskHandle current = this.delegate;
                if (current != null) {
                    int status = current.getStatus();
                    if (status != 0) {
                        return status;
                    }
                }
                // With no delegate, or when the delegate reports 0, the fixed status 2 is
                // returned; any other delegate status passes through, so 1 stays 1.
                return 2;
            default:
                TaskHandle current2 = this.delegate;
                if (current2 != null) {
                    int status2 = current2.getStatus();
                    if (status2 != 0) {
                        return status2;
                    }
                }
                return 2;
        }
    }
}
