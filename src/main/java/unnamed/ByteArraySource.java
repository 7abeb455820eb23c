/*
 * Reads one byte array in order, tracking the next offset to read and how many bytes are still
 * unread.
 */
package unnamed;

public final class ByteArraySource extends ByteSource2 {
    public final byte[] data;
    public int position;
    public int limit;

    public ByteArraySource(int length, byte[] data) {
        this.data = data;
        // Resets the superclass's long position field, which is separate from this class's int
        // position.
        super.position = 0L;
        this.position = 0;
        this.limit = length;
    }

    @Override
    public final int read(byte[] opusData) {
        int actualCount = opusData.length;
        int i = this.limit;
        // Caps the copy at the remaining count; e.g. limit 3 with an 8-byte buffer copies 3 bytes,
        // returns 3 and leaves limit at 0.
        if (actualCount > i) {
            actualCount = i;
        }
        System.arraycopy(this.data, this.position, opusData, 0, actualCount);
        this.position += actualCount;
        this.limit -= actualCount;
        return actualCount;
    }

    @Override
    public final int readByte() {
        // Returns the count of unread bytes, not a byte value.
        return this.limit;
    }
}
