package unnamed;

/** Copies length bytes from offset into a new array. */
public interface ByteRangeCopier {
    byte[] copyRange(byte[] bytes, int offset, int length);
}
