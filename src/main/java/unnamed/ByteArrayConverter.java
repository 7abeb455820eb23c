package unnamed;

/** Turns loaded bytes into the data a loader hands out. */
public interface ByteArrayConverter {
    Object convert(byte[] bytes);
}
