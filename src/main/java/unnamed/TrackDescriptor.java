package unnamed;

/**
 * Describes a track that an extractor has created; handed to ExtractorOutputListener.onTrackCreated.
 */
public final class TrackDescriptor {
}
