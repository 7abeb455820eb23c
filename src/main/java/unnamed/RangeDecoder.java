/*
 * Combines several readers, chosen by the mode each constructor fixes, with position, bitPos and
 * limit meaning different things per mode. Mode 1 reads bits most significant first, with position
 * as byte index, bitPos as the bit within it and limit as the byte count. Default branches of
 * readBits, readBit and skipBits read least significant first, using bitPos as byte index, limit
 * as bit offset and position as byte limit. decodeBit runs an LZMA-style range decoder with
 * position as range, bitPos as code and limit as input index; writeBytes uses buffer as a ring.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;

import java.util.Arrays;

import org.tukaani.xz.ArrayCache;
import org.tukaani.xz.CorruptedInputException;

public final class RangeDecoder {
    // The meaning of position, bitPos and limit depends on the mode.
    public final int mode;
    public int position;
    public int bitPos;
    public byte[] buffer;
    public int limit;


    /**
     * Mode 0 sizes buffer at 2*bitPos-1 bytes, so bitPos 4 gives 7.
     */
    public RangeDecoder(int position, int bitPos) {
        this.mode = 0;
        this.position = position;
        this.bitPos = bitPos;
        buffer = new byte[bitPos * 2 - 1];
        this.limit = 0;
    }

    public RangeDecoder(int limit, byte[] buffer) {
        this.mode = 1;
        this.buffer = buffer;
        this.limit = limit;
    }

    public RangeDecoder(byte[] buffer) {
        this.mode = 4;
        this.buffer = buffer;
        this.position = this.buffer.length;
    }

    /**
     * Mode 2 asks the pool for 65531 bytes and sets limit from the array actually returned.
     */
    public RangeDecoder(ArrayCache pool) {
        this.mode = 2;
        this.limit = (buffer = pool.getByteArray(65531, false)).length;
        this.position = 0;
        this.bitPos = 0;
    }

    public RangeDecoder(int mode) {
        this.mode = mode;
        if (mode != 3) {
            buffer = Defaults4.EMPTY_BYTES;
        }
    }

    /**
     * 1024 is half the 2048 scale decodeBit uses, so each bit starts at even odds.
     */
    public static final void initProbs(short[] probs) {
        Arrays.fill(probs, (short) 1024);
    }

    public int bitsLeft() {
        return (this.limit - this.position) * 8 - this.bitPos;
    }

    public void skipBits(int numBits) {
        switch (this.mode) {
            case 1:
                // Splits numBits into whole bytes and leftover bits with a carry: bitPos 6 plus 11
                // bits adds one byte, then 6+3=9 carries another and leaves bitPos 1.
                this.position += numBits / 8;
                this.bitPos += numBits - (numBits / 8) * 8;
                if (this.bitPos > 7) {
                    this.position++;
                    this.bitPos -= 8;
                }
                assertValid();
                return;
            default:
                this.bitPos += numBits / 8;
                this.limit += numBits - (numBits / 8) * 8;
                if (this.limit > 7) {
                    this.bitPos++;
                    this.limit -= 8;
                }
                // Stopping exactly at the byte limit is allowed only at bit offset 0.
                boolean z = this.bitPos >= 0 && (this.bitPos < this.position || (this.bitPos == this.position && this.limit == 0));
                Assertions.checkState(z);
                return;
        }
    }

    public void skipBit() {
        this.bitPos++;
        if (this.bitPos == 8) {
            this.bitPos = 0;
            this.position++;
        }
        assertValid();
    }

    public void writeBytes(byte[] buffer, int byteCount, int length) {
        int i;
        byte[] newBuffer = this.buffer;
        // The source must hold length bytes after offset byteCount; otherwise only an error is
        // logged.
        if (buffer.length - byteCount >= length) {
            // Writes larger than the free space, buffer length minus the stored count in limit,
            // are reported and dropped.
            if (length > newBuffer.length - this.limit) {
                Exceptions.report("Size of bytes to be written is greater than available buffer space");
                return;
            }
            if (this.position + length <= newBuffer.length) {
                System.arraycopy(buffer, byteCount, newBuffer, this.position, length);
            } else {
                // Splits a copy that crosses the end: buffer 8, position 6, length 5 puts 2 bytes
                // at 6..7 and 3 at 0..2, and position becomes 11 % 8 = 3.
                i = newBuffer.length - this.position;
                System.arraycopy(buffer, byteCount, newBuffer, this.position, i);
                System.arraycopy(buffer, byteCount + i, newBuffer, 0, length - i);
            }
            this.position = (this.position + length) % newBuffer.length;
            this.limit += length;
            return;
        }
        Logger2.logError("Bytes to write do not exist in source");
    }

    public void readBytes(int byteCount, byte[] buffer) {
        Assertions.checkState(this.bitPos == 0);
        System.arraycopy(this.buffer, this.position, buffer, 0, byteCount);
        this.position += byteCount;
        assertValid();
    }

    public void skipBytes(int byteCount) {
        Assertions.checkState(this.bitPos == 0);
        this.position += byteCount;
        assertValid();
    }

    public void alignToByte() {
        if (this.bitPos != 0) {
            this.bitPos = 0;
            this.position++;
            assertValid();
        }
    }

    /**
     * Wider values read the high numBits-32 bits first, then 32 low bits, so 40 bits become 8 high
     * and 32 low.
     */
    public long readBitsLong(int numBits) {
        if (numBits <= 32) {
            int bits = readBits(numBits);
            String unusedText = Defaults4.DEFAULT_STRING;
            return bits & 4294967295L;
        }
        int left = readBits(numBits - 32);
        int right = readBits(32);
        String unusedText = Defaults4.DEFAULT_STRING;
        return ((right & 4294967295L) & 4294967295L) | ((left & 4294967295L) << 32);
    }

    public void initFrom(ParsableByteArray slice) {
        byte[] sliceBuffer = slice.getData();
        reset(slice.limit(), sliceBuffer);
        seekBits(slice.getPosition() * 8);
    }

    /**
     * Walks a bit tree from node 1, appending decoded bits until the node reaches probs.length;
     * with 8 entries three bits give nodes 8..15, returned as 0..7.
     */
    public int decodeBitTree(short[] probs) throws CorruptedInputException {
        int symbol = 1;
        do {
            symbol = decodeBit(probs, symbol) | (symbol << 1);
        } while (symbol < probs.length);
        return symbol - probs.length;
    }

    public void reset(int limit, byte[] buffer) {
        this.buffer = buffer;
        this.position = 0;
        this.bitPos = 0;
        this.limit = limit;
    }

    /**
     * Copies whole bytes first, each joined from two neighbouring source bytes at the current bit
     * offset, then packs leftover bits into the high end of the next output byte.
     */
    public void readBitsTo(int numBits, byte[] buffer) {
        int i;
        for (i = 0; i < numBits >> 3; i++) {
            buffer[i] = (byte) (this.buffer[this.position] << this.bitPos);
            buffer[i] = (byte) (((this.buffer[this.position + 1] & 255) >> (8 - this.bitPos)) | buffer[i]);
            this.position++;
        }
        int remainingBits = numBits & 7;
        if (remainingBits != 0) {
            // Keeps only the low bits left untouched, e.g. 3 leftover bits mask with 0x1F.
            buffer[i] = (byte) (buffer[i] & (255 >> remainingBits));
            if (this.bitPos + remainingBits > 8) {
                buffer[i] = (byte) (buffer[i] | ((this.buffer[this.position] & 255) << this.bitPos));
                this.position++;
                this.bitPos -= 8;
            }
            this.bitPos += remainingBits;
            buffer[i] = (byte) (((byte) (((this.buffer[this.position] & 255) >> 8 - this.bitPos) << (8 - remainingBits))) | buffer[i]);
            this.position += this.bitPos / 8;
            this.bitPos %= 8;
            assertValid();
        }
    }

    /**
     * Offset 19 gives position 2 and bitPos 3.
     */
    public void seekBits(int offset) {
        this.position = offset / 8;
        this.bitPos = offset - (this.position * 8);
        assertValid();
    }

    public boolean readBit() {
        boolean z = false;
        // Mode 1 tests bits from the top of the byte down; the default branch shifts by limit,
        // taking them from the bottom up.
        switch (this.mode) {
            case 1:
                if ((this.buffer[this.position] & (128 >> this.bitPos)) != 0) {
                    z = true;
                }
                skipBit();
                return z;
            default:
                if (((this.buffer[this.bitPos] & 255) >> this.limit & 1) == 1) {
                    z = true;
                }
                skipBits(1);
                return z;
        }
    }

    /**
     * In mode 1 terms, position lies before limit or sits on it at bit 0.
     */
    public void assertValid() {
        boolean z = this.position >= 0 && (this.position < this.limit || (this.position == this.limit && this.bitPos == 0));
        Assertions.checkState(z);
    }

    public int bitPosition() {
        return (this.position * 8) + this.bitPos;
    }

    public int readBits(int numBits) {
        int bits = 0;
        int i;
        switch (this.mode) {
            default:
                int byteIndex = this.bitPos;
                int bitsRead = Math.min(numBits, 8 - this.limit);
                byte[] data = this.buffer;
                int nextIndex = byteIndex + 1;
                // The first byte gives the bits from offset limit upward; e.g. limit 5 and numBits
                // 6 take 3 bits here, and the next byte fills in above them.
                bits = ((data[byteIndex] & 255) >> this.limit) & (255 >> (8 - bitsRead));
                while (bitsRead < numBits) {
                    bits |= (data[nextIndex] & 255) << bitsRead;
                    bitsRead += 8;
                    nextIndex++;
                }
                skipBits(numBits);
                bits &= -1 >>> (32 - numBits);
                return bits;
            case 1:
                if (numBits == 0) {
                    return 0;
                }
                // Each time bitPos passes 8, a byte is consumed and shifted up; e.g. bitPos 6 and
                // 5 bits give the low 2 bits of this byte above the top 3 of the next.
                this.bitPos += numBits;
                while (this.bitPos > 8) {
                    this.bitPos -= 8;
                    bits |= (this.buffer[this.position] & 255) << this.bitPos;
                    this.position++;
                }
                i = -1 >>> (32 - numBits);
                bits = ((((this.buffer[this.position] & 255) >> 8 - this.bitPos) | bits) & i);
                if (this.bitPos == 8) {
                    this.bitPos = 0;
                    this.position++;
                }
                assertValid();
                return bits;
        }
    }

    public int decodeBit(short[] probs, int index) throws CorruptedInputException {
        normalize();
        short prob = probs[index];
        // Scales the range by the 11-bit probability; e.g. prob 1024 with range 0x80000000 gives
        // bound 0x40000000.
        int bound = (this.position >>> 11) * prob;
        // Unsigned comparison of the code against the bound
        if (Integer.compare(this.bitPos ^ 0x80000000, bound ^ 0x80000000) >= 0) {
            // Code at or above bound decodes 1: range and code shrink by bound and prob drops by
            // prob/32; otherwise range becomes bound and prob rises toward 2048.
            this.position -= bound;
            this.bitPos -= bound;
            probs[index] = (short) (prob - (prob >>> 5));
            return 1;
        }
        this.position = bound;
        probs[index] = (short) (prob + ((2048 - prob) >>> 5));
        return 0;
    }

    public void normalize() throws CorruptedInputException {
        // When range falls below 2^24, one more input byte shifts into code; reading past the
        // array becomes CorruptedInputException.
        if ((this.position & -16777216) == 0) {
            try {
                this.bitPos = (this.bitPos << 8) | (this.buffer[this.limit++] & 255);
                this.position <<= 8;
            } catch (ArrayIndexOutOfBoundsException e) {
                throw new CorruptedInputException();
            }
        }
    }

    public int alignedPosition() {
        Assertions.checkState(this.bitPos == 0);
        return this.position;
    }
}
