/*
 * Tracks a polling state for an AudioTrack's timestamps and sets how long to wait between polls in
 * each state. The constructor wraps the track in an AudioTimestampCompat, keeps its sample rate
 * and listener, then enters state 0, which resets the stored timestamp, position and time fields.
 */
package unnamed;

import android.media.AudioTrack;

public final class AudioTimestampPoller {
    public final AudioTimestampCompat timestampCompat;
    public int state;
    public long lastSystemTimeUs;
    public long sleepIntervalUs;
    public final int sampleRate;
    public long lastPublishedTimeUs;
    public final TypedDelegate listener;
    public long lastTimestampUs;
    public long lastPositionFrames;

    public AudioTimestampPoller(AudioTrack audioTrack, TypedDelegate typedDelegate) {
        this.timestampCompat = new AudioTimestampCompat(audioTrack);
        this.sampleRate = audioTrack.getSampleRate();
        this.listener = typedDelegate;
        // Entering state 0 here gives every mutable field its starting value.
        this.setState(0);
    }

    public final void setState(int n) {
        this.state = n;
        // Sleep interval per state: 10 ms for states 0 and 1, 10 s for 2 and 3, 500 ms for 4; any
        // other value reaches the default branch.
        switch (n) {
            default: {
                Preconditions2.throwEmptyIllegalState();
                break;
            }
            case 0: {
                this.lastTimestampUs = 0L;
                this.lastPositionFrames = -1L;
                // One above Long.MIN_VALUE, used as an unset marker.
                this.lastSystemTimeUs = -9223372036854775807L;
                // Microseconds from the monotonic nanoTime clock, not wall-clock time.
                this.lastPublishedTimeUs = System.nanoTime() / 1000L;
                this.sleepIntervalUs = 10000L;
                break;
            }
            case 1: {
                this.sleepIntervalUs = 10000L;
                break;
            }
            case 2:
            case 3: {
                this.sleepIntervalUs = 10000000L;
                break;
            }
            case 4: {
                this.sleepIntervalUs = 500000L;
            }
        }
    }
}
