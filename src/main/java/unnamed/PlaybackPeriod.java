/*
 * Declares, on top of SequenceLoader, the calls for preparing with a listener and start position,
 * selecting tracks into sample streams, seeking, discarding buffer and reading the buffered
 * position.
 */
package unnamed;

import androidx.media3.exoplayer.SeekParameters;

public interface PlaybackPeriod extends SequenceLoader {

    long adjustSeekPosition(long j);

    long getBufferedPosition();

    long seekToPosition(long j, SeekParameters seekMode);

    TrackGroupArray2 getTrackGroups();

    void discardBuffer(long j);

    void maybeThrowPrepareError();

    void prepare(PlaybackEventListener playbackEventListener, long j);

    long selectTracks(ElementBuffer[] elementBufferArr, boolean[] zArr, SampleStream[] sampleStreamArr, boolean[] zArr2, long j);
}
