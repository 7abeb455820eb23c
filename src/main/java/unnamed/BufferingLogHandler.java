/*
 * Forwards log events to a delegate handler once one is set, and until then holds them in a static
 * queue shared by every instance, capped near 20 entries. Once a delegate exists,
 * drainPendingRecords replays each held record through the handler that queued it. Device flags
 * are read from Build once, when the class loads.
 */
package unnamed;

import android.os.Build;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public final class BufferingLogHandler extends AbstractSettingsHost {
    public static final boolean isRobolectric;
    public static final boolean isEmulator;
    public static final boolean isDebuggable;
    public static final AtomicReference<BufferingLogHandler> sharedRef;
    public static final AtomicLong queueSize;
    public static final ConcurrentLinkedQueue<DataPair> pendingRecords;
    /**
     * Volatile so that a delegate set on one thread is seen by logging threads; null means events
     * are buffered.
     */
    public volatile AbstractSettingsHost delegate;

    @Override
    public final boolean isLoggable(Level level) {
        // With no delegate, every level passes, so nothing is filtered out before buffering.
        return this.delegate == null || this.delegate.isLoggable(level);
    }

    @Override
    public final void processRequest(LogEvent event) {
        if (this.delegate != null) {
            this.delegate.processRequest(event);
            return;
        }
        // Keep at most 20 buffered records; the oldest is dropped first.
        if (queueSize.incrementAndGet() > 20L) {
            // The counter is raised first and lowered only if a record was actually removed. With
            // 20 queued, the 21st raises it to 21, drops the oldest back to 20, then is queued.
            if (pendingRecords.poll() != null) {
                queueSize.getAndDecrement();
            }
        }
        pendingRecords.offer(new DataPair(this, event));
        // Checked again after queuing so that a delegate set during this call still gets the new
        // record replayed.
        if (this.delegate != null) {
            drainPendingRecords();
        }
    }

    @Override
    public final void onRuntimeFailure(RuntimeException exception, LogEvent event) {
        if (this.delegate != null) {
            this.delegate.onRuntimeFailure(exception, event);
        }
    }

    public BufferingLogHandler(Object mainLogger) {
        super(mainLogger);
    }

    // Replays buffered records through their handlers once a delegate is available.
    public static void drainPendingRecords() {
        DataPair pendingRecord;
        // The pass is bounded by the size at entry, so records queued again by a handler that
        // still lacks a delegate are not replayed in the same pass.
        int remaining = pendingRecords.size();
        while (remaining-- > 0 && (pendingRecord = pendingRecords.poll()) != null) {
            queueSize.getAndDecrement();
            BufferingLogHandler target = pendingRecord.left;
            LogEvent event = pendingRecord.right;
            MetadataMap metadata = event.metadata;
            // Records whose metadata sets DEBUG_MODE to true are replayed at any level; the rest
            // only if the target accepts the level.
            if (metadata != null && Boolean.TRUE.equals(metadata.get(SettingKey.DEBUG_MODE)) || target.isLoggable(event.level)) {
                target.processRequest(event);
            }
        }
    }

    static {
        String fingerprint = Build.FINGERPRINT;
        // A null fingerprint is also counted as Robolectric.
        isRobolectric = fingerprint == null || "robolectric".equals(fingerprint);
        String hardware = Build.HARDWARE;
        isEmulator = "goldfish".equals(hardware) || "ranchu".equals(hardware);
        String type = Build.TYPE;
        isDebuggable = "eng".equals(type) || "userdebug".equals(type);
        sharedRef = new AtomicReference<>();
        queueSize = new AtomicLong();
        pendingRecords = new ConcurrentLinkedQueue<>();
    }
}
