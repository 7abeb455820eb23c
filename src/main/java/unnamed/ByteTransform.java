/*
 * Maps a byte array plus two int arguments to a resulting byte array.
 */
package unnamed;

public interface ByteTransform {
    byte[] transform(byte[] d, int i, int j);
}
