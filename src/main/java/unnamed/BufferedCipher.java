/*
 * Puts two unrelated jobs on the same four untyped fields: splitting strings and writing out the
 * last block of a block cipher. For splitting, onChar or onString builds the object around a
 * CharIteratorFactory and a matcher, and splitToList drains the factory's iterator into a list.
 * For the cipher, engine is read as a BlockCipher and buffer as a byte array. doFinal always ends
 * with reset, which zeroes that array.
 */
package unnamed;

import java.util.Collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.common.base.CharMatcher;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.OutputLengthException;

public final class BufferedCipher {

    /**
     * Holds a CharIteratorFactory when built by the constructors here, but doFinal casts it to a
     * BlockCipher, so its type must match the method that is called.
     */
    public Object engine;

    public boolean forEncryption;

    /**
     * Count of pending bytes for doFinal; the splitting constructors store a limit here,
     * Integer.MAX_VALUE by default.
     */
    public int bufferLength;

    /**
     * A CharMatcher when splitting, or the byte array of pending data used by doFinal and reset.
     */
    public Object buffer;

    public BufferedCipher(CharIteratorFactory charIteratorFactory) {
        this(charIteratorFactory, false, CharMatcher.none(), Integer.MAX_VALUE);
    }

    public BufferedCipher(CharIteratorFactory charIteratorFactory, boolean forEncryption, CharMatcher buffer, int bufferLength) {
        this.engine = charIteratorFactory;
        this.forEncryption = forEncryption;
        this.buffer = buffer;
        this.bufferLength = bufferLength;
    }

    public static BufferedCipher onChar(char c) {
        SingleCharMatcher singleCharMatcher = new SingleCharMatcher(c, 0);
        return new BufferedCipher(new TypedWrapper2(26, singleCharMatcher));
    }

    public static BufferedCipher onString(String str) {
        // An empty separator fails the check, and a one-character string such as "," is sent to
        // onChar instead.
        MediaChecks.checkArgument("The separator may not be the empty string.", str.length() != 0);
        if (str.length() == 1) {
            return onChar(str.charAt(0));
        }
        return new BufferedCipher(new TypedWrapper2(26, str));
    }

    public List splitToList(CharSequence charSequence) {
        // Throws a NullPointerException on null input before any iterator is created.
        charSequence.getClass();
        Iterator iterator = ((CharIteratorFactory) this.engine).createIterator(this, charSequence);
        ArrayList arrayList = new ArrayList();
        while (true) {
            SplitIterator splitIterator = (SplitIterator) iterator;
            if (!splitIterator.hasNext()) {
                // The returned list cannot be modified.
                return Collections.unmodifiableList(arrayList);
            }
            arrayList.add((String) splitIterator.next());
        }
    }

    public int doFinal(int outOff, byte[] output) {
        byte[] block = (byte[]) this.buffer;
        int written = 0;
        try {
            int length = this.bufferLength;
            // Output must hold every pending byte from outOff on: with a 16-byte output and outOff
            // 8, up to 8 pending bytes pass and 9 throw OutputLengthException.
            if (outOff + length <= output.length) {
                // With nothing pending, the engine is never called and 0 is returned.
                if (length != 0) {
                    if (this.forEncryption) {
                        ((BlockCipher) this.engine).processBlock(block, 0, block, 0);
                        // The count is read before bufferLength is cleared, so the copy uses the
                        // real length.
                        int copied = this.bufferLength;
                        this.bufferLength = 0;
                        System.arraycopy(block, 0, output, outOff, copied);
                        written = copied;
                    } else {
                        // When not encrypting, any nonzero remainder is rejected as unaligned.
                        throw new DataLengthException("data not block size aligned");
                    }
                }
                return written;
            }
            throw new OutputLengthException("output buffer too short for doFinal()");
        } finally {
            // Runs on success and after either exception, so pending bytes are wiped whichever way
            // the method exits.
            reset();
        }
    }

    public void reset() {
        int i = 0;
        while (true) {
            byte[] buf = (byte[]) this.buffer;
            if (i < buf.length) {
                buf[i] = 0;
                i++;
            } else {
                this.bufferLength = 0;
                return;
            }
        }
    }

    /**
     * Leaves all fields at null, zero and false; they must be assigned before any method is used.
     */
    public BufferedCipher() {
    }
}
