package ar.zalvilin.tv.certificate;

import java.util.Arrays;

/**
 * Reads a TLS message body front to back: unsigned big-endian integers of one, two and three
 * bytes, raw byte runs, and slices that are read on their own while this reader skips past them.
 * Reading past the end throws ArrayIndexOutOfBoundsException.
 */
public class ByteReader {
    private final byte[] buffer;
    private final int end;
    private int position;

    public ByteReader(byte[] buffer) {
        this.buffer = buffer;
        this.end = buffer.length;
    }

    public boolean hasData() {
        return position < end;
    }

    /** The count of bytes not read yet. */
    public int remaining() {
        return end - position;
    }

    /** All bytes of this reader, whatever has been read already; e.g. for a handshake transcript. */
    public byte[] allData() {
        return buffer.clone();
    }

    public int popU8() {
        checkAvailable(1);
        return buffer[position++] & 0xFF;
    }

    public int popU16() {
        checkAvailable(2);
        int value = (buffer[position] & 0xFF) << 8 | (buffer[position + 1] & 0xFF);
        position += 2;
        return value;
    }

    public int popU24() {
        checkAvailable(3);
        int value = (buffer[position] & 0xFF) << 16 | (buffer[position + 1] & 0xFF) << 8
                | (buffer[position + 2] & 0xFF);
        position += 3;
        return value;
    }

    public byte[] pop(int length) {
        checkAvailable(length);
        byte[] bytes = Arrays.copyOfRange(buffer, position, position + length);
        position += length;
        return bytes;
    }

    /** A reader of the next length bytes; this reader moves past them. */
    public ByteReader getSlice(int length) {
        return new ByteReader(pop(length));
    }

    private void checkAvailable(int length) {
        if (length < 0 || length > end - position) {
            throw new ArrayIndexOutOfBoundsException("Need " + length + " bytes, " + (end - position) + " left");
        }
    }
}
