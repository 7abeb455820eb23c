package unnamed;

/**
 * A byte buffer read from start to end, as MediaChecks.createEmptyBuffer makes an empty read-only
 * one (a library internal copied into the project with no public counterpart). No file held it;
 * reading from that caller: the flag marks the buffer read-only and initialize sets its bytes, a
 * null array giving an empty buffer.
 */
public final class ReadBuffer {
    private static final byte[] EMPTY = new byte[0];

    public final boolean readOnly;
    public byte[] data = EMPTY;
    public int position;

    public ReadBuffer(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void initialize(byte[] bytes) {
        this.data = bytes != null ? bytes : EMPTY;
        this.position = 0;
    }
}
