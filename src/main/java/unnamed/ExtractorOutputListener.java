/*
 * Callback contract for extraction: it reports each created track with its output and descriptor,
 * per-track events that may throw ParserException, and the end of tracks.
 */
package unnamed;

import androidx.media3.common.ParserException;
import androidx.media3.extractor.TrackOutput;

public interface ExtractorOutputListener {
    void endTracks();

    void onTrackCreated(TrackOutput trackOutput, ExtractorOutput extractorOutput, TrackDescriptor trackDescriptor);

    void onTrackEvent(int value, ByteSlice byteSlice) throws ParserException;
}
