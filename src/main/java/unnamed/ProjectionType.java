package unnamed;

/**
 * The spherical projection of a video track, as a Matroska track entry gives it; TrackMetadata
 * only keeps it.
 */
public final class ProjectionType {
}
