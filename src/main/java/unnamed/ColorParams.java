package unnamed;

/**
 * The colour space, range and transfer of a video track; TrackMetadata only keeps it.
 */
public final class ColorParams {
}
