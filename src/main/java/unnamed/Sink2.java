package unnamed;

import androidx.media3.exoplayer.audio.AudioSink;

/**
 * What an audio output reports to the renderer feeding it (the wrapped PlayerSession): position
 * jumps, silence skipping, underruns, errors, track set-up and release, and the offload buffer
 * filling or emptying.
 */
public interface Sink2 {
    void dispose();

    void markStopped();

    void markReady();

    void markFinished();

    void release();

    void dispatchEvent(AudioSink.AudioTrackConfig config);

    void onResult(AudioSink.AudioTrackConfig config);

    void onAudioSinkError(Exception error);

    void onEnabledChanged(boolean enabled);

    void onPositionUpdate(long bufferSize, int bufferSizeMs, long elapsedSinceLastFeedMs);

    void onSeek(long playoutStartSystemTimeMs);

    void onBufferedPosition(int audioSessionId);
}
