/*
 * Stream wrapper whose read(byte[]) calls the wrapped stream's read(byte[]) directly, bypassing
 * this object's read(byte[], int, int).
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class ForwardingInputStream extends FilterInputStream {
    public ForwardingInputStream(InputStream inputStream) {
        super(inputStream);
    }

    @Override
    public int read(byte[] bArr) throws IOException {
        return this.in.read(bArr);
    }
}
