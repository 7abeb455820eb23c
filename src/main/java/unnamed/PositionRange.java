/*
 * Small mutable record whose meaning depends on kind. Kind 0 prints position and length.
 * captureBounds stores a view's left and top. read treats length as a 3-bit history of recent
 * E8/E9 bytes and position as the absolute stream offset, so successive calls must be given
 * consecutive chunks.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class PositionRange implements ByteArrayReader {
    /**
     * Zero position and length, kind 0.
     */
    public static final PositionRange EMPTY = new PositionRange(0, 0, 0);

    /**
     * Both tables are indexed by the 3-bit history mask; this one marks which masks allow a
     * candidate to be tested further.
     */
    public static final boolean[] LEADING_BYTE_FLAGS = {true, true, true, false, true, false, false, false};
    /**
     * Gives the operand byte index (counted back from pos+4) that is checked for the given mask.
     */
    public static final int[] BYTE_SHIFTS = {0, 1, 2, 2, 3, 3, 3, 3};
    public final int kind;
    public int length;
    public int position;

    public PositionRange(int position, int length, int kind) {
        this.kind = kind;
        this.position = position;
        this.length = length;
    }

    /**
     * The marker is ignored; position and length stay 0.
     */
    public PositionRange(byte marker, int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return StringFormatter.finishToString(new StringBuilder().append(PositionRange.class.getSimpleName())
                        .append("[position = ").append(this.position).append(", length = "), this.length, "]");
            default:
                String obj = super.toString();
                return obj;
        }
    }

    public void captureBounds(RecyclerView.ViewHolder holder) {
        View itemView = holder.itemView;
        this.position = itemView.getLeft();
        this.length = itemView.getTop();
        itemView.getRight();
        itemView.getBottom();
    }

    /**
     * Maps fixed length values to codes, e.g. 29 gives 12 and 22 gives 1<<30; any other value
     * gives 0.
     */
    public int mapStateCode() {
        int i = this.length;
        if (i == 2) {
            return 10;
        }
        if (i == 5) {
            return 11;
        }
        if (i == 29) {
            return 12;
        }
        if (i == 42) {
            return 16;
        }
        if (i == 22) {
            return 1073741824;
        }
        return i != 23 ? 0 : 15;
    }

    // Rewrites in place the 32-bit operands that follow E8/E9 opcodes, relative to the
    // running stream position; returns the number of bytes handled.
    @Override
    public int read(byte[] array, int offset, int endOffset) {
        // Starting one before offset makes the first distance 1.
        int prevPos = offset - 1;
        // Keeps four bytes after each opcode in range; e.g. offset 0 and endOffset 10 give limit
        // 5.
        int limit = (offset + endOffset) - 5;
        int pos = offset;
        while (pos <= limit) {
            // The mask 254 clears the low bit, so both 0xE8 and 0xE9 match.
            if ((array[pos] & 254) == 232) {
                int[] bitNumbers = BYTE_SHIFTS;
                int distance = pos - prevPos;
                boolean rejected = false;
                // A gap of four or more bytes clears the history.
                if ((distance & ~3) != 0) {
                    this.length = 0;
                } else {
                    int mask = (this.length << (distance - 1)) & 7;
                    this.length = mask;
                    if (mask != 0) {
                        if (!LEADING_BYTE_FLAGS[mask]) {
                            rejected = true;
                        } else {
                            int testByte = array[pos + 4 - bitNumbers[mask]] & 255;
                            if (testByte == 0 || testByte == 255) {
                                rejected = true;
                            }
                        }
                        if (rejected) {
                            this.length = (mask << 1) | 1;
                            prevPos = pos;
                        }
                    }
                }
                if (!rejected) {
                    int next = pos + 4;
                    int lastByte = array[next] & 255;
                    // The operand is converted only when its top byte is 0x00 or 0xFF.
                    if (lastByte == 0 || lastByte == 255) {
                        int operandPos = pos + 1;
                        int src = ByteArrayUtils.readIntAt(operandPos, array);
                        int dest;
                        while (true) {
                            // Subtracts the opcode's absolute offset, this.position plus (pos -
                            // offset).
                            dest = src - ((this.position + pos) - offset);
                            int currentMask = this.length;
                            if (currentMask == 0) {
                                break;
                            }
                            int shiftBits = bitNumbers[currentMask] * 8;
                            int checkByte = (byte) (dest >>> (24 - shiftBits)) & 255;
                            if (checkByte != 0 && checkByte != 255) {
                                break;
                            }
                            // When the history marks a nearby opcode, the byte it would have
                            // touched is checked and the conversion is repeated on an inverted
                            // value.
                            src = dest ^ ((1 << (32 - shiftBits)) - 1);
                        }
                        // Shifting by 7 both ways sign-extends bit 24, e.g. 0x01000010 becomes
                        // 0xFF000010.
                        ByteArrayUtils.writeIntAt(array, operandPos, (dest << 7) >> 7);
                        prevPos = pos;
                        // Together with pos++, this skips the four operand bytes.
                        pos = next;
                    } else {
                        this.length = (this.length << 1) | 1;
                        prevPos = pos;
                    }
                }
            }
            pos++;
        }
        int distance = pos - prevPos;
        // Shifts the history by the remaining distance so the next call continues from the same
        // state.
        this.length = (distance & ~3) == 0 ? this.length << (distance - 1) : 0;
        int processed = pos - offset;
        // Advances the absolute offset by the bytes consumed; the last few bytes may be left for
        // the next call.
        this.position += processed;
        return processed;
    }

    public PositionRange(int length) {
        // Kind 7 starts at position 2.
        this.kind = 7;
        this.position = 2;
        this.length = length;
    }
}
