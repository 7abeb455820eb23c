/*
 * Declares a byte sink: feed arrays through update, then read a byte array back from digest.
 */
package unnamed;

public interface ByteSink2 {

    public abstract void update(byte[] data);

    public abstract byte[] digest();
}
