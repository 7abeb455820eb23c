/*
 * Wraps a whole byte array as a ByteSequence and answers reads, sizes, hashing, copying and output
 * straight from that array, with ByteSlice2 views for substrings. Equality checks depend on the
 * other sequence's type.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzfv;

import java.util.Arrays;

public final class ArrayByteString extends ByteSequence {

    /**
     * Held as passed to the constructor, not copied, so later changes to the caller's array show
     * through.
     */
    public final byte[] bytes;

    public ArrayByteString(byte[] bArr) {
        this.bytes = bArr;
    }

    @Override // unnamed.ByteSequence
    public final byte byteAt(int i) {
        return this.bytes[i];
    }

    @Override // unnamed.ByteSequence
    public final boolean contentEquals(ByteSequence byteSequence) {
        boolean z = byteSequence instanceof ArrayByteString;
        byte[] bArr = this.bytes;
        if (z) {
            return Arrays.equals(bArr, ((ArrayByteString) byteSequence).bytes);
        }
        // For any type other than these two, the other sequence decides equality against this one.
        if (!(byteSequence instanceof ByteSlice2)) {
            return byteSequence.contentEquals(this);
        }
        ByteSlice2 byteSlice2 = (ByteSlice2) byteSequence;
        int i = byteSlice2.length;
        // A slice shorter than this array is not compared; the length mismatch is thrown instead
        // of returning false.
        if (bArr.length > i) {
            StringBuilder sb = new StringBuilder(40);
            sb.append("Length too large: ");
            sb.append(bArr.length);
            sb.append(", ");
            sb.append(i);
            throw new IllegalArgumentException(sb.toString());
        }
        if (bArr.length <= i) {
            // Here z is false and the other is a ByteSlice2, so this compares this array from
            // index 0 with the slice's array from its offset, over this array's length.
            return z ? ByteSequence.rangeEquals(bArr, 0, ((ArrayByteString) byteSequence).bytes, 0, bArr.length) : byteSequence instanceof ByteSlice2 ? ByteSequence.rangeEquals(bArr, 0, byteSlice2.bytes, byteSlice2.offset, bArr.length) : byteSequence.substring(0, bArr.length).equals(substring(0, bArr.length));
        }
        StringBuilder sb2 = new StringBuilder(59);
        sb2.append("Ran off end of other: 0, ");
        sb2.append(bArr.length);
        sb2.append(", ");
        sb2.append(i);
        Logger2.log(sb2.toString());
        return false;
    }

    @Override // unnamed.ByteSequence
    public final int partialHash(int i, int i2) {
        return HashUtil.hash(i, 0, i2, this.bytes);
    }

    @Override // unnamed.ByteSequence
    public final ByteSequence substring(int i, int i2) {
        byte[] bArr = this.bytes;
        int checkOffsetAndLength = ByteSequence.checkOffsetAndLength(i, i2, bArr.length);
        // A zero length returns the shared EMPTY sequence; otherwise the slice reuses this array
        // from the requested start.
        return checkOffsetAndLength == 0 ? ByteSequence.EMPTY : new ByteSlice2(bArr, i, checkOffsetAndLength);
    }

    @Override // unnamed.ByteSequence
    public final void writeTo(ByteOutput byteOutput) throws zzfv {
        byte[] bArr = this.bytes;
        byteOutput.write(bArr, 0, bArr.length);
    }

    @Override // unnamed.ByteSequence
    public final int size() {
        return this.bytes.length;
    }

    @Override // unnamed.ByteSequence
    public final void copyTo(int i, byte[] bArr) {
        // Copies the first i bytes into bArr, starting at index 0 in both arrays.
        System.arraycopy(this.bytes, 0, bArr, 0, i);
    }
}
