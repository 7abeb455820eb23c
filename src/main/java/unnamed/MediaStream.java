package unnamed;

/**
 * A stream that a TrackSource creates from its byte source.
 */
public interface MediaStream {
}
