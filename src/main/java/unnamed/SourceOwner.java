package unnamed;

/**
 * What owns a source named in a {@link ChannelSourceRef}; the reference only keeps it.
 */
public interface SourceOwner {
}
