/*
 * Loads one media source, chosen by index, on a loader thread. The first load() opens the source,
 * posts a status notice to a handler, wraps the source in a SourceInput, and creates and
 * initializes the extractor. Each call then reads until the extractor returns -1 or the load is
 * canceled. Seek requests that other threads leave in seekPositionUs and pendingSeekUs are applied
 * between reads. The source is closed in finally only once it reports done, so a canceled or
 * failed load keeps its source and extractor, and the next load() resumes with them.
 */
package unnamed;

import android.os.Handler;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.ContentDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.RawResourceDataSource;
import androidx.media3.datasource.UdpDataSource;

import ar.zalvilin.core.domain2.SmbDataSource;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class MediaLoader implements IoRunnable {
    /**
     * This field updater gives an atomic getAndSet on the volatile pendingSeekUs field without a
     * separate AtomicLong object.
     */
    private static final AtomicLongFieldUpdater<MediaLoader> PENDING_SEEK_UPDATER =
            AtomicLongFieldUpdater.newUpdater(MediaLoader.class, "pendingSeekUs");
    public final int index;
    public final SessionHolder sessionHolder;
    public final Dispatcher dispatcher;
    public final TaggedHolder callback;
    public final Handler handler;
    public volatile boolean loadCanceled;
    public final SourceFactory sourceFactory;
    public SourceInput dataSpec;
    public DataSourceHandle dataSource;
    public StreamExtractor extractor;
    /**
     * -9223372036854775807L means no seek is pending, as the comparison in load() shows.
     */
    public volatile long pendingSeekUs;
    /**
     * This is read right after a pending value is taken and is passed along with it to the
     * extractor's seek.
     */
    public volatile long seekPositionUs;

    public MediaLoader(int index, SessionHolder sessionHolder, Dispatcher dispatcher, TaggedHolder callback, SourceFactory sourceFactory) {
        this.index = index;
        this.sessionHolder = sessionHolder;
        this.dispatcher = dispatcher;
        this.callback = callback;
        this.handler = Defaults4.createHandler((Handler.Callback) null);
        this.sourceFactory = sourceFactory;
        // Starts with no seek pending.
        this.pendingSeekUs = -9223372036854775807L;
    }

    @Override
    public final void cancelLoad() {
        // This only raises the flag. The read loop checks it before each read, so a read already
        // running still finishes.
        this.loadCanceled = true;
    }

    @Override
    public final void load() throws ParserException, AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, SmbDataSource.SmbDataSourceException {
        // Clears a cancel that arrived before this call, so an earlier cancel does not stop a new
        // load.
        if (this.loadCanceled) {
            this.loadCanceled = false;
        }
        try {
            // Only opens when there is no source, that is on the first call or after a finished
            // source was closed in finally.
            if (this.dataSource == null) {
                DataSourceHandle source = this.sourceFactory.open(this.index);
                this.dataSource = source;
                this.handler.post(new StatusNotifier(this, source.getUrl(), this.dataSource, 15));
                this.dataSpec = new SourceInput(Objects.requireNonNull(this.dataSource), 0L, -1L);
                this.extractor = new StreamExtractor(this.sessionHolder.source, this.index);
                this.extractor.init(this.callback);
            }
            while (!this.loadCanceled) {
                // Seeks are applied between reads on this thread, while another thread sets
                // seekPositionUs and pendingSeekUs. The sentinel is swapped in atomically before
                // seeking, so each request is applied once.
                long pending = PENDING_SEEK_UPDATER.getAndSet(this, -9223372036854775807L);
                if (pending != -9223372036854775807L) {
                    this.extractor.seek(this.seekPositionUs, pending);
                }
                StreamExtractor extractor2 = this.extractor;
                SourceInput dataSpec2 = this.dataSpec;
                // Each read gets a fresh LastSeenTracker. A return of -1 ends the loop.
                if (extractor2.read(dataSpec2, new LastSeenTracker(0)) == -1) {
                    break;
                }
            }
            this.loadCanceled = false;
        } finally {
            // Exceptions from the loop still pass through here. A source that is not done stays
            // open for the next load().
            if (this.dataSource != null && this.dataSource.isDone()) {
                BooleanUtils.closeQuietly(this.dataSource);
                this.dataSource = null;
            }
        }
    }
}
