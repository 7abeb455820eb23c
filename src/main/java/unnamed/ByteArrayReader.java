/*
 * Contract for reading into a byte array slice, returning an int.
 */
package unnamed;

public interface ByteArrayReader {

    int read(byte[] buffer, int offset, int length);
}
