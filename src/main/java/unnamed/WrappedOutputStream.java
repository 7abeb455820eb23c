/*
 * Adapts java.io's OutputStream to one of three byte targets, fixed at construction in two final
 * fields. Every override switches on mode, casts stream to the matching type and forwards the
 * call, so a target that does not match its mode fails with ClassCastException on first use.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okio.Buffer;
import okio.BufferedSink;

/**
 * OutputStream over one of three targets. The mode fixes the cast applied to stream in every
 * method. Modes 0 and 1 are okio's Buffer and buffered sink (the copies' DataBuffer and SinkBuffer;
 * a buffered sink is open until closed, its buffer takes the bytes), mode 2 a data store's file.
 */
public final class WrappedOutputStream extends OutputStream {
    // 0: DataBuffer, 1: SinkBuffer, 2: FileOutputStream
    public final int mode;
    /**
     * Set only by the constructors and never replaced.
     */
    public final Object stream;

    /**
     * Only mode 1 closes its target; mode 0 has nothing to release and mode 2 leaves the
     * FileOutputStream open for whoever owns it.
     */
    @Override
    public final void close() throws IOException {
        switch (mode) {
            case 0:
                break;
            case 1:
                ((BufferedSink) stream).close();
                break;
            default:
                return;
        }
    }

    /**
     * Mode 1 flushes only while the sink is open, so flushing after close does nothing instead of
     * failing; mode 0 is in memory and has nothing to flush.
     */
    @Override
    public final void flush() throws IOException {
        switch (mode) {
            case 0:
                break;
            case 1: {
                BufferedSink sinkBuffer = (BufferedSink) stream;
                if (sinkBuffer.isOpen()) {
                    sinkBuffer.flush();
                }
                break;
            }
            default:
                ((FileOutputStream) stream).flush();
                return;
        }
    }

    /**
     * Modes 0 and 1 append .outputStream() to the target's own text; mode 2 uses Object's default.
     */
    @Override
    public String toString() {
        switch (mode) {
            case 0:
                return (Buffer) stream + ".outputStream()";
            case 1:
                return (BufferedSink) stream + ".outputStream()";
            default:
                return super.toString();
        }
    }

    /**
     * Only the low 8 bits are stored in modes 0 and 1, so write(0x1FF) stores 0xFF.
     */
    @Override
    public final void write(int i) throws IOException {
        switch (mode) {
            case 0:
                ((Buffer) this.stream).writeByte(i);
                return;
            case 1: {
                BufferedSink sinkBuffer = (BufferedSink) this.stream;
                if (sinkBuffer.isOpen()) {
                    sinkBuffer.getBuffer().writeByte((byte) i);
                    // Pushes only full segments on to the underlying sink; a partial tail stays
                    // buffered until flush or close.
                    sinkBuffer.emitCompleteSegments();
                } else {
                    // A closed sink is reported through Errors.fail with the message "closed", and
                    // nothing is written.
                    Errors.fail("closed");
                }
                return;
            }
            default:
                ((FileOutputStream) this.stream).write(i);
                return;
        }
    }

    /**
     * Only mode 2 forwards the whole array directly; the others go through
     * OutputStream.write(byte[]), which calls the three-argument write with offset 0 and the array
     * length.
     */
    @Override
    public void write(byte[] bArr) throws IOException {
        switch (mode) {
            case 2:
                ((FileOutputStream) this.stream).write(bArr);
                return;
            default:
                super.write(bArr);
                return;
        }
    }

    /**
     * Same routing as the single-byte write: mode 1 appends to the sink's buffer and emits full
     * segments, and a closed sink goes to Errors.fail.
     */
    @Override
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        switch (mode) {
            case 0:
                ((Buffer) this.stream).write(bArr, i, i2);
                return;
            case 1: {
                BufferedSink sinkBuffer = (BufferedSink) this.stream;
                if (sinkBuffer.isOpen()) {
                    sinkBuffer.getBuffer().write(bArr, i, i2);
                    sinkBuffer.emitCompleteSegments();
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
     * id becomes the mode unchecked: 0 needs an okio Buffer, 1 any BufferedSink, and any other id
     * would cast the sink to FileOutputStream on first use and fail.
     */
    public WrappedOutputStream(BufferedSink sinkHandle, int id) {
        this.mode = id;
        this.stream = sinkHandle;
    }
}
