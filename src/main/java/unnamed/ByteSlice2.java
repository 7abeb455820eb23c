/*
 * Represents a window of length bytes starting at offset inside a byte array, without copying the
 * array. Reads, writes, copies and hashing all start from offset, and substring makes a new window
 * over the same array. Equality with another array-backed sequence compares the two byte ranges
 * directly; any other sequence is asked to compare itself against this slice.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzfv;

public final class ByteSlice2 extends ByteSequence {
    public final int length;
    public final int offset;
    /**
     * Backing array stored by reference, and shared with every slice that substring creates from
     * this one.
     */
    public final byte[] bytes;

    public ByteSlice2(byte[] bytes, int start, int length) {
        // Validates the range start to start+length against the array size before any field is
        // set.
        ByteSequence.checkRange(start, start + length, bytes.length);
        this.bytes = bytes;
        this.offset = start;
        this.length = length;
    }

    @Override
    public final byte byteAt(int index) {
        // The index is relative to the slice: with offset 4, index 0 reads bytes[4].
        return bytes[offset + index];
    }

    @Override
    public final boolean equalsBytes(ByteSequence other) {
        boolean superArray = (other instanceof ArrayByteString);
        boolean superSlice = (other instanceof ByteSlice2);
        // Other sequence types are handed the comparison with this slice as the argument, so they
        // apply their own logic.
        if (!superArray && !superSlice) {
            return other.equalsBytes(this);
        }

        int otherSize = other.size();
        int thisLength = length;
        // A slice longer than the other sequence raises IllegalArgumentException instead of
        // returning false.
        if (thisLength > otherSize)
            throw new IllegalArgumentException("Length too large: " + thisLength + ", " + otherSize);

        String super_not_slice_err_msg;
        if (thisLength > other.size()) {
            super_not_slice_err_msg = StringFormatter.format(thisLength, other.size(), "Ran off end of other: 0, ", ", ");
            Logger2.warn(super_not_slice_err_msg);
            return false;
        }

        byte[] thisBytes = bytes;
        int thisOffset = offset;

        // A whole ArrayByteString is compared from its index 0 over this slice's length.
        if (superArray)
            return ByteSequence.rangeEquals(thisBytes, thisOffset, ((ArrayByteString) other).bytes, 0, thisLength);
        if (superSlice) {
            ByteSlice2 otherSlice = (ByteSlice2) other;
            // Two slices compare their windows in place, each from its own offset.
            return ByteSequence.rangeEquals(thisBytes, thisOffset, otherSlice.bytes, otherSlice.offset, thisLength);
        }

        return other.substring(0, thisLength).equals(this.substring(thisOffset, thisOffset + thisLength));
    }

    @Override
    public final int partialHash(int h, int o) {
        byte[] thisBytes = bytes;
        int thisOffset = offset;
        return HashUtil.partialHash(h, thisOffset, o, thisBytes);
    }

    @Override
    public final ByteSequence substring(int beginIndex, int endIndex) {
        int subLength = ByteSequence.checkRange(beginIndex, endIndex, length);

        // Empty ranges return the shared EMPTY instance instead of a zero-length slice.
        if (subLength == 0)
            return ByteSequence.EMPTY;

        else {
            // beginIndex is relative to this slice: offset 4 with beginIndex 2 gives a new slice
            // starting at array index 6.
            int subOffset = offset + beginIndex;
            byte[] thisBytes = bytes;
            return new ByteSlice2(thisBytes, subOffset, subLength);
        }
    }

    @Override
    public final void writeTo(ByteOutput output) throws zzfv {
        int thisOffset = offset;
        int thisLength = length;
        // Only the window is written, not the whole backing array.
        output.write(bytes, thisOffset, thisLength);
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final void copyTo(int length, byte[] dest) {
        int thisOffset = offset;
        byte[] thisBytes = bytes;
        System.arraycopy(thisBytes, thisOffset, dest, 0, length);
    }
}
