/*
 * Counts the bytes written to it and discards their contents, keeping the running total in count;
 * a ranged write with a bad offset or length calls Log2.fail instead.
 */
package unnamed;

import java.io.OutputStream;

public final class ByteCountingOutputStream extends OutputStream {
    public long count;

    @Override
    public final void write(int i) {
        this.count++;
    }

    @Override
    public final void write(byte[] bArr) {
        this.count = bArr.length + this.count;
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) {
        // Example: length 10, offset 8, count 3 gives end 11, which fails.
        if (i >= 0 && i <= bArr.length && i2 >= 0) {
            int end = i + i2;
            // end < 0 catches int overflow of the offset plus length
            if (end <= bArr.length && end >= 0) {
                this.count += i2;
                return;
            }
        }
        Log2.fail();
    }
}
