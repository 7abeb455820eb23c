/*
 * Serializes an int into exactly two bytes, discarding higher bits.
 */
package ar.zalvilin.tv.certificate;

public class ShortValueEncoder extends ByteSerializable {
    public final int v;

    public ShortValueEncoder(int val) {
        v = val;
    }

    // Big-endian encoding of the low 16 bits.
    @Override
    public byte[] toByteArray() {
        // Example: 0x12345 yields {0x23, 0x45}.
        return new byte[]{(byte) (v >>> 8 & 0xFF), (byte) (v & 0xFF)};
    }
}
