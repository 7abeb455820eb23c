package unnamed;

import androidx.media3.common.Format;

/**
 * One entry of a stream's metadata (a picture, a comment, a location...). An entry may wrap
 * metadata of another format, and may add what it knows to the media metadata being built.
 */
public interface MetadataEntry {

    /** The format of the wrapped metadata, or null when the entry wraps none. */
    default Format getWrappedMetadataFormat() {
        return null;
    }

    /** The bytes of the wrapped metadata, or null when the entry wraps none. */
    default byte[] getWrappedMetadataBytes() {
        return null;
    }

    /** Adds what this entry knows to the media metadata that the writer builds; most add nothing. */
    default void writeTo(FrameWriter writer) {
    }
}
