/*
 * Fixed-size byte window for LZ-style decoding, with its buffer taken from an xz ArrayCache. `pos`
 * is the write position, `full` counts the bytes already written, and `limit` caps how far one
 * copy may run. `copyMatch` repeats earlier output, keeping any part cut off by `limit` in
 * `pendingLen` along with `lastDist`.
 */
package unnamed;

import org.tukaani.xz.ArrayCache;
import org.tukaani.xz.CorruptedInputException;

public final class LzWindow {

    public final int dictSize;
    public final byte[] buf;
    public int pos = 0;
    public int full = 0;
    public int limit = 0;
    public int start = 0;
    public int pendingLen = 0;
    public int lastDist = 0;

    public LzWindow(int dictSize, ArrayCache pool) {
        this.dictSize = dictSize;
        this.buf = pool.getByteArray(dictSize, false);
        this.buf[dictSize - 1] = 0;
    }

    // Copy from a previously-decoded region of the dictionary into
    // the current output position.
    public final void copyMatch(int dist, int len)
            throws CorruptedInputException {
        if (dist < 0 || dist >= full)
            throw new CorruptedInputException();

        int left = Math.min(limit - pos, len);
        pendingLen = len - left;
        lastDist = dist;

        int back = pos - dist - 1;
        if (back < 0) {
            back += dictSize;
            int copySize = Math.min(dictSize - back, left);

            System.arraycopy(buf, back, buf, pos, copySize);
            pos += copySize;
            back = 0;
            left -= copySize;

            if (left == 0)
                return;
        }

        // Example: pos 10, dist 0, len 4 gives back 9. Chunks of 1, 2 and 1 bytes then fill
        // positions 10 to 13 with the byte at 9.
        do {
            // Overlapping copy in chunks no longer than the bytes between
            // the source and the current position.
            int copySize = Math.min(left, pos - back);
            System.arraycopy(buf, back, buf, pos, copySize);
            pos += copySize;
            left -= copySize;
        } while (left > 0);

        if (full < pos)
            full = pos;
    }
}
