/*
 * Decodes a delta-coded byte stream: each byte read from the wrapped stream has the decoded byte
 * from `distance` positions earlier added to it. The decoder keeps the last `distance` decoded
 * bytes between reads, so successive reads continue one sequence. An I/O failure is remembered and
 * rethrown by later calls.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.tukaani.xz.XZIOException;

public final class DeltaInputStream extends InputStream {
    public InputStream inputStream;
    public final DeltaHistory decoder;
    /**
     * Once set, every later read and available call rethrows it instead of touching the stream.
     */
    public IOException pendingException = null;
    public final byte[] singleByte = new byte[1];

    public DeltaInputStream(InputStream inputStream, int distance) {
        // Throws NullPointerException at once for a null stream.
        inputStream.getClass();
        this.inputStream = inputStream;
        this.decoder = new DeltaHistory(distance);
    }

    @Override
    public final int available() throws IOException {
        InputStream inputStream = this.inputStream;
        if (inputStream == null) {
            throw new XZIOException("Stream closed");
        }
        IOException iOException = this.pendingException;
        if (iOException != null) {
            throw iOException;
        }
        return inputStream.available();
    }

    @Override
    public final void close() throws IOException {
        if (this.inputStream != null) {
            try {
                this.inputStream.close();
            } finally {
                // Cleared even when close throws, so later calls report a closed stream.
                this.inputStream = null;
            }
        }
    }

    @Override
    public final int read() throws IOException {
        int read = read(this.singleByte, 0, 1);
        // Masking maps the signed byte to 0..255 so it cannot be confused with -1 for end of
        // stream.
        return read == -1 ? -1 : this.singleByte[0] & 255;
    }

    @Override
    public final int read(byte[] buf, int off, int len) throws IOException {
        if (len == 0) {
            return 0;
        }
        if (this.inputStream == null) {
            throw new XZIOException("Stream closed");
        }
        IOException iOException = this.pendingException;
        if (iOException != null) {
            throw iOException;
        }
        try {
            int read = this.inputStream.read(buf, off, len);
            if (read == -1) {
                return -1;
            }
            // Add back the byte from `distance` positions earlier, then keep the last bytes as history
            DeltaHistory state = this.decoder;
            byte[] history = state.history;
            int distance = state.distance;
            // The first min bytes reach back into history; the rest reach bytes already decoded
            // earlier in this same buffer.
            int min = Math.min(read, distance);
            int pos = 0;
            while (pos < min) {
                buf[off + pos] = (byte) (buf[off + pos] + history[pos]);
                pos++;
            }
            while (pos < read) {
                int index = off + pos;
                buf[index] = (byte) (buf[index] + buf[index - distance]);
                pos++;
            }
            if (read >= distance) {
                System.arraycopy(buf, (off + read) - distance, history, 0, distance);
            } else {
                // Short read, for example distance 4 and read 2: history[2..3] shift to [0..1] and
                // the two new bytes fill [2..3], keeping the oldest byte first.
                System.arraycopy(history, pos, history, 0, distance - pos);
                System.arraycopy(buf, off, history, distance - pos, read);
            }
            return read;
        } catch (IOException e) {
            this.pendingException = e;
            throw e;
        }
    }
}
