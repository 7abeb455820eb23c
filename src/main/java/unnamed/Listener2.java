package unnamed;

/**
 * The output that an extractor writes one track's samples to (media3's TrackOutput, as the
 * extractor copies here name it).
 */
public interface Listener2 {
    /**
     * Ends a sample whose bytes were written before: its time, flags, size and offset back from
     * the end of the written bytes, and its crypto data or null (TrackOutput.sampleMetadata).
     */
    void report(long timeUs, int flags, int size, int offset, Object cryptoData);
}
