package unnamed;

/**
 * Base of a report's build-id mapping for one architecture; ArchBuildIdMapping holds the values
 * and NativeLibraryInfoAdapter writes them out.
 */
public abstract class Mapping {
}
