/*
 * Computes the 128-bit MD4 digest: processBlock packs each four input bytes little-endian into a
 * 16-word block, and each full block runs processWord, which mixes it into the chaining words
 * stateA to stateD and clears the block. processLength puts the 64-bit length value in the last
 * two words. doFinal calls the inherited finish, writes the chaining words out little-endian and
 * resets. blockWords and bufferOffset together hold a partly filled block, so cloning copies them
 * along with the chaining words.
 */
package unnamed;

/** MD4 message digest. */
public final class Digest128 extends BufferedDigest
{
    /**
     * Chaining words carried from block to block; reset loads the MD4 starting constants and
     * doFinal emits them in the order A, B, C, D.
     */
    public int   stateA;
    public int   stateB;
    public int   stateC;
    public int   stateD;

    /**
     * Sixteen message words of the current block; words not yet filled stay zero because reset and
     * processWord clear the whole array.
     */
    public int[] blockWords;
    /**
     * Index of the next word to fill, from 0 to 15 between calls; reaching 16 runs processWord,
     * which sets it back to 0.
     */
    public int   bufferOffset;

    /**
     * Bitwise majority: a result bit is 1 when at least two of the three input bits are 1, so bits
     * 1, 0, 1 give 1 and bits 0, 0, 1 give 0.
     */
    public static int majority(int i, int i1, int i2) {
        return (i & (i1 | i2)) | (i1 & i2);
    }

    /**
     * Bitwise select: where a bit of i is 1 the result takes the bit of i1, otherwise the bit of
     * i2; for example i = 0xF0, i1 = 0xAA, i2 = 0x55 gives 0xA5.
     */
    public static int choose(int i, int i1, int i2) {
        return ((~i & i2) | (i & i1));
    }

    /**
     * Bits shifted off the top come back in at the bottom; for example rotating 0x80000001 by 3
     * gives 0x0000000C. Calls in this class use counts 3, 7, 11 and 19.
     */
    public static int rotateLeft(int i, int i1) {
        return (i << i1) | (i >>> (32 - i1));
    }

    /**
     * Stores the least significant byte first, so 0x12345678 becomes 78 56 34 12; out must have
     * four bytes free from outoff.
     */
    public static void writeIntLe(byte[]outarray, int value, int outoff) {
        outarray[outoff] = (byte)value; 
        outarray[outoff + 1] = (byte)(value >>> 8);
        outarray[outoff + 2] = (byte)(value >>> 16); 
        outarray[outoff + 3] = (byte)(value >>> 24);
    }

    /**
     * Masking with 0xff stops a negative byte from sign-extending over the higher bytes, so bytes
     * 01 02 03 FF give 0xFF030201. The sixteenth word completes a block and compresses it at once.
     */
    @Override
    public final void processBlock(int i, byte[]buf) {
        blockWords[bufferOffset++] = (buf[i++] & 0xff) | ((buf[i++] & 0xff) << 8) |
                                     ((buf[i++] & 0xff) << 16) | ((buf[i++] & 0xff) << 24);
        if (bufferOffset == 16) {
            processWord();
        }

    }

    /**
     * Writes 16 bytes starting at outoff and then resets, so the same object can start a new
     * message; the return value is the number of bytes written.
     */
    @Override
    public final int doFinal(int outoff, byte[]out) {
        finish();
        writeIntLe(out, stateA, outoff);
        writeIntLe(out, stateB, outoff + 4);
        writeIntLe(out, stateC, outoff + 8);
        writeIntLe(out, stateD, outoff + 12);
        reset();
        return 16;
    }

    @Override
    public final int getDigestSize() {
        return 16;
    }

    /**
     * blockWords must already exist here and be at least as long as the source array, or arraycopy
     * throws.
     */
    public final void copyStateFrom(Digest128 digest128_1)  {
        copyFrom(digest128_1);
        stateA = digest128_1.stateA;
        stateB = digest128_1.stateB;
        stateC = digest128_1.stateC;
        stateD = digest128_1.stateD;
        System.arraycopy(digest128_1.blockWords, 0, blockWords, 0, digest128_1.blockWords.length);
        bufferOffset = digest128_1.bufferOffset;
    }

    /**
     * Any BufferedDigest that is not a Digest128 makes the cast throw ClassCastException.
     */
    @Override
    public final void copyState(BufferedDigest buffereddigest1)  {
        copyStateFrom((Digest128)buffereddigest1);
    }

    /**
     * The copy constructor leaves blockWords null, so a fresh 16-word array is assigned before
     * copyStateFrom copies into it.
     */
    @Override
    public final BufferedDigest copy() {
        Digest128 digest1281 = new Digest128(this);
        digest1281.blockWords = new int[16];
        digest1281.copyStateFrom(this);
        return digest1281;
    }

    /**
     * blockWords stays null until the caller assigns it, as copy does.
     */
    public Digest128(BufferedDigest buffereddigest) {
        super(buffereddigest);
    }

    /**
     * The array must exist before reset, which clears it by its length.
     */
    public Digest128() {
        blockWords = new int[16];
        reset();
    }

    /**
     * Low half goes in word 14 and high half in word 15. With bufferOffset at 15 those slots are
     * taken, so the block is compressed first and the length lands in a freshly zeroed block.
     */
    @Override
    public final void processLength(long l1) {
        if (bufferOffset > 14) {
            processWord();
        }

        blockWords[14] = (int)l1;
        blockWords[15] = (int)(l1 >>> 32);
    }

    @Override
    public final void reset() {
        super.reset();
        stateA = 0x67452301;
        stateB = 0xefcdab89;
        stateC = 0x98badcfe; 
        stateD = 0x10325476;
        bufferOffset = 0;
        for(int i = 0; i != blockWords.length; ++i) {
            blockWords[i] = 0;
        }

    }

    /**
     * Works on local copies i, i2, i4, i6 of A, B, C, D through three rounds of sixteen steps,
     * each step updating one copy from the other three in the order A, D, C, B.
     */
    @Override
    public final void processWord() {
        int i = stateA;
        int i2 = stateB;
        int i4 = stateC;
        int i6 = stateD;
        // Round one: choose over the other three words plus message words 0 to 15 in order,
        // rotated by 3, 7, 11 and 19 in turn.
        i = rotateLeft(choose(i2, i4, i6) + this.stateA + blockWords[0], 3);
        i6 = rotateLeft(choose(i, i2, i4) + i6 + blockWords[1], 7);
        i4 = rotateLeft(choose(i6, i, i2) + i4 + blockWords[2], 11);
        i2 = rotateLeft(choose(i4, i6, i) + i2 + blockWords[3], 19);
        i = rotateLeft(choose(i2, i4, i6) + i + blockWords[4], 3);
        i6 = rotateLeft(choose(i, i2, i4) + i6 + blockWords[5], 7);
        i4 = rotateLeft(choose(i6, i, i2) + i4 + blockWords[6], 11);
        i2 = rotateLeft(choose(i4, i6, i) + i2 + blockWords[7], 19);
        i = rotateLeft(choose(i2, i4, i6) + i + blockWords[8], 3);
        i6 = rotateLeft(choose(i, i2, i4) + i6 + blockWords[9], 7);
        i4 = rotateLeft(choose(i6, i, i2) + i4 + blockWords[10], 11);
        i2 = rotateLeft(choose(i4, i6, i) + i2 + blockWords[11], 19);
        i = rotateLeft(choose(i2, i4, i6) + i + blockWords[12], 3);
        i6 = rotateLeft(choose(i, i2, i4) + i6 + blockWords[13], 7);
        i4 = rotateLeft(choose(i6, i, i2) + i4 + blockWords[14], 11);
        i2 = rotateLeft(choose(i4, i6, i) + i2 + blockWords[15], 19);
        // Round two: majority with constant 0x5a827999, taking words in column order 0, 4, 8, 12,
        // then 1, 5, 9, 13 and so on.
        i = Utils.combineHash(majority(i2, i4, i6) + i, blockWords[0], 0x5a827999, 3);
        i6 = Utils.combineHash(majority(i, i2, i4) + i6, blockWords[4], 0x5a827999, 5);
        i4 = Utils.combineHash(majority(i6, i, i2) + i4, blockWords[8], 0x5a827999, 9);
        i2 = Utils.combineHash(majority(i4, i6, i) + i2, blockWords[12], 0x5a827999, 13);
        i = Utils.combineHash(majority(i2, i4, i6) + i, blockWords[1], 0x5a827999, 3);
        i6 = Utils.combineHash(majority(i, i2, i4) + i6, blockWords[5], 0x5a827999, 5);
        i4 = Utils.combineHash(majority(i6, i, i2) + i4, blockWords[9], 0x5a827999, 9);
        i2 = Utils.combineHash(majority(i4, i6, i) + i2, blockWords[13], 0x5a827999, 13);
        i = Utils.combineHash(majority(i2, i4, i6) + i, blockWords[2], 0x5a827999, 3);
        i6 = Utils.combineHash(majority(i, i2, i4) + i6, blockWords[6], 0x5a827999, 5);
        i4 = Utils.combineHash(majority(i6, i, i2) + i4, blockWords[10], 0x5a827999, 9);
        i2 = Utils.combineHash(majority(i4, i6, i) + i2, blockWords[14], 0x5a827999, 13);
        i = Utils.combineHash(majority(i2, i4, i6) + i, blockWords[3], 0x5a827999, 3);
        i6 = Utils.combineHash(majority(i, i2, i4) + i6, blockWords[7], 0x5a827999, 5);
        i4 = Utils.combineHash(majority(i6, i, i2) + i4, blockWords[11], 0x5a827999, 9);
        i2 = Utils.combineHash(majority(i4, i6, i) + i2, blockWords[15], 0x5a827999, 13);
        // Round three: XOR of the other three words with constant 0x6ed9eba1, taking words 0, 8,
        // 4, 12, 2, 10, 6, 14 and then the odd words in the same pattern.
        i = Utils.combineHash(i + (i2 ^ i4 ^ i6), blockWords[0], 0x6ed9eba1, 3);
        i6 = Utils.combineHash(i6 + (i ^ i2 ^ i4), blockWords[8], 0x6ed9eba1, 9);
        i4 = Utils.combineHash(i4 + (i6 ^ i ^ i2), blockWords[4], 0x6ed9eba1, 11);
        i2 = Utils.combineHash(i2 + (i4 ^ i6 ^ i), blockWords[12], 0x6ed9eba1, 15);
        i = Utils.combineHash(i + (i2 ^ i4 ^ i6), blockWords[2], 0x6ed9eba1, 3);
        i6 = Utils.combineHash(i6 + (i ^ i2 ^ i4), blockWords[10], 0x6ed9eba1, 9);
        i4 = Utils.combineHash(i4 + (i6 ^ i ^ i2), blockWords[6], 0x6ed9eba1, 11);
        i2 = Utils.combineHash(i2 + (i4 ^ i6 ^ i), blockWords[14], 0x6ed9eba1, 15);
        i = Utils.combineHash(i + (i2 ^ i4 ^ i6), blockWords[1], 0x6ed9eba1, 3);
        i6 = Utils.combineHash(i6 + (i ^ i2 ^ i4), blockWords[9], 0x6ed9eba1, 9);
        i4 = Utils.combineHash(i4 + (i6 ^ i ^ i2), blockWords[5], 0x6ed9eba1, 11);
        i2 = Utils.combineHash(i2 + (i4 ^ i6 ^ i), blockWords[13], 0x6ed9eba1, 15);
        i = Utils.combineHash(i + (i2 ^ i4 ^ i6), blockWords[3], 0x6ed9eba1, 3);
        i6 = Utils.combineHash(i6 + (i ^ i2 ^ i4), blockWords[11], 0x6ed9eba1, 9);
        i4 = Utils.combineHash(i4 + (i6 ^ i ^ i2), blockWords[7], 0x6ed9eba1, 11);
        i2 = Utils.combineHash(i2 + (i4 ^ i6 ^ i), blockWords[15], 0x6ed9eba1, 15);

        // Sums wrap modulo 2^32, and each block builds on the state left by the previous one.
        stateA += i;
        stateB += i2;
        stateC += i4;
        stateD += i6;
        // Zeroing lets the next block, including the words that precede the length in
        // processLength, start from zero.
        bufferOffset = 0;
        for(int i2index = 0; i2index != blockWords.length; ++i2index) {
            blockWords[i2index] = 0;
        }
    }
}
