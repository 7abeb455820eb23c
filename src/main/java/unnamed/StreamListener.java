package unnamed;

import androidx.media3.exoplayer.audio.AudioSink;

/**
 * Hears what an audio renderer's output does as it plays: tracks set up and released, errors,
 * underruns, position changes and the flags the renderer keeps from them.
 */
public interface StreamListener {
    /** The output track was released. */
    void onDataReceived(AudioSink.AudioTrackConfig config);

    /** The output track was set up. */
    void onEventPosted(AudioSink.AudioTrackConfig config);

    void onError(Exception e);

    /** Skipping silence was turned on or off. */
    void onPlayingChanged(boolean enabled);

    /** The output ran dry: the buffer size, its duration and the time since data last came. */
    void onPositionDiscontinuity(long durationMs, int bufferSize, long elapsedMs);

    /** The position jumped, so the next one is taken as it comes. */
    void markEnded();

    /** The position moved on for the first time since the output started. */
    void onBufferedTime(long bufferedTime);

    void onLoadEnabled();

    void onLoadCanceled(int i);
}
