package unnamed;

/**
 * A slice of bytes that a parser reads from; PlaybackSession keeps one for its stats.
 */
public final class ByteSlice {
}
