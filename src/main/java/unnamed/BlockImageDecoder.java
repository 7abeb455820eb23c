/*
 * Decodes a picture drawn with a four-entry palette. decodeRows reads run-length codes of 2-bit
 * palette indices from a RangeDecoder and fills every second row of a pixel array with colours
 * from palette. withAlpha builds a colour with a 4-bit alpha, and colorAt picks an entry from an
 * array. The public fields hold the size, bounds, pixels and timestamps.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Arrays;

public final class BlockImageDecoder {
    public int width;
    public boolean isDirty;
    public int height;
    public boolean hasAlpha;
    public Rect bounds;
    public int[] pixels;
    public long nextTimestamp;
    public long prevTimestamp;
    public final int[] palette;
    public int lastIndex;
    public int lastRow;

    public BlockImageDecoder() {
        nextTimestamp = -9223372036854775807L;
        prevTimestamp = -9223372036854775807L;
        palette = new int[4];
        lastIndex = -1;
        lastRow = -1;
    }

    /**
     * Multiplying by 17 stretches a 4-bit alpha to a full byte: 15 gives 255 and 8 gives 136. The
     * colour's own alpha byte is dropped.
     */
    public static int withAlpha(final int color, final int alpha) {
        return (alpha * 17 << 24) | (color & 0xFFFFFF);
    }

    /**
     * An index outside the array falls back to entry 0, so an empty array throws.
     */
    public static int colorAt(final int[] array, final int i) {
        if (i >= 0) {
            if (i < array.length) {
                return array[i];
            }
        }
        return array[0];
    }

    // Fills every second row of the rect from run-length codes of 2-bit palette indices,
    // starting at row 0 when evenRows is set and at row 1 otherwise.
    public final void decodeRows(final RangeDecoder rangeDecoder, final boolean evenRows, final Rect rect, final int[] array) {
        final int width = rect.width();
        final int height = rect.height();
        int row = !evenRows ? 1 : 0;
        int offset = row * width;
        while (true) {
            int x = 0;
            while (true) {
                int limit = 1;
                int code = 0;
                int colorIndex;
                int runLength;
                // Reads nibbles until the code reaches the limit for its length (4, 16, 64) or
                // four nibbles are in. For example, nibbles 1 then 2 give 0x12 = 18, which is at
                // least 16, so the colour is 18 & 3 = 2 and the run is 18 >> 2 = 4 pixels. A final
                // code under 4 fills the rest of the row.
                while (true) {
                    if (code >= limit || limit > 64) {
                        colorIndex = code & 0x3;
                        runLength = code < 4 ? width : code >> 2;
                        break;
                    }
                    // When input runs out, decoding ends without an error and the unfilled pixels
                    // stay as they were.
                    if (rangeDecoder.bitsLeft() < 4) {
                        return;
                    }
                    code = (code << 4) | rangeDecoder.readBits(4);
                    limit <<= 2;
                }
                // A run is clipped at the row's end, so it never spills into the next row.
                final int count = Math.min(runLength, width - x);
                if (count > 0) {
                    final int end = offset + count;
                    if (offset < 0 || end > array.length) {
                        return;
                    }
                    Arrays.fill(array, offset, end, this.palette[colorIndex]);
                    x += count;
                    offset = end;
                }
                if (x >= width) {
                    row += 2;
                    if (row >= height) {
                        return;
                    }
                    offset = row * width;
                    // Each row starts on a byte boundary, so any leftover bits of the previous row
                    // are skipped.
                    rangeDecoder.alignToByte();
                    break;
                }
            }
        }
    }
}
