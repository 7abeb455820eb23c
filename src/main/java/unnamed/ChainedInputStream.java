package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.util.List;

/**
 * The source stream read through its transforms, as MediaChecks.openInputStream stacks it on the
 * source. No file held it; reading from that caller: the source's bytes followed by each chained
 * stream's, read through a buffer of DEFAULT_SIZE bytes.
 */
public final class ChainedInputStream extends InputStream {
    /** Bytes read at a time from the chain. */
    public static final int DEFAULT_SIZE = 8192;

    private final InputStream in;

    public ChainedInputStream(SourceInputStream source, List<InputStream> chained) {
        InputStream all = source;
        for (InputStream next : chained) {
            all = new SequenceInputStream(all, next);
        }
        this.in = new java.io.BufferedInputStream(all, DEFAULT_SIZE);
    }

    @Override
    public int read() throws IOException {
        return in.read();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return in.read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
