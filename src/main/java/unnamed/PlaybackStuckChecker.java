/*
 * Detects a player that is still playing at or past the end of its current item without moving on,
 * and reports that as a playback error once the state has lasted thresholdMs. When check finds
 * playback short of the end, it only queues handler message 3 with a delay derived from the
 * remaining time. Past the end, it records the current period uid, window index and period index
 * with a start time. A later check that finds the same three values after thresholdMs calls
 * onPlaybackError, and any change starts a new interval.
 */
package unnamed;

import android.os.SystemClock;

import androidx.media3.common.util.StuckPlayerException;
import androidx.media3.exoplayer.ExoPlaybackException;

import java.util.Objects;

public final class PlaybackStuckChecker {
    public final PlayerHolder playerHolder;
    public final int thresholdMs;
    public boolean isChecking;
    /**
     * elapsedRealtime at which the current stuck interval began; it is only meaningful while
     * isChecking is true.
     */
    public long stuckSince;
    /**
     * lastValue, lastIndex and lastPeriodIndex record where playback was when the interval began,
     * and a check that sees any of them differ starts a new interval.
     */
    public Object lastValue;
    public int lastIndex;
    public int lastPeriodIndex;

    public PlaybackStuckChecker(PlayerHolder playerHolder, int i) {
        this.playerHolder = playerHolder;
        this.thresholdMs = i;
    }

    public final void check() {
        PlayerHolder playerHolder = this.playerHolder;
        TimelinePeriod period = (TimelinePeriod) playerHolder.period;
        StuckHandler stuckHandler = (StuckHandler) playerHolder.handlerHolder;
        PlayerBridge playerBridge = (PlayerBridge) playerHolder.player;
        Timeline2 currentTimeline = playerBridge.getCurrentTimeline();
        // An empty timeline yields a null uid, which leads to the window-duration branch below.
        Object uidOfPeriod = currentTimeline.isEmpty() ? null : currentTimeline.getUidOfPeriod(playerBridge.getCurrentPeriodIndex());
        int currentWindowIndex = playerBridge.getCurrentWindowIndex();
        int periodIndex = playerBridge.getPeriodIndex();
        long position = playerBridge.getPositionMs();
        long durationMs;
        // The period branch runs only with a uid and a window index of -1. It makes position
        // relative to the period by subtracting the period's offset in the window and uses the
        // period's own duration. Otherwise the window duration is used when a window index exists,
        // and -9223372036854775807 (unknown) when it does not.
        if (uidOfPeriod == null || currentWindowIndex != -1) {
            durationMs = currentWindowIndex != -1 ? playerBridge.getDurationMs() : -9223372036854775807L;
        } else {
            currentTimeline.getPeriodByUid(uidOfPeriod, period);
            position -= Defaults4.usToMs(period.positionInWindowUs);
            durationMs = Defaults4.usToMs(period.durationUs);
        }
        boolean isPlaying = playerBridge.isPlaying();
        // The player is not stuck when paused, when the duration is unknown, or while the position
        // is short of the duration; for example, position 8000 with duration 10000 stays in this
        // branch.
        if (!isPlaying || durationMs == -9223372036854775807L || position < durationMs) {
            stuckHandler.removeMessage(3);
            if (isPlaying && durationMs != -9223372036854775807L) {
                playerBridge.prepareRetry();
                // The delay is ceil((durationMs - position) / stepMs); for example, 2000 remaining
                // with stepMs 1000 gives 2.
                stuckHandler.handler.sendEmptyMessageDelayed(3, (int) Math.ceil((durationMs - position) / playerBridge.config.timing.stepMs));
            }
            // Leaving the stuck state clears isChecking, so the next stuck observation starts a
            // fresh interval.
            this.isChecking = false;
            return;
        }
        ((PlayerClock) playerHolder.clock).getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Objects.equals lets two null uids match; the same uid, window and period index as at the
        // interval's start means playback has not moved on.
        if (this.isChecking && Objects.equals(uidOfPeriod, this.lastValue) && currentWindowIndex == this.lastIndex && periodIndex == this.lastPeriodIndex) {
            // With thresholdMs 3000 and stuckSince 10000, a check at 12000 returns quietly and one
            // at 13000 reports the error.
            if (elapsedRealtime - this.stuckSince >= this.thresholdMs) {
                VideoSurfaceCallbacks videoSurfaceCallbacks = (VideoSurfaceCallbacks) playerHolder.callbacks;
                int i = this.thresholdMs;
                videoSurfaceCallbacks.owner.onPlaybackError(new ExoPlaybackException(2, new StuckPlayerException(3, i), 1003));
                return;
            }
            // Below the threshold this returns without queueing another message.
            return;
        }
        // Starts a new interval: it stores the position markers, then queues message 3 thresholdMs
        // from now after removing any queued one.
        this.isChecking = true;
        this.stuckSince = elapsedRealtime;
        this.lastValue = uidOfPeriod;
        this.lastIndex = currentWindowIndex;
        this.lastPeriodIndex = periodIndex;
        stuckHandler.removeMessage(3);
        stuckHandler.handler.sendEmptyMessageDelayed(3, this.thresholdMs);
    }
}
