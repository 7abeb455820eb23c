package unnamed;

/**
 * Base of the ID3 frames: each frame is a metadata entry with its four-character frame id.
 */
public abstract class Id3Frame implements MetadataEntry {
    public final String id;

    public Id3Frame(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
