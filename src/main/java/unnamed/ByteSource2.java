/*
 * Abstract byte reader exposing a public position field; closing it does nothing.
 */
package unnamed;

import java.io.Closeable;

public abstract class ByteSource2 implements Closeable {
    public abstract int read(byte[] bArr);

    public abstract int readByte();

    public long position;

    @Override
    public final void close() {
    }
}
