package ar.zalvilin.tv.certificate;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/** Reads of TLS record headers and bodies. */
public final class ByteUtils {
    private ByteUtils() {
    }

    /** The unsigned big-endian 16-bit value at offset. */
    public static int readUint16(byte[] bytes, int offset) {
        return (bytes[offset] & 0xFF) << 8 | (bytes[offset + 1] & 0xFF);
    }

    /**
     * Exactly length bytes of the stream; a record body cut short by the end of the stream is an
     * error, unlike a missing header, which the caller takes for the end.
     */
    public static byte[] readNBytes(InputStream inputStream, int length) throws IOException {
        byte[] bytes = new byte[length];
        int read = 0;
        while (read < length) {
            int n = inputStream.read(bytes, read, length - read);
            if (n == -1) {
                throw new EOFException("Unexpected end of stream");
            }
            read += n;
        }
        return bytes;
    }
}
