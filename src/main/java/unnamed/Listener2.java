package unnamed;

/**
 * The output that an extractor writes one track's samples to (media3's TrackOutput, as the
 * extractor copies here name it).
 */
public interface Listener2 {
}
