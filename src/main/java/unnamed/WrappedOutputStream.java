package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * OutputStream over one of three targets. The mode fixes the cast applied to stream in every
 * method.
 */
public final class WrappedOutputStream extends OutputStream {
    // 0: DataBuffer, 1: SinkBuffer, 2: FileOutputStream
    public final int mode;
    public final Object stream;

    /**
     * Only mode 1 releases its target; mode 0 and the FileOutputStream mode leave theirs open.
     */
    @Override
    public final void close() {
        switch (mode) {
            case 0:
                break;
            case 1:
                ((SinkBuffer) stream).close();
                break;
            default:
                return;
        }
    }

    @Override
    public final void flush() throws IOException {
        switch (mode) {
            case 0:
                break;
            case 1: {
                SinkBuffer sinkBuffer = (SinkBuffer) stream;
                // Flushing a closed SinkBuffer is silently skipped, whereas writing to one fails
                // with "closed".
                if (!sinkBuffer.closed) {
                    sinkBuffer.flush();
                }
                break;
            }
            default:
                ((FileOutputStream) stream).flush();
                return;
        }
    }

    @Override
    public String toString() {
        switch (mode) {
            case 0:
                return (DataBuffer) stream + ".outputStream()";
            case 1:
                return (SinkBuffer) stream + ".outputStream()";
            default:
                return super.toString();
        }
    }

    @Override
    public final void write(int i) throws IOException {
        switch (mode) {
            case 0:
                ((DataBuffer) this.stream).write(i);
                return;
            case 1: {
                SinkBuffer sinkBuffer = (SinkBuffer) this.stream;
                if (!sinkBuffer.closed) {
                    // Only the low 8 bits are kept, e.g. 0x1FF writes 0xFF. emit() runs after
                    // every write, even a single byte.
                    sinkBuffer.sink.write((byte) i);
                    sinkBuffer.emit();
                } else {
                    Errors.fail("closed");
                }
                return;
            }
            default:
                ((FileOutputStream) this.stream).write(i);
                return;
        }
    }

    @Override
    public void write(byte[] bArr) throws IOException {
        switch (mode) {
            // Other modes fall back to OutputStream.write(byte[]), which forwards to write(bArr,
            // 0, bArr.length) below.
            case 2:
                ((FileOutputStream) this.stream).write(bArr);
                return;
            default:
                super.write(bArr);
                return;
        }
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        switch (mode) {
            case 0:
                ((DataBuffer) this.stream).write(bArr, i, i2);
                return;
            case 1: {
                SinkBuffer sinkBuffer = (SinkBuffer) this.stream;
                if (!sinkBuffer.closed) {
                    sinkBuffer.sink.write(bArr, i, i2);
                    sinkBuffer.emit();
                } else {
                    Errors.fail("closed");
                }
                return;
            }
            default:
                ((FileOutputStream) this.stream).write(bArr, i, i2);
                return;
        }
    }

    public WrappedOutputStream(FileOutputStream fileOutputStream) {
        this.mode = 2;
        this.stream = fileOutputStream;
    }

    /**
     * id becomes the mode and must be 0 for a DataBuffer or 1 for a SinkBuffer, matching the
     * object's class. A mismatch surfaces as a ClassCastException on first use, not here.
     */
    public WrappedOutputStream(SinkHandle sinkHandle, int id) {
        this.mode = id;
        this.stream = sinkHandle;
    }
}
