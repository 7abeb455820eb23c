/*
 * Reads from a PushbackInputStream but stops after limit bytes, counting the bytes consumed in
 * position. A limit of -1 turns the cap off. The buffer and pushback fields have no initializer
 * and must be assigned before any read or close.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

public final class LimitedInputStream extends InputStream {
    /**
     * buffer used by single-byte reads.
     */
    public byte buffer[];

    public long limit;

    public long position;

    public PushbackInputStream pushback;

    @Override
    public final void close() throws IOException {
        pushback.close();
    }

    @Override
    public final int read() throws IOException {
        if (read(buffer, 0, buffer.length) == -1)
            return -1;
        else
            return buffer[0] & 0xFF;
    }

    @Override
    public final int read(byte buffer[]) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public final int read(byte buffer[], int offset, int length) throws IOException {
        if (limit != -1L) {
            if (position >= limit)
                return -1;
            long remaining = limit - position;
            // The requested length is clamped to what remains. For example, with limit 100,
            // position 95 and length 10, the read asks for only 5 bytes.
            if (length > remaining)
                length = (int) remaining;
        }
        int count = pushback.read(buffer, offset, length);
        // Only positive counts advance position, so end of stream (-1) and zero-length reads leave
        // it unchanged.
        if (count > 0)
            position += count;
        return count;
    }

}
