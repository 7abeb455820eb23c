package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;

/**
 * A stream of samples of one track of a playback period: it says whether a sample can be read,
 * rethrows the error that stops it, hands out the next format or sample, and skips ahead.
 */
public interface SampleStream {

    boolean isReady();

    /** Throws the load error that keeps this stream from going on, if there is one. */
    void maybeThrowError();

    /**
     * Reads the format into formatHolder or the next sample into buffer, as the flags ask;
     * returns -5 for a format, -4 for a sample (or the end) and -3 when nothing is ready.
     */
    int readData(MultiTypeWrapper formatHolder, DecoderInputBuffer buffer, int flags);

    /** Skips the samples before positionUs and returns how many were skipped. */
    int skipData(long positionUs);
}
