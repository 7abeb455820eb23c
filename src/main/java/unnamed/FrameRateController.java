/*
 * Tracks a video's frame rate and hands it to the output Surface through SurfaceFrameRateHelper on
 * API 30 and later. updateFrameRate derives a rate from the mean frame duration in timingState and
 * keeps it only when the change is large enough. setFrameRate scales the stored rate by
 * playbackRate, and clearFrameRate sends 0. Both sending methods do nothing without a valid
 * surface or when compatibility is Integer.MIN_VALUE, and appliedFrameRate holds the last value
 * sent so that repeats are skipped.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.Surface;

public final class FrameRateController {
    public float appliedFrameRate;
    public final Context context;
    public DisplayHelper displayHelper;
    public long firstFrameTimeNs;
    public float frameRate;
    public boolean isFrameRateSet;
    public long minFrameIntervalNs;
    public long pendingFrameTimeNs;
    public long pendingFrameIndex;
    public long frameTimeOffsetNs;
    public Surface surface;
    public final LruEntry timingState;
    public long consecutiveFrames = 0;
    public float defaultFrameRate = -1.0f;
    public float playbackRate = 1.0f;
    public int compatibility = 0;
    public long lastReleaseTimeNs;
    public long lastIntervalNs;
    public long frameCounter = 0;

    public FrameRateController(Context context) {
        this.context = context;
        LruEntry lruEntry = new LruEntry();
        lruEntry.right = new SampleWindow();
        lruEntry.left = new SampleWindow();
        lruEntry.timestamp = -9223372036854775807L;
        this.timingState = lruEntry;
    }

    public final void reset() {
        this.firstFrameTimeNs = 0L;
        this.lastIntervalNs = -1L;
        this.lastReleaseTimeNs = -1L;
        this.frameCounter = 0L;
        this.consecutiveFrames = 0L;
    }

    public final void updateFrameRate() {
        float f = this.defaultFrameRate;
        if (Build.VERSION.SDK_INT >= 30 && this.surface != null) {
            LruEntry lruEntry = this.timingState;
            if (lruEntry.right.isReady()) {
                if (lruEntry.right.isReady()) {
                    SampleWindow sampleWindow = lruEntry.right;
                    // For example 30 samples totalling 1,001,000,000 ns give a mean of 33,366,666
                    // ns, about 29.97 fps; a zero count would divide 1e9 by 0 and give Infinity.
                    long j = sampleWindow.sampleCount;
                    // Frames per second from the mean frame duration in nanoseconds.
                    f = (float) (1.0E9d / (j != 0 ? sampleWindow.totalDurationNs / j : 0L));
                } else {
                    f = -1.0f;
                }
            }
            float f2 = this.frameRate;
            if (f != f2) {
                if (f != -1.0f && f2 != -1.0f) {
                    // Once five seconds of frames have been measured, smaller changes are applied too.
                    float f3 = 1.0f;
                    if (lruEntry.right.isReady() && (lruEntry.right.isReady() ? lruEntry.right.totalDurationNs : -9223372036854775807L) >= 5000000000L) {
                        f3 = 0.1f;
                    }
                    // Example: a move from 30 to 29.97 differs by 0.03, so it is ignored under
                    // both thresholds, while a move from 30 to 25 passes either way.
                    if (!(Math.abs(f - this.frameRate) >= f3)) {
                        return;
                    }
                } else if (f == -1.0f && lruEntry.priority < 30) {
                    return;
                }
                this.frameRate = f;
                // Passing false lets setFrameRate skip the surface call when the scaled value
                // equals the one last sent.
                setFrameRate(false);
            }
        }
    }

    public final void clearFrameRate() {
        if (Build.VERSION.SDK_INT < 30) {
            return;
        }
        Surface surface = this.surface;
        if (surface == null || this.compatibility == Integer.MIN_VALUE || this.appliedFrameRate == 0.0f) {
            return;
        }
        if (!surface.isValid()) {
            return;
        }
        // Reset before sending so that a later setFrameRate sees a change and sends the rate
        // again.
        this.appliedFrameRate = 0.0f;
        Surface surface2 = this.surface;
        SurfaceFrameRateHelper.setFrameRate(surface2, 0.0f);
    }

    public final void setFrameRate(boolean z) {
        float f;
        if (Build.VERSION.SDK_INT < 30) {
            return;
        }
        Surface surface = this.surface;
        if (surface == null || this.compatibility == Integer.MIN_VALUE) {
            return;
        }
        if (!surface.isValid()) {
            return;
        }
        if (this.isFrameRateSet) {
            float f2 = this.frameRate;
            // An unknown rate (-1) is sent as 0; otherwise it is scaled, e.g. 30 fps at
            // playbackRate 2 sends 60.
            f = f2 != -1.0f ? f2 * this.playbackRate : 0.0f;
        } else {
            f = 0.0f;
        }
        // z forces a resend even when the value matches appliedFrameRate.
        if (z || this.appliedFrameRate != f) {
            this.appliedFrameRate = f;
            Surface surface2 = this.surface;
            SurfaceFrameRateHelper.setFrameRate(surface2, f);
        }
    }
}
