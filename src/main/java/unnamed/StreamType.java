package unnamed;

/**
 * The kind of stream that a StreamOptions entry describes; StreamOptions only keeps it.
 */
public final class StreamType {
}
