package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream that runs the bytes read from its source through a decoder.
 */
abstract public class DecodingInputStream extends InputStream {
    // a general buffer to handle reading byte at a time
    public final byte[] singleByte = new byte[1];
    public byte[] copyBuffer;
    public final StreamDecoder decoder;
    public final LimitedInputStream source;

    /**
     * createDecoder is called from this constructor, so a subclass override runs before the
     * subclass's own fields are initialized. copyBuffer is allocated only when typeFlags has flag
     * 2. Otherwise it stays null and read skips the copy.
     */
    public DecodingInputStream(
            LimitedInputStream source, DecoderSpec charset, char[] errorChar,
            int buffSize, boolean autoInt)
            throws IOException {
        this.source = source;
        decoder = createDecoder(charset, errorChar, autoInt);
        if (Helpers.hasFlag(IoUtils.typeFlags(charset), 2))
            copyBuffer = new byte[buffSize];
    }

    // Hook for subclasses; does nothing by default.
    public void prepare(InputStream inputStream, int count) throws IOException {
    }

    @Override
    public final void close() throws IOException {
        source.close();
    }

    @Override
    public int read() throws IOException {
        // Masking with 0xFF maps the signed byte to 0–255, so a data byte is never mistaken for
        // the -1 end-of-stream value.
        return read(singleByte) == -1 ? -1 : singleByte[0] & 0xFF;
    }

    @Override
    public int read(byte[] buff) throws IOException {
        return read(buff, 0, buff.length);
    }

    /**
     * Reads from the source and runs the decoder over the bytes read.
     */
    @Override
    public int read(byte[] buff, int pos, int len) throws IOException {
        final int read = IoUtils.readBytes(source, buff, pos, len);
        if (read > 0) {
            // The copy is taken before decoder.consume sees the buffer.
            if (copyBuffer != null)
                System.arraycopy(buff, pos, copyBuffer, 0, read);
            decoder.consume(buff, pos, read);
        }
        return read;
    }

    abstract public StreamDecoder createDecoder(
            DecoderSpec charset, char[] errorChar, boolean autoInt)
            throws IOException;

    /**
     * Reads fully into the buffer, retrying up to 15 times if needed.
     * Not all implementations of {@link InputStream} may do that for you.
     */
    public final void readFully(byte[] buff) throws IOException {
        // Reads straight from source.pushback, so these bytes are never passed to the decoder. An
        // empty buff reads 0 bytes and returns at once.
        final InputStream inputStream = source.pushback;
        final int read = inputStream.read(buff);
        // The return stops the method here even if fail returns normally.
        if (read == -1) {
            StreamErrors.fail("Unexpected EOF reached when trying to read stream");
            return;
        }
        if (read != buff.length) {
            int bytesRead = read;
            int bytesReadNow = 0;
            int trials = 0;
            int b = buff.length - read;
            // Allows up to 15 retries after the first read, 16 reads in all, and a read of 0 bytes
            // still uses up a trial. Example: with a buff of length 10, a first read of 4 leaves b
            // = 6; a further read of 3 makes bytesRead 7 and b 3.
            while (bytesRead < buff.length
                    && bytesReadNow != -1
                    && trials < 15) {
                bytesReadNow = inputStream.read(buff, bytesRead, b);
                if (bytesReadNow > 0) {
                    bytesRead += bytesReadNow;
                    b -= bytesReadNow;
                }
                trials++;
            }
            // Reached when the stream returned -1 or 15 trials ran out before the buffer was full.
            if (bytesRead != buff.length)
                StreamErrors.fail("Cannot read fully into byte buffer");
        }
    }
}
