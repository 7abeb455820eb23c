package unnamed;

/**
 * The static HDR metadata of a video track; TrackMetadata only keeps it.
 */
public final class HdrMetadata {
}
