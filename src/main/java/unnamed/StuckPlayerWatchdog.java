/*
 * Watches a ready player for lack of progress. Each check takes a snapshot of the current period
 * uid, period index, window index and position, and compares it with the last one. A changed
 * snapshot is stored, the timer restarts, and message 2 is queued on the router's handler
 * timeoutMs later. A snapshot unchanged for at least timeoutMs is reported as an
 * ExoPlaybackException through the owner's onPlayerError. A player that is not ready ends
 * tracking.
 */
package unnamed;

import android.os.SystemClock;

import androidx.media3.common.util.StuckPlayerException;
import androidx.media3.exoplayer.ExoPlaybackException;

import java.util.Objects;

public final class StuckPlayerWatchdog {

    public final PlayerHolder player;
    public final int timeoutMs;

    /**
     * While false, the next ready check always stores a fresh snapshot instead of comparing.
     */
    public boolean isTracking;
    public Object lastValue;
    public long lastCheckTimeMs;
    public int lastPeriodIndex;
    public int lastWindowIndex;
    public long lastPosition;

    public StuckPlayerWatchdog(PlayerHolder player, int timeoutMs) {
        this.player = player;
        this.timeoutMs = timeoutMs;
    }

    // Reports a playback error when the player keeps the same state for at least the timeout.
    public final void checkForStuckPlayer() {
        final PlayerHolder playerHolder = player;
        final MessageRouter messageRouter = (MessageRouter) playerHolder.messageRouter;
        final PlayerBridge playerBridge = (PlayerBridge) playerHolder.playerBridge;
        if (!playerBridge.isReady()) {
            if (isTracking) {
                messageRouter.sendMessage(2);
            }

            // Clearing this means a player that becomes ready again starts a new timing window,
            // not a comparison with the stale snapshot.
            isTracking = false;
            return;
        }

        final Timeline2 timeline = playerBridge.getTimeline();
        final Object value;
        // An empty timeline has no period uid, so null stands in for it, and Objects.equals treats
        // two empty readings as equal.
        if (timeline.isEmpty()) {
            value = null;
        } else {
            final int index = playerBridge.getCurrentPeriodIndexForUid();
            value = timeline.getUidOfPeriod(index);
        }

        final int periodIndex = playerBridge.getCurrentPeriodIndex();
        final int windowIndex = playerBridge.getCurrentWindowIndex();

        long position = playerBridge.getCurrentPosition();
        // When there is a uid but the period index is -1, the period's duration, converted by
        // usToMs, is subtracted from the position before it is compared.
        if (value != null && periodIndex == -1) {
            final TimelinePeriod period = timeline.getPeriodByUid(value, (TimelinePeriod) playerHolder.lastPeriod);
            final long duration = period.durationUs;
            position -= Defaults4.usToMs(duration);
        }

        // The getClass call only checks the clock for null. Time comes from elapsedRealtime, which
        // keeps counting through deep sleep and ignores wall-clock changes.
        playerHolder.clock.getClass();
        final long now = SystemClock.elapsedRealtime();
        final boolean tracking = isTracking;
        final int timeoutMs = this.timeoutMs;

        if (tracking
                && Objects.equals(value, lastValue)
                && periodIndex == lastPeriodIndex
                && windowIndex == lastWindowIndex
                && position == lastPosition) {

            // With >=, a check exactly timeoutMs after the snapshot already reports. The snapshot
            // is not reset here, so each later unchanged check reports again.
            if (now - lastCheckTimeMs >= timeoutMs) {
                final StuckPlayerException stuckException =
                        new StuckPlayerException(2, timeoutMs);
                VideoSurfaceCallbacks callbacks = (VideoSurfaceCallbacks) playerHolder.callbacks;
                final ErrorStepCallback playerImpl = callbacks.owner;
                final ExoPlaybackException playbackException =
                        new ExoPlaybackException(2, stuckException, 1003);
                playerImpl.onPlayerError(playbackException);
            }
        } else {
            // Reached on the first ready check or when any of the four values changed. The window
            // restarts from now.
            isTracking = true;
            lastCheckTimeMs = now;
            lastValue = value;
            lastPeriodIndex = periodIndex;
            lastWindowIndex = windowIndex;
            lastPosition = position;
            messageRouter.sendMessage(2);
            messageRouter.handler.sendEmptyMessageDelayed(2, timeoutMs);
        }
    }
}
