/*
 * Reads bytes from a ByteBuffer as unsigned values, combining them into big-endian 16-bit numbers.
 * Separately, it feeds an Integer into a MessageDigest through a 4-byte scratch buffer.
 */
package unnamed;

import java.io.EOFException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class ByteBufferReader implements BinaryReader, DigestUpdatable {
    public final ByteBuffer buffer;

    public ByteBufferReader() {
        // This 4-byte buffer is the scratch space for updateDigest; ByteBuffer.allocate starts in
        // big-endian order.
        buffer = ByteBuffer.allocate(4);
    }

    public ByteBufferReader(ByteBuffer buffer) {
        this.buffer = buffer;
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    @Override
    public void updateDigest(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        Integer data = (Integer) value;
        if (data == null) {
            return;
        }
        messageDigest.update(keyBytes);
        // The scratch buffer is shared, so writers lock it. Resetting the position to 0 makes
        // putInt fill bytes 0 to 3, which array() then hands to the digest.
        synchronized (buffer) {
            ((Buffer) buffer).position(0);
            messageDigest.update(buffer.putInt(data.intValue()).array());
        }
    }

    @Override
    public short readShort() throws EOFException {
        if (buffer.remaining() < 1) {
            throw new EOFException();
        }
        // Despite the name, this reads one byte and returns it in the range 0 to 255.
        return (short) (buffer.get() & 255);
    }

    @Override
    public int readInt() throws EOFException {
        // Two single bytes give one 16-bit value: bytes 0x12 then 0x34 give 0x1234.
        return (readShort() << 8) | readShort();
    }

    @Override
    public int readBytes(int i, byte[] bArr) {
        int min = Math.min(i, buffer.remaining());
        // Returns -1 when the buffer is exhausted, and also when zero bytes are requested.
        if (min == 0) {
            return -1;
        } else {
            buffer.get(bArr, 0, min);
            return min;
        }
    }

    @Override
    public long skip(long j) {
        // The skip is clamped to what remains, so asking for 10 with 3 left moves 3 and returns 3.
        int min = (int) Math.min(buffer.remaining(), j);
        ((Buffer) buffer).position(buffer.position() + min);
        return min;
    }
}
