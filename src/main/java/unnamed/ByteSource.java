package unnamed;

/**
 * The bytes a TrackSource reads a stream from.
 */
public interface ByteSource {
}
