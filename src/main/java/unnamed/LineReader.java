package unnamed;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/**
 * A buffered reader over a byte source: text lines for playlists, little-endian numbers for zip
 * records. The reading itself is okio's buffered source.
 */
public final class LineReader implements Closeable {
    private final BufferedSource source;

    public LineReader(Source source) {
        this.source = Okio.buffer(source);
    }

    /** The buffered source underneath, for searches that look at its buffer. */
    public BufferedSource source() {
        return source;
    }

    /** The next line without its line break, or null at the end of the source. */
    public String readLine() throws IOException {
        return source.readUtf8Line();
    }

    public int readIntLe() throws IOException {
        return source.readIntLe();
    }

    public short readShortLe() throws IOException {
        return source.readShortLe();
    }

    public long readLongLe() throws IOException {
        return source.readLongLe();
    }

    public long readLong() throws IOException {
        return source.readLong();
    }

    public void skip(long byteCount) throws IOException {
        source.skip(byteCount);
    }

    public String readText(long byteCount) throws IOException {
        return source.readUtf8(byteCount);
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
