package unnamed;

import androidx.media3.extractor.TrackOutput;

/**
 * Where an extractor puts what it finds: an output per track, the end of the track list, and the
 * seek map of the stream.
 */
public interface ExtractorOutput {
    /** The output for the track with this id, made on the first call; type is the track type. */
    TrackOutput track(int id, int type);

    /** Told when an extractor has declared all of its tracks. */
    void endTracks();

    void seekMap(TimerQueue seekMap);
}
