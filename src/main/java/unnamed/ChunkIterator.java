package unnamed;

/**
 * Walks the media chunks that a track has ahead of the play position (media3's
 * MediaChunkIterator, as the track selections here take it).
 */
public interface ChunkIterator {
}
