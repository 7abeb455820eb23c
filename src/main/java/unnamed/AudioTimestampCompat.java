package unnamed;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

/**
 * The track whose play-out timestamps {@link AudioTimestampPoller} polls, with the timestamp
 * object that the platform fills on each read.
 */
public final class AudioTimestampCompat {
    public final AudioTrack audioTrack;
    public final AudioTimestamp audioTimestamp = new AudioTimestamp();

    public AudioTimestampCompat(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }
}
