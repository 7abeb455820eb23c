package unnamed;

/**
 * Told when an extractor has declared all of its tracks.
 */
public interface ExtractorOutput {
    void endTracks();
}
