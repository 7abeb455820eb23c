package unnamed;

/**
 * Takes the parts of a stream's metadata entries that go into the media's own metadata.
 */
public interface FrameWriter {

    /** Takes a picture of the given ID3/FLAC picture type with its encoded bytes. */
    void write(int pictureType, byte[] pictureData);
}
