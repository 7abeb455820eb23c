/*
 * Pulls raw bytes from a wrapped stream into a 4096-byte buffer and lets the decoder turn them, in
 * place, into readable bytes. Within the buffer, bufferedCount decoded bytes begin at bufferPos.
 * The bufferFilled raw bytes that the decoder has not yet released follow them. Each read copies
 * out decoded bytes, compacts the buffer when it is full, then refills and decodes until the
 * request is met or input ends. An IOException is stored and rethrown by every later read or
 * available call, and close makes them fail with "Stream closed".
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.tukaani.xz.XZIOException;

public final class XzInputStream extends InputStream {
    public static final int ZERO;

    public InputStream input;

    public final ByteArrayReader decoder;

    public final byte[] buffer = new byte[4096];

    /**
     * Start of the decoded bytes that have not yet been read.
     */
    public int bufferPos = 0;

    public int bufferedCount = 0;

    /**
     * Raw bytes after the decoded region that the decoder has not returned as ready.
     */
    public int bufferFilled = 0;

    public boolean endOfInput = false;

    /**
     * Once set, stays set. Each later read or available call rethrows it.
     */
    public IOException pendingException = null;

    public final byte[] singleByte = new byte[1];

    public XzInputStream(InputStream input, ByteArrayReader decoder) {
        if (input == null) {
            throw new NullPointerException();
        } else {
            this.input = input;
            this.decoder = decoder;
        }
    }

    @Override
    public int available() throws IOException {
        if (this.input == null) {
            throw new XZIOException("Stream closed");
        } else {
            if (this.pendingException != null) {
                throw this.pendingException;
            } else {
                return this.bufferedCount;
            }
        }
    }

    @Override
    public void close() throws IOException {
        // input is cleared in finally, so the stream counts as closed even if the inner close
        // throws.
        if (this.input != null) {
            try {
                this.input.close();
            } finally {
                this.input = null;
            }
        }
    }

    @Override
    public int read() throws IOException {
        // Masks to 0..255 so a byte such as -1 is not confused with end of stream.
        return this.read(this.singleByte, 0, 1) == -1 ? -1 : this.singleByte[0] & 255;
    }

    @Override
    public int read(byte[] buf, int off, int len) throws IOException {
        int written;
        // off + len < 0 catches int overflow when both are large.
        if (
                off < 0 || len < 0 || off + len < 0 || off + len > buf.length
        ) {
            Log2.indexOutOfBounds();
            return 0;
        } else if (len == 0) {
            return 0;
        } else if (this.input == null) {
            throw new XZIOException("Stream closed");
        } else {
            if (this.pendingException != null) {
                throw this.pendingException;
            }

            written = 0;

            try {
                do {
                    // Hands out decoded bytes first. If bufferedCount is 0, nothing is copied and
                    // the loop goes on to refill.
                    int copySize = Math.min(this.bufferedCount, len);
                    System.arraycopy(this.buffer, this.bufferPos, buf, off, copySize);
                    this.bufferPos += copySize;
                    this.bufferedCount -= copySize;

                    off += copySize;
                    len -= copySize;
                    written += copySize;

                    // When the regions reach the buffer's end, they are moved to the front. For
                    // example, with bufferPos 100, bufferedCount 0 and bufferFilled 3996, the 3996
                    // bytes move to offset 0.
                    if (this.bufferPos + this.bufferedCount + this.bufferFilled == 4096) {
                        System.arraycopy(this.buffer, this.bufferPos, this.buffer, 0, this.bufferedCount + this.bufferFilled);
                        this.bufferPos = 0;
                    }

                    if (len == 0 || this.endOfInput) {
                        break;
                    }

                    // Reads only into the free tail after the raw bytes.
                    int inputSize = 4096 - (this.bufferPos + this.bufferedCount + this.bufferFilled);
                    int inputRead = this.input.read(this.buffer, this.bufferPos + this.bufferedCount + this.bufferFilled, inputSize);

                    if (inputRead == -1) {
                        this.endOfInput = true;
                        // At end of input, undecoded raw bytes are released as readable output as
                        // they stand.
                        this.bufferedCount = this.bufferFilled;
                        this.bufferFilled = 0;
                    } else {
                        this.bufferFilled += inputRead;

                        // The decoder reports how many of the raw bytes are ready. For example,
                        // with 10 raw bytes and a return of 6, bufferedCount is 6 and 4 bytes wait
                        // for more input.
                        this.bufferedCount = this.decoder.read(this.buffer, this.bufferPos, this.bufferFilled);
                        this.bufferFilled -= this.bufferedCount;
                    }
                } while (true);
            } catch (IOException e) {
                this.pendingException = e;
                throw e;
            }

            // -1 only when nothing was copied. This happens after input has ended and all buffered
            // bytes are gone.
            return written > 0 ? written : -1;
        }
    }

    static {
        ZERO = 0;
    }
}
