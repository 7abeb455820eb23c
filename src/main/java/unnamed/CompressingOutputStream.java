/*
 * Output stream that compresses every written byte with a Deflater and passes the compressed bytes
 * on through the base class's write. The constructor leaves buffer and deflater null, so both must
 * be assigned before the first write or close. close finishes the deflate stream, ends the
 * Deflater and then closes the base stream.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.Deflater;

public final class CompressingOutputStream extends BaseOutputStream {
    public byte[] buffer;
    public Deflater deflater;

    public CompressingOutputStream(EncodingOutputStream encodingOutputStream) {
        super(encodingOutputStream);
    }

    @Override
    public final void write(int i) throws IOException {
        write(new byte[]{(byte) i}, 0, 1);
    }

    @Override
    public final void write(byte[] bArr) throws IOException {
        write(bArr, 0, bArr.length);
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        Deflater deflater = this.deflater;
        deflater.setInput(bArr, i, i2);
        // Drains compressed bytes in buffer-sized chunks until the Deflater has taken in all of
        // the input just set.
        while (!deflater.needsInput()) {
            byte[] bArr2 = this.buffer;
            int deflate = deflater.deflate(bArr2, 0, bArr2.length);
            if (deflate > 0) {
                super.write(bArr2, 0, deflate);
            }
        }
    }

    @Override
    public final void close() throws IOException {
        Deflater deflater = this.deflater;
        if (!deflater.finished()) {
            deflater.finish();
            while (!deflater.finished()) {
                byte[] bArr = this.buffer;
                int deflate = deflater.deflate(bArr, 0, bArr.length);
                if (deflate > 0) {
                    super.write(bArr, 0, deflate);
                }
            }
        }
        deflater.end();
        super.close();
    }
}
