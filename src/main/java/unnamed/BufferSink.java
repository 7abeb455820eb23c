package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/**
 * A sink of bytes, as okio's Sink (its buffer and timeout are okio's: ClassRegistry and
 * SinkDeadline were their names here).
 */
public interface BufferSink extends Closeable, Flushable {
    @Override // java.io.Closeable, java.lang.AutoCloseable
    void close();

    @Override // java.io.Flushable
    void flush() throws IOException;

    void write(okio.Buffer classRegistry, long j);

    okio.Timeout timeout();
}
