package unnamed;

/**
 * A part of the media that loads ahead of playback, such as a period or a {@link CompositeLoader}
 * of several; positions are in microseconds.
 */
public interface SequenceLoader {
    /** Asks for more loading; true when this made progress. */
    boolean continueLoading(CacheKey loadingInfo);

    void reevaluateBuffer(long positionUs);

    long bufferedPositionUs();

    long nextLoadPositionUs();

    boolean isLoading();
}
